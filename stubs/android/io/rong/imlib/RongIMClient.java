// Stand-in for RongCloud IMLib 2.x RongIMClient (native, service unavailable): the connect
// callback and its error codes.
package io.rong.imlib;

public class RongIMClient {
    private static final RongIMClient INSTANCE = new RongIMClient();

    public static RongIMClient getInstance() {
        return INSTANCE;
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
