/*
 * Holds the teacher lookup response, where result wraps one teachinfo object with head image, card
 * name, ID, credit and goods count, all read through getters.
 */
package com.student.jiaoyuxue.coupon.bean;

/**
 * 老师信息
 */

public class teacherinfofind_bean {

    /**
     * result : {"teachinfo":{"head":"","cardname":"","teacherid":"11","credit":"5.0","goodsnum":"0"}}
     * code : 1000
     * msg : 成功
     */

    private String code;
    private String msg;
    private ResultBean result;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        /**
         * This is the only member of ResultBean, so getResult().getTeachinfo() is the path to
         * every teacher value; either step is null if the response omits it.
         */
        private TeachinfoBean teachinfo;

        public TeachinfoBean getTeachinfo() {
            return teachinfo;
        }

        public static class TeachinfoBean {
            private String head;
            private String cardname;
            private String teacherid;
            private String credit;
            /**
             * A count as text, "0" in the sample.
             */
            private String goodsnum;

            public String getHead() {
                return head;
            }

            public String getCardname() {
                return cardname;
            }

            public String getTeacherid() {
                return teacherid;
            }

            public String getCredit() {
                return credit;
            }

            public String getGoodsnum() {
                return goodsnum;
            }
        }
    }
}
