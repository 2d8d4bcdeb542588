/*
 * Holds the reward response: result carries a people count and a list of ListBean entries, each
 * with a picture, an amount and a message, all as Strings.
 */
package com.student.jiaoyuxue.coupon.bean;

import java.util.List;

/**
 * 打赏信息
 */

public class Reward_Info_bean {

    /**
     * result : {"people":"2","list":[{"pic":"","money":"5","content":"辛苦了"}]}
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
         * A count as text, such as "2"; it arrives separately from list, and nothing here ties it
         * to list's size.
         */
        private String people;
        private List<ListBean> list;

        public String getPeople() {
            return people;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String pic;
            /**
             * An amount as text, "5" in the sample, which must be parsed before any arithmetic.
             */
            private String money;
            private String content;

            public String getPic() {
                return pic;
            }

            public String getMoney() {
                return money;
            }

            public String getContent() {
                return content;
            }
        }
    }
}
