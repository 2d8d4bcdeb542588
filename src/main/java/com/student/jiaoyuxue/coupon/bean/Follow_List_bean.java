/*
 * List reply of followed entries, each with id, cardname, teacherid, credit, sex and head as
 * strings.
 */
package com.student.jiaoyuxue.coupon.bean;

import java.util.List;

/**
 * 收藏老师列表
 */

public class Follow_List_bean {


    /**
     * result : [{"id":"61","cardname":"","credit":"5.0","sex":"0","head":"","teacherid":"11"}]
     * code : 1
     * msg : 收藏老师列表
     */

    public String code = "";
    public String msg = "";
    public List<result> result;

    public class result {
        /**
         * id : 61
         * cardname :
         * credit : 5.0
         * sex : 0
         * head :
         * teacherid : 11
         */

        public String id = "";
        public String cardname = "";
        public String teacherid = "";
        /**
         * credit arrives as decimal text such as 5.0, and sex as a digit string such as 0, so
         * callers parse or compare text.
         */
        public String credit = "";
        public String sex = "";
        public String teacher = "";
        public String head = "";
    }
}
