/*
 * Serializable list reply of addresses with title, area, city name and money. Each result is also
 * Serializable so that entries can be written with Java serialization, and the JSON key long binds
 * to jingdu.
 */
package com.student.jiaoyuxue.coupon.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 学习外教地址
 */

public class Shareaddr_List_bean implements Serializable {


    /**
     * result : [{"lat":"110.007713","money":"1000","phone":"","updatetime":"","area":"二环以内","cityname":"深圳","adminid":"1","title":"testareatest","long":"110","createtime":"","addr":"","id":"1","cityid":"","isdel":"2"}]
     * code : 1
     * msg : 说明
     */

    public String code = "";
    public String msg = "";
    public List<result> result;

    public class result implements Serializable {
        /**
         * lat : 110.007713
         * money : 1000
         * phone :
         * updatetime :
         * area : 二环以内
         * cityname : 深圳
         * adminid : 1
         * title : testareatest
         * long : 110
         * createtime :
         * addr :
         * id : 1
         * cityid :
         * isdel : 2
         */

        public String id = "";
        public String createtime = "";
        public String updatetime = "";
        public String adminid = "";
        public String cityid = "";
        public String cityname = "";
        public String addr = "";
        /**
         * The annotation is needed because long is a reserved word in Java.
         */
        @SerializedName("long")
        public String jingdu = "";
        /**
         * lat is decimal text, sample 110.007713, while long reads 110 in the sample.
         */
        public String lat = "";
        /**
         * money is numeric text, sample 1000.
         */
        public String money = "";
        /**
         * isdel is a digit string, sample 2.
         */
        public String isdel = "";
        public String phone = "";
        public String area = "";
        public String title = "";
        public String distance = "";

    }
}
