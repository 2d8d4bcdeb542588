/*
 * Plain getter-setter holder for a coupon's amount, spending limit, expiry date and id, with no
 * validation.
 */
package com.student.jiaoyuxue.coupon.bean;

import java.util.Date;

public class CouponBean {

    /**
     * Amounts are whole ints here, unlike the decimal-text money fields of the list replies, so a
     * value like 10.00 has to be converted before it is stored.
     */
    private int couponAmount;

    private int limitAmount;

    /**
     * The setter and getter pass the Date by reference, so a caller that changes the Date also
     * changes this bean.
     */
    private Date expiredDate;

    private String couponId;

    public int getCouponAmount() {
        return couponAmount;
    }

    public void setCouponAmount(int couponAmount) {
        this.couponAmount = couponAmount;
    }

    public int getLimitAmount() {
        return limitAmount;
    }

    public void setLimitAmount(int limitAmount) {
        this.limitAmount = limitAmount;
    }

    public Date getExpiredDate() {
        return expiredDate;
    }

    public void setExpiredDate(Date expiredDate) {
        this.expiredDate = expiredDate;
    }

    public String getCouponId() {
        return couponId;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }
}
