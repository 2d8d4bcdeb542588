/*
 * Transaction list reply in which each result is one entry with id, content, money, createtime and
 * accounttype strings.
 */
package com.student.jiaoyuxue.coupon.bean;

import java.util.List;

/**
 * 交易盘帐明细
 */

public class Tranhistory_ListNet_bean {


    /**
     * result : [{"id":"2","content":"payfor","money":"150.00","createtime":"1483608403","accounttype":"支出"},{"id":"3","content":"payfor","money":"-0.20","createtime":"1487755591","accounttype":"支出"},{"id":"5","content":"佣金提取","money":"-50.00","createtime":"1487755775","accounttype":"支出"},{"id":"4","content":"红包领取","money":"0.20","createtime":"1487755646","accounttype":"收入"},{"id":"6","content":"佣金提取","money":"-60.00","createtime":"1487760352","accounttype":"支出"},{"id":"7","content":"红包领取","money":"0.50","createtime":"1487847815","accounttype":"收入"},{"id":"8","content":"payfor","money":"150.00","createtime":"1489478495","accounttype":"收入"},{"id":"9","content":"payfor","money":"-0.01","createtime":"1492164084","accounttype":"支出"},{"id":"10","content":"payfor","money":"-0.01","createtime":"1492768739","accounttype":"支出"},{"id":"11","content":"payfor","money":"0.01","createtime":"1492850941","accounttype":"收入"},{"id":"12","content":"介绍好友","money":"0.30","createtime":"1492857321","accounttype":"收入"}]
     * code : 1
     * msg : 成功
     */

    public String code = "";
    public String msg = "";
    public List<result> result;

    public class result {
        /**
         * id : 2
         * content : payfor
         * money : 150.00
         * createtime : 1483608403
         * accounttype : 支出
         */

        public String id = "";
        /**
         * In the sample, content holds either a code such as payfor or a text label.
         */
        public String content = "";
        /**
         * money may carry a minus sign, sample -0.20, or none, sample 150.00, and accounttype is
         * sent separately, so read the sign and the type together.
         */
        public String money = "";
        public String createtime = "";
        /**
         * In the sample, accounttype takes one of two text labels, 收入 and 支出.
         */
        public String accounttype = "";
    }
}
