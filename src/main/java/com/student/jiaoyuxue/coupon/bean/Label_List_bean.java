/*
 * List reply of id and name pairs.
 */
package com.student.jiaoyuxue.coupon.bean;

import java.util.List;

public class Label_List_bean {


    /**
     * result : [{"id":"5","name":"十"},{"id":"4","name":"修改"},{"id":"3","name":"测试1"},{"id":"2","name":"测试标签1"},{"id":"1","name":"测试标签"}]
     * code : 1
     * msg : 成功
     */

    public String code = "";
    public String msg = "";
    public List<result> result;

    /**
     * Each entry keeps id as a string; the sample lists ids 5 down to 1 in descending order.
     */
    public class result {
        /**
         * id : 5
         * name : 十
         */

        public String id = "";
        public String name = "";

    }
}
