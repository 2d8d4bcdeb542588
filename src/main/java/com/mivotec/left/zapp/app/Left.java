package com.mivotec.left.zapp.app;

import android.content.Context;

/**
 * 全局配置入口
 */
public final class Left {

    /**
     * Keeps the application context; the rest is set on the returned Configurator and closed with
     * configure().
     */
    public static Configurator init(Context context) {
        Configurator.getInstance()
                .getLeftConfigs()
                .put(ConfigKeys.APPLICATION_CONTEXT, context.getApplicationContext());
        return Configurator.getInstance();
    }

    public static <T> T getConfiguration(Object key) {
        return Configurator.getInstance().getConfiguration(key);
    }

    public static Context getApplicationContext() {
        return getConfiguration(ConfigKeys.APPLICATION_CONTEXT);
    }
}
