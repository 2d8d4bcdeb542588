/*
 * Schedule reply. Its result holds id, teacherid, date and timestamps, plus a children object with
 * eighteen slot fields, time6 through time23. Each slot is a string, and every slot reads 1 in the
 * sample. code, msg and the slots have no initializer, so they are null when absent.
 */
package com.student.jiaoyuxue.coupon.bean;

public class Teacher_Time_bean {

    /**
     * result : {"adminid":"","teacherid":"47","time":"2016-11-10","time6":"1","time7":"1","time8":"1","time9":"1","time10":"1","time11":"1","time12":"1","time13":"1","time14":"1","time15":"1","time16":"1","time17":"1","time18":"1","time19":"1","time20":"1","time21":"1","time22":"1","time23":"1","createtime":"","updatetime":"","id":""}
     * code : 1
     * msg : 说明
     */

    public String code;
    public String msg;
    public result result;

    public class result {
        /**
         * children has no initializer, so it is null unless the reply contains a children object.
         */
        public children children;
        /**
         * adminid :
         * teacherid : 47
         * time : 2016-11-10
         * createtime :
         * updatetime :
         * id :
         */

        public String adminid = "";
        public String teacherid = "";
        public String date = "";
        public String createtime = "";
        public String updatetime = "";
        public String id = "";

        /**
         * The slots are separate fields, not an array. Looping over them takes an explicit list of
         * all eighteen names, and adding a slot means adding a field.
         */
        public class children {
            /**
             * time6 : 1
             * time7 : 1
             * time8 : 1
             * time9 : 1
             * time10 : 1
             * time11 : 1
             * time12 : 1
             * time13 : 1
             * time14 : 1
             * time15 : 1
             * time16 : 1
             * time17 : 1
             * time18 : 1
             * time19 : 1
             * time20 : 1
             * time21 : 1
             * time22 : 1
             * time23 : 1
             */

            public String time6;
            public String time7;
            public String time8;
            public String time9;
            public String time10;
            public String time11;
            public String time12;
            public String time13;
            public String time14;
            public String time15;
            public String time16;
            public String time17;
            public String time18;
            public String time19;
            public String time20;
            public String time21;
            public String time22;
            public String time23;
        }
    }
}
