package com.student.jiaoyuxue.coupon.bean;

public class guanzhu_bean {

    /**
     * result : {"goodsnum":30}
     * code : 1
     * msg : //1：取消收藏 2：收藏老师成功
     */

    public String code;
    public String msg;
    public result result;

    /**
     * goodsnum is a JSON number in the sample but a String field here.
     */
    public class result {
        /**
         * goodsnum : 30
         */

        public String goodsnum = "";
    }
}
