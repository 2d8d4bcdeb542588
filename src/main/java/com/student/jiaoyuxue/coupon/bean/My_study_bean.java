/*
 * Study reply whose result nests basicinfo, holding subjects and hour counts, next to three lists:
 * prehomework, homework and classes. Each list item is a flat set of string fields. All nested
 * types are non-static inner classes, so their instances exist only inside an enclosing object.
 * Any part that the reply omits stays null, because none of the object or list fields has an
 * initializer.
 */
package com.student.jiaoyuxue.coupon.bean;

import java.util.List;

/**
 * 我的学习
 */

public class My_study_bean {


    /**
     * result : {"prehomework":[{"id":"80","cardname":"","date":"2017-10-13","homework":"123","isfinishpre":"0","head":""}],"homework":[{"id":"5","cardname":"","date":"2017-10-13 10:45","isfinishhome":"1","head":"","pic":[],"homework":"数学作业"}],"basicinfo":{"subject":[{"id":"1","name":"语文"}],"totalhour":"0","okhour":"0","nohour":"0"},"classes":[{"id":"3","subjectid":"1","cardname":"老师姓名","date":"","subject":"语文","grade":"1","times":"1483508340","week":""}]}
     * code : 1
     * msg : 成功
     */

    public String code = "";
    public String msg = "";
    /**
     * result and its four members have no initializer, so each of them needs a null check before
     * it is read.
     */
    public result result;

    public class result {
        public basicinfo basicinfo;
        public List<prehomework> prehomework;
        public List<homework> homework;
        public List<classes> classes;

        public class basicinfo {
            /**
             * totalhour : 0
             * okhour : 0
             * nohour : 0
             */

            public List<subject> subject;
            /**
             * Hour counts are numeric text, and the sample gives 0 for totalhour, okhour and
             * nohour alike.
             */
            public String totalhour = "";
            public String okhour = "";
            public String nohour = "";

            public class subject {
                /**
                 * id : 1
                 * name : 语文
                 */

                public String id = "";
                public String name = "";
            }
        }


        public class prehomework {
            /**
             * id : 80
             * cardname :
             * date : 2017-10-13
             * homework : 123
             * isfinishpre : 0
             * head :
             */

            public String id = "";
            public String cardname = "";
            public String date = "";
            public String homework = "";
            /**
             * isfinishpre is a digit string, sample 0. Homework entries use isfinishhome instead,
             * sample 1, so the two lists need separate checks.
             */
            public String isfinishpre = "";
            public String head = "";
        }

        public class homework {
            /**
             * id : 5
             * cardname :
             * date : 2017-10-13 10:45
             * isfinishhome : 1
             * head :
             * pic : []
             * homework : 数学作业
             */

            public String id = "";
            public String cardname = "";
            /**
             * In the sample, a homework date carries hours and minutes but a prehomework date does
             * not, so the two need different parse patterns.
             */
            public String date = "";
            public String isfinishhome = "";
            public String head = "";
            public String homework = "";

            /**
             * The element type declares no fields, so entries deserialize as empty objects. The
             * sample array is empty.
             */
            public List<pic> pic;

            public class pic {
            }
        }


        public class classes {
            /**
             * id : 3
             * subjectid : 1
             * cardname : 老师姓名
             * date :
             * subject : 语文
             * grade : 1
             * times : 1483508340
             * week :
             */

            public String id = "";
            public String subjectid = "";
            public String cardname = "";
            public String date = "";
            public String subject = "";
            /**
             * grade is a digit string here, sample 1. times is numeric text, sample 1483508340,
             * and is kept apart from the date field, which is empty in the sample.
             */
            public String grade = "";
            public String times = "";
            public String week = "";
        }
    }
}
