package com.student.jiaoyuxue.coupon.bean;

/**
 * 打赏
 */

public class dashang_bean {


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
