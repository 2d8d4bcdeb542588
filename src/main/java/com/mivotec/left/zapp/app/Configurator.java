/*
 * Holds app-wide settings in one static map keyed by ConfigKeys. The with* calls add entries,
 * configure() marks them ready, and getConfiguration reads them back. Reads fail until configure()
 * has run, so setup must finish before any reader, such as the network layer, asks for a value.
 */
package com.mivotec.left.zapp.app;

import java.util.HashMap;

/**
 * 配置存储, 以ConfigKeys为键
 */
public final class Configurator {

    private static final HashMap<Object, Object> LEFT_CONFIGS = new HashMap<>();

    private Configurator() {
        // Runs once, on the first getInstance, so CONFIG_READY is set before checkConfiguration
        // can unbox it.
        LEFT_CONFIGS.put(ConfigKeys.CONFIG_READY, false);
    }

    private static class Holder {
        private static final Configurator INSTANCE = new Configurator();
    }

    public static Configurator getInstance() {
        return Holder.INSTANCE;
    }

    final HashMap<Object, Object> getLeftConfigs() {
        return LEFT_CONFIGS;
    }

    /**
     * 配置完成
     */
    public final void configure() {
        LEFT_CONFIGS.put(ConfigKeys.CONFIG_READY, true);
    }

    /**
     * API域名, 以"/"结尾
     */
    public final Configurator withApiHost(String host) {
        LEFT_CONFIGS.put(ConfigKeys.API_HOST, host);
        return this;
    }

    public final Configurator withWeChatAppId(String appId) {
        LEFT_CONFIGS.put(ConfigKeys.WE_CHAT_APP_ID, appId);
        return this;
    }

    private void checkConfiguration() {
        final boolean isReady = (boolean) LEFT_CONFIGS.get(ConfigKeys.CONFIG_READY);
        if (!isReady) {
            throw new IllegalStateException("Configuration is not ready, call configure()");
        }
    }

    @SuppressWarnings("unchecked")
    final <T> T getConfiguration(Object key) {
        checkConfiguration();
        final Object value = LEFT_CONFIGS.get(key);
        if (value == null) {
            // A missing key fails here instead of handing callers null. A wrong T shows up as a
            // ClassCastException at the caller's assignment.
            throw new NullPointerException(key.toString() + " IS NULL");
        }
        return (T) value;
    }
}
