package com.student.jiaoyuxue.coupon.bean;

/**
 * 发送验证码
 */

public class Sms_bean {


    /**
     * result : {"sms":"8736"}
     * code : 1
     * msg : 说明
     */

    public String code;
    /**
     * No defaults here: code, msg and result.sms are null when their keys are absent.
     */
    public String msg;
    public result result;

    public class result {
        /**
         * sms : 8736
         */

        public String sms;
    }
}
