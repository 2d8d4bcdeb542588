/*
 * Profile reply whose result is a flat object of string fields for one account. It matches the
 * login reply's result, except that it lacks the nested addr and adds a zhifubao field. Every
 * value needs parsing before arithmetic.
 */
package com.student.jiaoyuxue.coupon.bean;

/**
 * 个人资料接口
 */

public class User_Info_bean {

    /**
     * result : {"studentid":"","ranking":"192","lastlogin":"","updatetime":"","weixin":"","nick":"","sharestatu":"2","token":"","cityname":"","pursestatu":"2","wxtoken":"","ban":"2","yinlian":"","bonusstatu":"2","pursemoney":"","phone":"","isdel":"1","sex":"1","ispush":"1","sharemoney":"","bonusmoney":"","label":"","grade":"","chatime":"","gradenamne":"","name":"","id":"1","qqtoken":"","cardnum":"","credit":"1.000","inviteid":"","cityid":"","createtime":"1483756520","chanum":"","head":"/uploads/20170305/af322d9cc9f395197b134574b9db2ed2.png","moren":"","adminid":"admin"}
     * code : 1
     * msg : 成功
     */

    public String code = "";
    public String msg = "";
    /**
     * result is null unless the reply carries it.
     */
    public result result;

    public class result {
        /**
         * studentid :
         * ranking : 192
         * lastlogin :
         * updatetime :
         * weixin :
         * nick :
         * sharestatu : 2
         * token :
         * cityname :
         * pursestatu : 2
         * wxtoken :
         * ban : 2
         * yinlian :
         * bonusstatu : 2
         * pursemoney :
         * phone :
         * isdel : 1
         * sex : 1
         * ispush : 1
         * sharemoney :
         * bonusmoney :
         * label :
         * grade :
         * chatime :
         * gradenamne :
         * name :
         * id : 1
         * qqtoken :
         * cardnum :
         * credit : 1.000
         * inviteid :
         * cityid :
         * createtime : 1483756520
         * chanum :
         * head : /uploads/20170305/af322d9cc9f395197b134574b9db2ed2.png
         * moren :
         * adminid : admin
         */

        public String studentid = "";
        /**
         * ranking is numeric text here, sample 192, but the login sample shows non-numeric text,
         * so check the value before parsing it.
         */
        public String ranking = "";
        public String lastlogin = "";
        public String updatetime = "";
        public String weixin = "";
        public String zhifubao = "";
        public String nick = "";
        /**
         * The status fields read 2 in this sample against 1 in the login sample, so callers must
         * handle both codes.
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
         * The money fields are empty in this sample, so check for empty text before parsing.
         */
        public String pursemoney = "";
        public String phone = "";
        public String isdel = "";
        public String sex = "";
        public String ispush = "";
        public String sharemoney = "";
        public String bonusmoney = "";
        public String label = "";
        public String grade = "";
        public String chatime = "";
        public String gradenamne = "";
        public String name = "";
        public String id = "";
        public String qqtoken = "";
        public String cardnum = "";
        /**
         * credit has three decimals here, sample 1.000, against 5.0 in the login sample, so
         * compare it numerically rather than as text.
         */
        public String credit = "";
        public String inviteid = "";
        public String cityid = "";
        public String createtime = "";
        public String chanum = "";
        /**
         * head is a relative path beginning /uploads/.
         */
        public String head = "";
        public String moren = "";
        /**
         * adminid holds text, sample admin, rather than a number.
         */
        public String adminid = "";
    }
}
