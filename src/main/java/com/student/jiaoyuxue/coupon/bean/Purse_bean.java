/*
 * Reply whose result holds money as decimal text, sample 0.00, and a registration_id string that
 * is empty in the sample.
 */
package com.student.jiaoyuxue.coupon.bean;

/**
 * 钱包
 */

public class Purse_bean {

    /**
     * result : {"money":"0.00","registration_id":""}
     * code : 1
     * msg : 说明
     */

    public String code = "";
    public String msg = "";
    public result result;

    public class result {
        /**
         * money : 0.00
         * registration_id :
         */

        public String money = "";
        public String registration_id = "";
    }
}
