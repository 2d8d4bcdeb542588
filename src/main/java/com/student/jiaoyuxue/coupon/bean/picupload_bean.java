/*
 * Response holder with code, message and a nested result carrying picaddr.
 */
package com.student.jiaoyuxue.coupon.bean;

public class picupload_bean {

    public String code;
    public String msg;
    public result result;

    public class result{

        public String picaddr;
    }
}
