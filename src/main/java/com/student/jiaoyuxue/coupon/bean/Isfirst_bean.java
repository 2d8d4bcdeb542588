package com.student.jiaoyuxue.coupon.bean;

/**
 * 判断是否是第一次报名
 */

public class Isfirst_bean {
    /**
     * result : {"statu":"2","type":"用户"}
     * code : 1
     * msg : 说明
     */

    public String code = "";
    public String msg = "";
    public result result;

    public class result {
        /**
         * statu : 2   2为用户，1为老师
         * type : 用户
         */

        public String statu = "";
        public String type = "";
    }
}
