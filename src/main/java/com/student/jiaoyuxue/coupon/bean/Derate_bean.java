/*
 * Reply with a total money string and a list of detail rows, each row carrying id, money, derate
 * and timestamps as strings.
 */
package com.student.jiaoyuxue.coupon.bean;

import java.util.List;

/**
 * 佣金明细
 */

public class Derate_bean {

    /**
     * result : [{"id":"5","money":"0.30","createtime":"1483608266","adminid":"","derate":"50.00","updatetime":""}]
     * code : 1
     * msg : 成功
     */

    public String code = "";
    public String msg = "";
    public result result;

    public class result {

        public String money = "";
        /**
         * The list has no initializer, so it is null until filled. Money 0.30 and derate 50.00 in
         * the sample are decimal text that must be parsed.
         */
        public List<list> list;

        public class list {
            public String id = "";
            public String money = "";
            public String createtime = "";
            public String adminid = "";
            public String derate = "";
            public String updatetime = "";
        }
    }
}
