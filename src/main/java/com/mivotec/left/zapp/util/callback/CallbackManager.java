/*
 * Process-wide registry that maps tags, such as CallbackType values, to IGlobalCallback instances
 * in one static map.
 */
package com.mivotec.left.zapp.util.callback;

import java.util.HashMap;

/**
 * 全局回调的登记处, 以CallbackType为键
 */
public class CallbackManager {

    private static final HashMap<Object, IGlobalCallback> CALLBACKS = new HashMap<>();

    private static class Holder {
        private static final CallbackManager INSTANCE = new CallbackManager();
    }

    public static CallbackManager getInstance() {
        return Holder.INSTANCE;
    }

    public CallbackManager addCallback(Object tag, IGlobalCallback callback) {
        // A second callback under the same tag replaces the first. Returning this allows chained
        // registrations.
        CALLBACKS.put(tag, callback);
        return this;
    }

    /**
     * 没有登记时返回null
     */
    public IGlobalCallback getCallback(Object tag) {
        return CALLBACKS.get(tag);
    }
}
