package com.student.jiaoyuxue.coupon.bean;

/**
 * 共享收益
 */

public class My_Share_bean {

    /**
     * result : {"c1":"0","c2":"0","c3":"0","c4":"0","c5":"0","c6":"0","c7":"0"}
     * code : 1000
     * msg : 成功
     */

    public String code = "";
    public String msg = "";
    public result result;

    public class result {
        /**
         * c1 : 直接分享
         * c2 : 间接分享
         * c3 : 课时
         * c4 : 总收益
         * c5 : 今日课时
         * c6 : 今日收益
         * c7 : 可提现金额
         */

        public String c1;
        public String c2;
        public String c3;
        public String c4;
        public String c5;
        public String c6;
        public String c7;
    }
}
