/*
 * Two-field reply holding a result code and message, sample code 1.
 */
package com.student.jiaoyuxue.coupon.bean;

public class Cash_bean {


    /**
     * code : 1
     * msg : 申请成功
     */

    public String code = "";
    public String msg = "";
}
