/*
 * Flat order list reply in which each result is one order with string fields.
 */
package com.student.jiaoyuxue.coupon.bean;

import java.util.List;

/**
 * 我的订单
 */

public class OrderList_bean {


    /**
     * result : [{"id":"4","create":"1483608253","shou":"工作","cardname":"修改昵称","head":"/uploads/20161128/99232d3477034c08367ef7de4a23340c.jpg","grade":"","totalhour":"","totalmoney":"50.00","subject":"","pindan":"5","price":"100","from":"","hour":"5","countdown":"","money":"50","addr":"修改昵称修改昵称修改昵称修改昵称修改昵称修改昵称修改昵称修改昵","phone":"","ordersid":"","ispay":"1"}]
     * code : 1
     * msg : 说明
     */

    public String code = "";
    public String msg = "";
    public List<result> result;

    public class result {
        /**
         * id : 4
         * create : 1483608253
         * shou : 工作
         * cardname : 修改昵称
         * head : /uploads/20161128/99232d3477034c08367ef7de4a23340c.jpg
         * grade :
         * totalhour :
         * totalmoney : 50.00
         * subject :
         * pindan : 5              //人数
         * price : 100
         * from :
         * hour : 5                //时长
         * countdown :
         * money : 50             //费用
         * addr : 修改昵称修改昵称修改昵称修改昵称修改昵称修改昵称修改昵称修改昵
         * phone :
         * ordersid :
         * ispay : 1              //是否支付（由学生主动拨打）       1  未支付；2 已支付......
         */

        public String id = "";
        /**
         * create is numeric text, sample 1483608253.
         */
        public String create = "";
        public String shou = "";
        public String cardname = "";
        /**
         * head is a relative path beginning /uploads/ in the sample.
         */
        public String head = "";
        public String grade = "";
        public String totalhour = "";
        /**
         * The amount fields are decimal text. In the sample, totalmoney 50.00 matches money 50
         * while price reads 100, so these fields are not interchangeable.
         */
        public String totalmoney = "";
        public String subject = "";
        public String pindan = "";
        public String price = "";
        public String from = "";
        public String hour = "";
        public String countdown = "";
        public String money = "";
        public String addr = "";
        public String phone = "";
        public String ordersid = "";
        public String ispay = "";
        public String teacherid = "";
    }
}
