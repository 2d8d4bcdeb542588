/*
 * Holds the response for a teacher's full review list, where result pairs one InfoBean describing
 * the teacher with a list of CommentBean entries. Every value, numbers and flags included, is a
 * String. Any field the response does not fill stays null, so numbers need parsing and any getter
 * may return null.
 */
package com.student.jiaoyuxue.coupon.bean;

import java.util.List;

/**
 * 老师全部评价
 */

public class Comment_All_bean {

    /**
     * result : {"info":{"head":"","cardname":"","iscoll":"0","credit":"5.0","teacherid":"11"},"comment":[{"head":"","name":"","commenttime":"","teachercomment":"1","studentcontent":"","studentcommentpic":""}]}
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
        private InfoBean info;
        /**
         * A missing comment array leaves this null rather than an empty list.
         */
        private List<CommentBean> comment;

        public InfoBean getInfo() {
            return info;
        }

        public List<CommentBean> getComment() {
            return comment;
        }

        public static class InfoBean {
            private String head;
            private String cardname;
            /**
             * A string flag, "0" in the sample response, to be compared as text.
             */
            private String iscoll;
            /**
             * A decimal score held as text, such as "5.0"; Float.parseFloat turns it into 5.0f.
             */
            private String credit;
            private String teacherid;

            public String getHead() {
                return head;
            }

            public String getCardname() {
                return cardname;
            }

            public String getIscoll() {
                return iscoll;
            }

            public String getCredit() {
                return credit;
            }

            public String getTeacherid() {
                return teacherid;
            }
        }

        /**
         * teachercomment : 1 好评 2 中评 3 差评; studentcommentpic 为逗号分隔的图片地址
         */
        public static class CommentBean {
            private String head;
            private String name;
            /**
             * Raw time text from the response; no date parsing is done here.
             */
            private String commenttime;
            private String teachercomment;
            private String studentcontent;
            /**
             * Splitting "a,b" on commas gives two addresses, but String.split on an empty value
             * gives one empty string, so an empty field still yields one entry.
             */
            private String studentcommentpic;

            public String getHead() {
                return head;
            }

            public String getName() {
                return name;
            }

            public String getCommenttime() {
                return commenttime;
            }

            public String getTeachercomment() {
                return teachercomment;
            }

            public String getStudentcontent() {
                return studentcontent;
            }

            public String getStudentcommentpic() {
                return studentcommentpic;
            }
        }
    }
}
