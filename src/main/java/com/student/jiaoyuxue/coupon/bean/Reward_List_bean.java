/*
 * Reply with a total money string and a list of entries, each holding id, money, createtime and
 * content.
 */
package com.student.jiaoyuxue.coupon.bean;

import java.util.List;

/**
 * 已拥有悬赏金列表
 */

public class Reward_List_bean {

    /**
     * result : {"list":[{"id":"1","money":"100","createtime":"1492315429","content":"可用悬赏金"},{"id":"2","money":"200","createtime":"1492315479","content":"可用悬赏金"}],"money":"1011"}
     * code : 1
     * msg : 说明
     */

    public String code = "";
    public String msg = "";
    public result result;

    /**
     * The total is text, sample 1011, and in the sample it is not the sum of the listed entries
     * (100 + 200 = 300). Read it as sent rather than recomputing it.
     */
    public class result {
        /**
         * list : [{"id":"1","money":"100","createtime":"1492315429","content":"可用悬赏金"},{"id":"2","money":"200","createtime":"1492315479","content":"可用悬赏金"}]
         * money : 1011
         */

        public String money = "";
        /**
         * The list has no initializer, so it is null when the reply omits it.
         */
        public List<list> list;

        public class list {
            /**
             * id : 1
             * money : 100
             * createtime : 1492315429
             * content : 可用悬赏金
             */

            public String id = "";
            public String money = "";
            public String createtime = "";
            public String content = "";
        }
    }
}
