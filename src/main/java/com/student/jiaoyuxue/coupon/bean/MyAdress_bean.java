/*
 * List reply of stored address entries. Gson maps each JSON object to one result and uses an
 * annotation to bind the key long to jingdu.
 */
package com.student.jiaoyuxue.coupon.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 收货地址列表
 */

public class MyAdress_bean {


    /**
     * result : [{"id":"9","createtime":"1490415681","updatetime":"","adminid":"","usersid":"61","addr":"","long":"","lat":"","commit":"","isdel":"1","phone":"","name":"测试","isdefault":"1"},{"id":"13","createtime":"1490632133","updatetime":"","adminid":"","usersid":"61","addr":"测试门店","long":"110.000000","lat":"110.000000","commit":"","isdel":"1","phone":"","name":"统计","isdefault":"2"}]
     * code : 1
     * msg : 说明
     */

    public String code = "";
    public String msg = "";
    /**
     * The list has no initializer, so it is null when the reply lacks result. The sample holds two
     * entries.
     */
    public List<result> result;

    public class result {
        /**
         * id : 9
         * createtime : 1490415681
         * updatetime :
         * adminid :
         * usersid : 61
         * addr :
         * long :
         * lat :
         * commit :
         * isdel : 1
         * phone :
         * name : 测试
         * isdefault : 1
         */

        public String id = "";
        public String createtime = "";
        public String updatetime = "";
        public String adminid = "";
        public String usersid = "";
        public String addr = "";
        /**
         * long is reserved in Java, so the annotation routes that key to jingdu.
         */
        @SerializedName("long")
        public String jingdu = "";
        public String lat = "";
        public String commit = "";
        public String isdel = "";
        public String phone = "";
        public String name = "";
        /**
         * isdefault is a digit string. The sample has 1 on one entry and 2 on the other, so
         * entries are told apart by comparing text.
         */
        public String isdefault = "";
    }
}
