package com.student.jiaoyuxue.coupon.bean;

/**
 * 修改手机号码
 */

public class UpdatePhone {

    /**
     * code : 1
     * msg : 成功
     */

    public String code = "";
    /**
     * Only code and msg come back; both start as "".
     */
    public String msg = "";
}
