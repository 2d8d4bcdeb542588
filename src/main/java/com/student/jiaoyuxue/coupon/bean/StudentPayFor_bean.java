package com.student.jiaoyuxue.coupon.bean;

/**
 * 教师支付结果
 */

public class StudentPayFor_bean {

    /**
     * result : {"ordercode":"时间类型","info":"order"}
     * code : 1
     * msg : 说明
     */

    public String code = "";
    public String msg = "";
    public result result;

    /**
     * Both fields start as ""; nothing here parses them.
     */
    public class result {
        /**
         * ordercode : 时间类型
         * info : order
         */

        public String ordercode = "";
        public String info = "";
    }
}
