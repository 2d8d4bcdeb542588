/*
 * Profile reply whose result combines a teachinfo object, a comment count, a gradesubject string
 * and three lists: ad, famous and label. None of the fields in this file has an initializer, so
 * any part the reply omits is null. Every value is a string, and numeric ones need parsing.
 */
package com.student.jiaoyuxue.coupon.bean;

import java.util.List;

/**
 * 老师资料信息
 */

public class TeacherInfo_bean {
    /**
     * result : {"teachinfo":{"grade":"","cardname":"","coll":"","subjectstatu":"1","credit":"5.0","goodsnum":"22","worktime":"10","head":"","gradesubject":"","subject":"","teacherid":"11"},"ad":[],"comment":{"count":"2"},"famous":[],"label":[]}
     * code : 1
     * msg : 成功
     */

    public String code;
    public String msg;
    public result result;

    public class result {
        /**
         * teachinfo : {"grade":"","cardname":"","coll":"","subjectstatu":"1","credit":"5.0","goodsnum":"22","worktime":"10","head":"","gradesubject":"","subject":"","teacherid":"11"}
         * ad : []
         * comment : {"count":"2"}
         * famous : []
         * label : []
         */

        public teachinfo teachinfo;
        public comment comment;
        public String gradesubject;
        /**
         * All three lists are empty arrays in the sample, so each may be null or empty.
         */
        public List<ad> ad;
        public List<famous> famous;
        public List<label> label;

        public class teachinfo {
            /**
             * grade :
             * cardname :
             * coll :
             * subjectstatu : 1
             * credit : 5.0
             * goodsnum : 22
             * worktime : 10
             * head :
             * subject :
             * teacherid : 11
             */

            public String grade;
            public String cardname;
            public String coll;
            /**
             * subjectstatu is a digit string, sample 1.
             */
            public String subjectstatu;
            public String credit;
            /**
             * goodsnum 22 and worktime 10 are numeric text.
             */
            public String goodsnum;
            public String worktime;
            public String head;
            public String subject;
            public String teacherid;
        }

        /**
         * The count is numeric text, sample 2, held in its own object rather than directly on
         * result.
         */
        public class comment {
            /**
             * count : 2
             */

            public String count;
        }

        public class famous {
            /**
             * id :
             * nick :
             * head :
             * teacherid :
             * credit :
             * goodsnum :
             */

            public String id;
            public String nick;
            public String head;
            public String teacherid;
            public String credit;
            public String goodsnum;
        }

        /**
         * This class declares no fields, so entries deserialize as empty objects whatever the
         * server sends.
         */
        public class label {
        }

        /**
         * ad entries carry createtime as numeric text and isshow as a digit string, sample 2.
         */
        public class ad {
            /**
             * id : 9
             * title :
             * content :
             * createtime : 1483100475
             * adminid :
             * updatetime :
             * sort :
             * isshow : 2
             * isdel :
             * url :
             * pic :
             */

            public String id;
            public String title;
            public String content;
            public String createtime;
            public String adminid;
            public String updatetime;
            public String sort;
            public String isshow;
            public String isdel;
            public String url;
            public String pic;
        }
    }
}
