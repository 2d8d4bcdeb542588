/*
 * Reply with one result object holding id, name and three payment fields, weixin, zhifubao and
 * yinlian, all strings.
 */
package com.student.jiaoyuxue.coupon.bean;

/**
 * 支付信息
 */

public class Paynumber_bean {


    /**
     * result : {"id":"1","name":"","weixin":"","zhifubao":"","yinlian":""}
     * code : 1
     * msg : 说明
     */

    public String code = "";
    public String msg = "";
    /**
     * This is null when the reply has no result; in the sample only id, 1, is filled.
     */
    public result result;

    public class result {
        /**
         * id : 1
         * name :
         * weixin :
         * zhifubao :
         * yinlian :
         */

        public String id = "";
        public String name = "";
        public String weixin = "";
        public String zhifubao = "";
        public String yinlian = "";
    }
}
