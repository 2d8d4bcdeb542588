/*
 * Default order info reply. Its flat result holds twelve fields, citypriceone to citypricetwelve,
 * each in decimal text, plus contact, address and credit fields, and an annotation binds the key
 * long to jingdu.
 */
package com.student.jiaoyuxue.coupon.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 下单默认信息
 */

public class Orderadd_Info_bean {

    /**
     * famousteacher :
     * cardname : 测试老师一号
     * addr : 开普拉就
     * coll :
     * citypriceseven : 50.00
     * citypricesix : 40.00
     * id :
     * citypriceone : 20.00
     * citypriceeleven : 170.00
     * citypricetwelve : 200.00
     * citypricetwo : 20.00
     * citypricethree :
     * cityname :
     * citypriceeight : 80.00
     * otheraddr :
     * citypricefour : 40.00
     * citypricefive : 25.00
     * long :
     * credit : 0.0
     * donate : 0
     * phone :
     * citypricenine : 120.00
     * citypriceten : 150.00
     * lat :
     * head :
     */

    public String code;
    /**
     * code and msg have no initializer here, unlike most replies, so they are null when absent.
     */
    public String msg;
    public result result;

    public class result {
        public String famousteacher = "";
        public String cardname = "";
        public String addr = "";
        public String coll = "";
        /**
         * The cityprice fields are declared out of numeric order. In the sample citypricethree is
         * empty while the others range from 20.00 to 200.00, so check for empty text before
         * parsing.
         */
        public String citypriceseven = "";
        public String citypricesix = "";
        public String id = "";
        public String citypriceone = "";
        public String citypriceeleven = "";
        public String citypricetwelve = "";
        public String citypricetwo = "";
        public String citypricethree = "";
        public String cityname = "";
        public String citypriceeight = "";
        public String otheraddr = "";
        public String citypricefour = "";
        public String citypricefive = "";
        /**
         * long is reserved in Java, so the annotation binds it to jingdu.
         */
        @SerializedName("long")
        public String jingdu = "";
        /**
         * credit 0.0 and donate 0 arrive as text.
         */
        public String credit = "";
        public String donate = "";
        public String phone = "";
        public String citypricenine = "";
        public String citypriceten = "";
        public String lat = "";
        public String head = "";
    }
}
