/*
 * The three coupon states that CouponAdapter switches on to choose row styling.
 */
package com.student.jiaoyuxue.coupon.bean;

public enum  CouponStatus {

    /**
     * 待使用的
     */
    FutureUse,

    /**
     * 已经使用的
     */
    HasUse,

    /**
     * 已经过期的
     */
    Expired

}
