// Stand-in for Umeng Share 6.x: the platforms the app names.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    QQ, WEIXIN, SINA, QZONE, WEIXIN_CIRCLE
}
