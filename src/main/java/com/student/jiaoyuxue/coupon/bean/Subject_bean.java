/*
 * Subject list reply in which each result has an id, a name and an optional sub list of id/name
 * pairs.
 */
package com.student.jiaoyuxue.coupon.bean;

import java.util.List;

public class Subject_bean {


    /**
     * result : [{"id":"1","name":"语文","sub":[]},{"id":"2","name":"数学","sub":[]},{"id":"3","name":"英语","sub":[]},{"id":"4","name":"物理","sub":[]},{"id":"7","name":"文科","sub":[]},{"id":"8","name":"理科","sub":[]}]
     * code : 1
     * msg : 成功
     *
     *          "sub": [
     *                {
     *                    "id": "5.2",
     *                    "name": "文综",
     *                },
     *               {
     *                    "id": "6.1",
     *                    "name": "理综"
     *                }
     *      ]
     *  }
     */

    public String code = "";
    public String msg = "";
    public List<result> result;

    public class result {
        /**
         * id : 1
         * name : 语文
         * sub : []
         */
        public String id = "";
        public String name = "";
        /**
         * sub is an empty array in the sample and has no initializer, so handle both null and
         * empty.
         */
        public List<sub> sub;

        public class sub {
            /**
             * The doc example shows ids such as 5.2 and 6.1, so keep these as text rather than
             * parsing them to integers.
             */
            public String id;//科目id
            public String name;//名称
        }
    }
}
