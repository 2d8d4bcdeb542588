/*
 * Voucher list reply; CouponAdapter binds each result to one row.
 */
package com.student.jiaoyuxue.coupon.bean;

import java.util.List;

/**
 * 优惠券
 */

public class VouchersList_bean {


    /**
     * result : [{"id":"1","amount":"10.00","money":"100.00","validtime":"1492670685"}]
     * code : 1
     * msg : 成功
     */

    public String code = "";
    public String msg = "";
    public List<result> result;

    public class result {
        /**
         * id : 1
         * amount : 10.00
         * money : 100.00
         * validtime : 1492670685
         */

        public String id = "";
        /**
         * validtime is numeric text, sample 1492670685, and the adapter shows it unchanged. amount
         * 10.00 and money 100.00 are decimal text.
         */
        public String validtime = "";
        public String amount = "";
        public String money = "";
    }
}
