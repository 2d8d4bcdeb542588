// Stand-in for RongCloud IMLib 2.x RongIMClient (native, service unavailable): connect reports
// success for a non-empty token (the token stands for the user id, then the current user) and an
// error otherwise; the connect callback and its error codes.
package io.rong.imlib;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

public class RongIMClient {
    private static final RongIMClient INSTANCE = new RongIMClient();
    private volatile String currentUserId;

    public static RongIMClient getInstance() {
        return INSTANCE;
    }

    public static RongIMClient connect(final String token, final ConnectCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!TextUtils.isEmpty(token)) INSTANCE.currentUserId = token;
                if (callback == null) return;
                if (TextUtils.isEmpty(token)) callback.onError(ErrorCode.RC_CONN_TOKEN_INCORRECT);
                else callback.onSuccess(token);
            }
        });
        return INSTANCE;
    }

    public String getCurrentUserId() {
        return currentUserId;
    }

    public enum ErrorCode {
        RC_CONN_TOKEN_INCORRECT
    }

    public abstract static class ConnectCallback {
        public abstract void onTokenIncorrect();

        public abstract void onSuccess(String userId);

        public abstract void onError(ErrorCode errorCode);
    }
}
