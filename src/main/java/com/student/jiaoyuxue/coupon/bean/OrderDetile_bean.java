/*
 * Order detail reply: one result object of string fields plus a timetable list. An annotation
 * binds the JSON key long to jingdu.
 */
package com.student.jiaoyuxue.coupon.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OrderDetile_bean {

    /**
     * result : {"subject":"的电饭锅","addrinfo":"广州好过哈哈哈哈哈","id":"1","teacherids":"61,114","price":"25元/小时","grade":"","subid":"12","startime":"从","status":"待接单","endtime":"结束","hour":"6","teachertype":"普通老师","classtime":"","remark":"热翻译饿","long":"","lat":"","method":"","pindan":"","timetable":[{"date":"11月15日","time":"上午12点到3点","id":"1","week":"周二"}],"sex":"0","people":"无要求"}
     * code : 1
     * msg : 说明
     */

    public String code = "";
    public String msg = "";
    public result result;

    public class result {
        /**
         * subject : 的电饭锅
         * addrinfo : 广州好过哈哈哈哈哈
         * id : 1
         * teacherids : 61,114
         * price : 25元/小时
         * grade :
         * subid : 12    接单老师id
         * startime : 从
         * status : 待接单
         * endtime : 结束
         * hour : 6
         * teachertype : 普通老师
         * classtime :
         * remark : 热翻译饿
         * long :
         * lat :
         * method :
         * pindan :
         * timetable : [{"date":"11月15日","time":"上午12点到3点","id":"1","week":"周二"}]
         * sex : 0
         * people : 无要求
         */

        public String subject = "";
        public String addrinfo = "";
        public String id = "";
        /**
         * Several ids are packed into one comma-separated string, sample 61,114, so split on
         * commas to get each id.
         */
        public String teacherids = "";
        /**
         * price is display text that includes a unit, sample 25元/小时, so it cannot be parsed as a
         * number directly.
         */
        public String price = "";
        public String grade = "";
        public String subid = "";
        public String startime = "";
        public String status = "";
        public String endtime = "";
        /**
         * hour is numeric text, sample 6.
         */
        public String hour = "";
        public String teachertype = "";
        public String classtime = "";
        public String remark = "";
        /**
         * long cannot be a Java field name, so the annotation maps it to jingdu.
         */
        @SerializedName("long")
        public String jingdu = "";
        public String lat = "";
        public String method = "";
        public String pindan = "";
        public String sex = "";
        public String people = "";
        /**
         * Each entry holds preformatted text for date, time and week. The list has no initializer,
         * so it is null when absent.
         */
        public List<timetable> timetable;

        public class timetable {
            public String date = "";
            public String id = "";
            public String time = "";
            public String week = "";
        }
    }
}
