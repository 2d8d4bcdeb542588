/*
 * Ranking reply whose result holds a single my object and a list of entries. Both carry head,
 * grade, hour, id, studentid, name and ranking as strings, and my adds lack. The numeric-looking
 * values need parsing before they are compared or sorted.
 */
package com.student.jiaoyuxue.coupon.bean;

import java.util.List;

/**
 * 学习排行
 */

public class Student_Rank_bean {

    /**
     * result : {"list":[{"head":"","grade":"","ranking":"0","hour":"0.0","id":"","studentid":"","name":""}],"my":{"head":"/uploads/20161027/d0282aef430893d99177c4b15b7d84f2.png","grade":"初一","hour":"2.0","id":"61","lack":"2.0","studentid":"11","name":"修改","ranking":"4"}}
     * code : 1
     * msg : 成功
     */

    public String code = "";
    public String msg = "";
    public result result;

    /**
     * my and list have no initializer, so either is null if the reply omits it.
     */
    public class result {
        /**
         * list : [{"head":"","grade":"","ranking":"0","hour":"0.0","id":"","studentid":"","name":""}]
         * my : {"head":"/uploads/20161027/d0282aef430893d99177c4b15b7d84f2.png","grade":"初一","hour":"2.0","id":"61","lack":"2.0","studentid":"11","name":"修改","ranking":"4"}
         */

        public my my;
        public List<list> list;

        public class my {
            /**
             * head : /uploads/20161027/d0282aef430893d99177c4b15b7d84f2.png
             * grade : 初一
             * hour : 2.0
             * id : 61
             * lack : 2.0
             * studentid : 11
             * name : 修改
             * ranking : 4
             */

            public String head = "";
            public String grade = "";
            /**
             * hour and lack are decimal text, sample 2.0 each.
             */
            public String hour = "";
            public String id = "";
            public String lack = "";
            public String studentid = "";
            public String name = "";
            /**
             * ranking is numeric text, sample 4. Sort by the parsed number, because text order
             * puts 10 before 4.
             */
            public String ranking = "";
        }

        public class list {
            /**
             * head :
             * grade :
             * ranking : 0
             * hour : 0.0
             * id :
             * studentid :
             * name :
             */

            public String head = "";
            public String grade = "";
            /**
             * The sample entry has ranking 0, hour 0.0 and an empty id, so check id before
             * treating an entry as real.
             */
            public String ranking = "";
            public String hour = "";
            public String id = "";
            public String studentid = "";
            public String name = "";
        }
    }
}
