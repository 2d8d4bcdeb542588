/*
 * Adds nothing; all of its behaviour comes from WXPayEntryTemplate, which it extends.
 */
package com.student.jiaoyuxue.wxapi;

import com.student.jiaoyuxue.main.Tools.pay.wechat.wechat.templates.WXPayEntryTemplate;

public final class WXPayEntryActivity extends WXPayEntryTemplate {
}
