/*
 * Holds one response whose result is a list of teacher ID strings, beside a code and a msg; the
 * fields have getters only.
 */
package com.student.jiaoyuxue.coupon.bean;

import java.util.List;

/**
 * 老师ID搜索记录
 */

public class AddFindTeacherInfo2_bean {

    /**
     * result : ["11","12"]
     * code : 1000
     * msg : 成功
     */

    private String code;
    private String msg;
    private List<String> result;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<String> getResult() {
        return result;
    }
}
