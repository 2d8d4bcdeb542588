package com.student.jiaoyuxue.coupon.bean;

import java.util.List;

/**
 * 搜索
 */

public class Search_List_bean {


    /**
     * result : [{"id":"4","grade":"初中生","subject":"数学,物理","endtime":"成功","price":"100","hour":"0.9","teacherids":"","status":"待接单","addrinfo":"佛山南海区"}]
     * code : 1
     * msg : 说明
     */

    public String code = "";
    public String msg = "";
    public List<result> result;

    public class result {
        /**
         * id : 4
         * grade : 初中生
         * subject : 数学,物理
         * endtime : 成功
         * price : 100
         * hour : 0.9
         * teacherids :
         * status : 待接单
         * addrinfo : 佛山南海区
         */

        public String id = "";
        public String grade = "";
        /**
         * subject may list several names separated by commas: "数学,物理" is two subjects.
         */
        public String subject = "";
        public String endtime = "";
        public String price = "";
        /**
         * hour can be fractional ("0.9"), so parse it as a decimal.
         */
        public String hour = "";
        public String teacherids = "";
        public String status = "";
        public String addrinfo = "";
    }
}
