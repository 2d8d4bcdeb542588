/*
 * Reply with one result object that holds addr and a coordinate pair, the key long being bound to
 * jingdu.
 */
package com.student.jiaoyuxue.coupon.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 老师收到的订单
 */

public class Teacher_Follow_bean {


    /**
     * result : {"addr":"","long":"","lat":""}
     * code : 1
     * msg : 说明
     */

    public String code;
    public String msg;
    public result result;

    public class result {
        /**
         * addr :
         * long :
         * lat :
         */
        public String addr = "";
        /**
         * The annotation is needed because long is reserved in Java.
         */
        @SerializedName("long")
        public String jingdu = "";
        public String lat = "";
    }
}
