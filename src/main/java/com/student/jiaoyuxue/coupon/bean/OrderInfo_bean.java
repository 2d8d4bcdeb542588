/*
 * Order summary reply whose result holds teacherinfo and info, two flat objects of strings. The
 * amount fields in info are numeric text. In the sample, price 25 times totalhour 3 equals
 * totalmoney 75.00, but nothing here computes or checks that relation. Every field must be parsed
 * by the caller before any arithmetic.
 */
package com.student.jiaoyuxue.coupon.bean;

/**
 * 学生下单信息
 */

public class OrderInfo_bean {


    /**
     * result : {"teacherinfo":{"teacherid":"110","phone":"","sex":"1","cardname":"测试","id":"","head":"","credit":"5.0","coll":"5"},"info":{"subjectid":"数学","money":"0","grade":"初一","ordersid":"001","totalhour":"3","method":"线上","price":"25","startime":"2016-12-08","endtime":"16:00","totalmoney":"75.00","vouchers":"1","remark":"","people":"0","teacherid":"110","id":"71","addr":"珠江广场","studentsafe":"0"}}
     * code : 1
     * msg : 说明
     */

    public String code = "";
    public String msg = "";
    /**
     * result, teacherinfo and info have no initializer, so each is null unless the reply includes
     * it.
     */
    public result result;

    public class result {
        /**
         * teacherinfo : {"teacherid":"110","phone":"","sex":"1","cardname":"测试","id":"","head":"","credit":"5.0","coll":"5"}
         * info : {"subjectid":"数学","money":"0","grade":"初一","ordersid":"001","totalhour":"3","method":"线上","price":"25","startime":"2016-12-08","endtime":"16:00","totalmoney":"75.00","vouchers":"1","remark":"","people":"0","teacherid":"110","id":"71","addr":"珠江广场","studentsafe":"0"}
         */

        public teacherinfo teacherinfo;
        public info info;

        public class teacherinfo {
            /**
             * teacherid : 110
             * phone :
             * sex : 1
             * cardname : 测试
             * id :
             * head :
             * credit : 5.0
             * coll : 5
             */

            public String teacherid = "";
            public String phone = "";
            public String sex = "";
            public String cardname = "";
            public String id = "";
            public String head = "";
            /**
             * credit 5.0 and coll 5 arrive as text.
             */
            public String credit = "";
            public String coll = "";
        }

        /**
         * In the sample, subjectid carries a subject name, 数学, rather than a number, so do not
         * parse it as an integer id.
         */
        public class info {
            /**
             * subjectid : 数学
             * money : 0
             * grade : 初一
             * ordersid : 001
             * totalhour : 3          //总时长
             * method : 线上           //授课方式
             * price : 25
             * startime : 2016-12-08
             * endtime : 16:00
             * totalmoney : 75.00      //总金额
             * vouchers : 1            //已抵用代金券
             * remark :
             * people : 0              //人数
             * teacherid : 110
             * id : 71
             * addr : 珠江广场
             * studentsafe : 0          //使用余额
             */

            public String subjectid = "";
            public String money = "";
            public String grade = "";
            /**
             * ordersid keeps its leading zeros, sample 001, and parsing it to an int would lose
             * them.
             */
            public String ordersid = "";
            public String totalhour = "";
            public String method = "";
            public String price = "";
            /**
             * startime and endtime have different shapes in the sample, a calendar day for the
             * start and a clock time for the end, so each needs its own parsing.
             */
            public String startime = "";
            public String endtime = "";
            public String totalmoney = "";
            public String vouchers = "";
            public String remark = "";
            public String people = "";
            public String teacherid = "";
            public String id = "";
            public String addr = "";
            public String studentsafe = "";
        }
    }
}
