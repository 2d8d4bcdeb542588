/*
 * Adds nothing; all of its behaviour comes from AppRegisterTemplate, which it extends.
 */
package com.student.jiaoyuxue.wxapi;

import com.student.jiaoyuxue.main.Tools.pay.wechat.wechat.templates.AppRegisterTemplate;

public final class AppRegister extends AppRegisterTemplate {
}
