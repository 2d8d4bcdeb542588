/*
 * Response holder whose fields default to empty strings; result carries id.
 */
package com.student.jiaoyuxue.coupon.bean;

public class yueke_bean {

    public String code = "";
    public String msg = "";
    public result result;

    public class result {

        public String id = "";
    }

}
