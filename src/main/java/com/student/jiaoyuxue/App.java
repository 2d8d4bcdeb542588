/*
 * Sets up Left with the API host, ending in a slash for Retrofit's base URL, and an app id. It
 * then marks the configuration ready and initializes xUtils.
 */
package com.student.jiaoyuxue;

import android.app.Application;

import com.mivotec.left.zapp.app.Left;
import com.student.jiaoyuxue.common.URL_utils;

import org.xutils.x;

public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        Left.init(this)
                .withApiHost(URL_utils.URL + "/")
                .withWeChatAppId("wx0000000000000000")
                .configure();
        x.Ext.init(this);
    }
}
