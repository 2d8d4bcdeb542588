/*
 * Course list reply: a code, a msg and a two-level tree of label/value pairs, sample label 一年级
 * with value 小学数学.
 */
package com.student.jiaoyuxue.coupon.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 课程列表
 */

public class Course_bean implements Serializable {


    /**
     * result : [{"label":"一年级","value":"小学数学"}]
     * code : 1
     * msg : 说明
     */

    public String code;
    public String msg;
    public List<result> result;

    public class result {
        /**
         * label : 一年级
         * value : 小学数学
         */

        public String label;
        public String value;
        /**
         * The second level of the tree has no initializer, so it stays null unless the reply
         * includes it.
         */
        public List<children> children;

        public class children {
            public String label;
            public String value;
        }
    }
}
