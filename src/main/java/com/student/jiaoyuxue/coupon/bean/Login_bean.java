/*
 * Login reply made of code, msg and a result object. The result holds 37 string fields plus one
 * nested addr object. Gson fills the object by field name. The @SerializedName on addr.jingdu
 * binds the JSON key long, which cannot be a Java identifier. Every numeric-looking value arrives
 * as text and needs parsing before arithmetic or comparison.
 */
package com.student.jiaoyuxue.coupon.bean;

import com.google.gson.annotations.SerializedName;

public class Login_bean {


    /**
     * result : {"studentid":"","ranking":"未上榜","lastlogin":"","updatetime":"","weixin":"","nick":"","sharestatu":"1","token":"","cityname":"","pursestatu":"1","wxtoken":"","ban":"1","yinlian":"","bonusstatu":"1","pursemoney":"0.00","phone":"","isdel":"1","sex":"0","ispush":"1","sharemoney":"2085.41","bonusmoney":"1079.39","addr":{"adminid":"","addr":"","phone":"","long":"","commit":"","name":"","lat":"","isdefault":"","updatetime":"","createtime":"","usersid":"","id":"","moren":""},"label":"","grade":"","chatime":"","name":"","id":"61","qqtoken":"","cardnum":"","credit":"5.0","inviteid":"","cityid":"","createtime":"1492764933","chanum":"","head":"","moren":"","adminid":"","gradenamne":""}
     * code : 1
     * msg : 说明
     */

    public String code = "";
    public String msg = "";
    /**
     * result has no initializer, unlike code and msg, so it stays null when the reply lacks it.
     * Callers must check it before they read its fields.
     */
    public result result;

    public class result {
        /**
         * studentid :
         * ranking : 未上榜
         * lastlogin :
         * updatetime :
         * weixin :
         * nick :
         * sharestatu : 1
         * token :
         * cityname :
         * pursestatu : 1
         * wxtoken :
         * ban : 1
         * yinlian :
         * bonusstatu : 1
         * pursemoney : 0.00
         * phone :
         * isdel : 1
         * sex : 0
         * ispush : 1
         * sharemoney : 2085.41
         * bonusmoney : 1079.39
         * addr : {"adminid":"","addr":"","phone":"","long":"","commit":"","name":"","lat":"","isdefault":"","updatetime":"","createtime":"","usersid":"","id":"","moren":""}
         * label :
         * grade :
         * chatime :
         * name :
         * id : 61
         * qqtoken :
         * cardnum :
         * credit : 5.0
         * inviteid :
         * cityid :
         * createtime : 1492764933
         * chanum :
         * head :
         * moren :
         * adminid :
         * gradenamne :
         */

        public String studentid = "";
        /**
         * ranking is free text, and the sample holds 未上榜 rather than a number, so parse it only
         * after checking that it is numeric.
         */
        public String ranking = "";
        public String lastlogin = "";
        public String updatetime = "";
        public String weixin = "";
        public String nick = "";
        /**
         * sharestatu, pursestatu, bonusstatu, ban, isdel and ispush carry digit codes such as 1 as
         * strings, so compare them as text or parse them first.
         */
        public String sharestatu = "";
        public String token = "";
        public String cityname = "";
        public String pursestatu = "";
        public String wxtoken = "";
        public String ban = "";
        public String yinlian = "";
        public String bonusstatu = "";
        /**
         * Money fields are decimal text such as 0.00, 2085.41 and 1079.39. Parse them to a decimal
         * type before doing arithmetic, so binary floating-point rounding does not creep in.
         */
        public String pursemoney = "";
        public String phone = "";
        public String isdel = "";
        public String sex = "";
        public String ispush = "";
        public String sharemoney = "";
        public String bonusmoney = "";
        /**
         * The nested address has no initializer, so it is null unless the reply contains addr;
         * read it only after a null check.
         */
        public addr addr;
        public String label = "";
        public String grade = "";
        public String chatime = "";
        public String name = "";
        public String id = "";
        public String qqtoken = "";
        public String cardnum = "";
        /**
         * credit arrives as decimal text, sample 5.0.
         */
        public String credit = "";
        public String inviteid = "";
        public String cityid = "";
        /**
         * createtime is numeric text, sample 1492764933, and needs parsing before any time
         * arithmetic.
         */
        public String createtime = "";
        public String chanum = "";
        public String head = "";
        public String moren = "";
        public String adminid = "";
        public String gradenamne = "";

        /**
         * This is a non-static inner class, so each instance belongs to an enclosing result
         * instance.
         */
        public class addr {
            /**
             * adminid :
             * addr :
             * phone :
             * long :
             * commit :
             * name :
             * lat :
             * isdefault :
             * updatetime :
             * createtime :
             * usersid :
             * id :
             * moren :
             */

            public String adminid = "";
            public String addr = "";
            public String phone = "";
            /**
             * long is a Java keyword, so the annotation binds that JSON key to jingdu. The field
             * can be renamed freely, but without the annotation the value would no longer be read.
             */
            @SerializedName("long")
            public String jingdu = "";
            public String commit = "";
            public String name = "";
            public String lat = "";
            public String isdefault = "";
            public String updatetime = "";
            public String createtime = "";
            public String usersid = "";
            public String id = "";
            public String moren = "";
        }
    }
}
