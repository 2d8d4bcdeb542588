/*
 * Single-object reply whose result carries teacherid, head, cardname, goodsnum and credit, all as
 * strings.
 */
package com.student.jiaoyuxue.coupon.bean;

/**
 * 老师详情
 */

public class InfoDetile_bean {


    /**
     * result : {"teacherid":"43","cardname":"测试2","goodsnum":"1","credit":"2.0","head":"/uploads/20161028/65e4937a7d045a207c6f367b463ba214.jpg"}
     * code : 1
     * msg : 说明
     */

    public String code = "";
    public String msg = "";
    public result result;

    public class result {
        /**
         * teacherid : 43
         * cardname : 测试2
         * goodsnum : 1
         * credit : 2.0
         * head : /uploads/20161028/65e4937a7d045a207c6f367b463ba214.jpg
         */

        public String teacherid = "";
        /**
         * In the sample, head is a relative path beginning /uploads/, so it needs a base address
         * before it can serve as a full URL.
         */
        public String head = "";
        public String cardname = "";
        /**
         * goodsnum and credit are numeric text, sample 1 and 2.0.
         */
        public String goodsnum = "";
        public String credit = "";
    }
}
