package com.student.jiaoyuxue.common.bean;

/**
 * BaseActivity 作为 BaseView 的数据类型, 不带字段
 */
public class CommData {
}
