/*
 * Order list grouped by day: each result has a date label and a list of order rows. The rows are
 * flat strings, and an annotation binds JSON long to jingdu because long is a Java keyword.
 */
package com.student.jiaoyuxue.coupon.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 我的订单
 */

public class OrderList2_bean {

    /**
     * result : [{"date":"10月15日","list":[{"from":"学生版","create":"1492850448","price":"","money":"100.00","hour":"1","countdown":"6","addr":"广州","subject":"数学","grade":"","head":"","cardname":"","phone":"","shou":"接单","long":"","lat":"","totalhour":"","totalmoney":"","pindan":"1","date":"10月16日 10:20","id":"13","longid":"123","nick":"","paytime":"123","teacherid":"1234","time":"背景"}]}]
     * code : 1
     * msg : 说明
     */

    public String code = "";
    public String msg = "";
    public List<result> result;

    public class result {
        /**
         * date : 10月15日
         * list : [{"from":"学生版","create":"1492850448","price":"","money":"100.00","hour":"1","countdown":"6","addr":"广州","subject":"数学","grade":"","head":"","cardname":"","phone":"","shou":"接单","long":"","lat":"","totalhour":"","totalmoney":"","pindan":"1","date":"10月16日 10:20","id":"13","longid":"123","nick":"","paytime":"123","teacherid":"1234","time":"背景"}]
         */

        public String date;
        /**
         * Neither the group's date label nor this list has an initializer, so a group missing
         * either one reads it as null.
         */
        public List<list> list;

        public class list {
            /**
             * from : 学生版
             * create : 1492850448
             * price :
             * money : 100.00
             * hour : 1
             * countdown : 6
             * addr : 广州
             * subject : 数学
             * grade :
             * head :
             * cardname :
             * phone :
             * shou : 接单
             * long :
             * lat :
             * totalhour :
             * totalmoney :
             * pindan : 1
             * date : 10月16日 10:20
             * id : 13
             * longid : 123
             * nick :
             * paytime : 123
             * teacherid : 1234
             * time : 背景
             */

            public String from = "";
            /**
             * create and paytime are numeric text, sample 1492850448 and 123.
             */
            public String create = "";
            public String price = "";
            /**
             * money is decimal text, sample 100.00, while price is empty in the sample, so do not
             * assume both are filled.
             */
            public String money = "";
            public String hour = "";
            /**
             * countdown is numeric text, sample 6.
             */
            public String countdown = "";
            public String addr = "";
            public String subject = "";
            public String grade = "";
            public String head = "";
            public String cardname = "";
            public String phone = "";
            public String shou = "";
            @SerializedName("long")
            public String jingdu = "";
            public String lat = "";
            public String totalhour = "";
            public String totalmoney = "";
            /**
             * pindan is a digit string, sample 1.
             */
            public String pindan = "";
            /**
             * The row date is display text that includes a clock time, separate from the group's
             * date label.
             */
            public String date = "";
            public String id = "";
            /**
             * longid and id hold different values, samples 123 and 13, so they cannot stand in for
             * each other.
             */
            public String longid = "";
            public String nick = "";
            public String paytime = "";
            public String teacherid = "";
            public String time = "";
            public String startime = "";
        }
    }
}
