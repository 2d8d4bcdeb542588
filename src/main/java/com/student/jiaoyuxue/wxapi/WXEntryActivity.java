/*
 * Adds nothing; all of its behaviour comes from WXEntryTemplate, which it extends.
 */
package com.student.jiaoyuxue.wxapi;

import com.student.jiaoyuxue.main.Tools.pay.wechat.wechat.templates.WXEntryTemplate;

public final class WXEntryActivity extends WXEntryTemplate {
}
