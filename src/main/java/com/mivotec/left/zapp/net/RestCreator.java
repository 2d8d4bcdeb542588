/*
 * Builds the shared network stack lazily through nested holder classes. The first getRestService
 * loads RestServiceHolder, which loads RetrofitHolder, which reads API_HOST and pulls in the
 * OkHttp client. Class initialization creates each holder's static field once, so no locking is
 * needed.
 */
package com.mivotec.left.zapp.net;

import android.os.Handler;
import android.os.Looper;

import com.mivotec.left.zapp.app.ConfigKeys;
import com.mivotec.left.zapp.app.Left;

import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Retrofit / OkHttp / RestService 单例, 首次使用时创建
 */
final class RestCreator {

    private static final class OkHttpHolder {
        private static final int TIME_OUT = 60;
        /**
         * Connect and read timeouts are 60 seconds; the write timeout keeps OkHttp's default.
         */
        private static final OkHttpClient OK_HTTP_CLIENT = new OkHttpClient.Builder()
                .connectTimeout(TIME_OUT, TimeUnit.SECONDS)
                .readTimeout(TIME_OUT, TimeUnit.SECONDS)
                .build();
    }

    /**
     * 回调在主线程执行; Retrofit only does this by itself when it detects a Dalvik VM.
     */
    private static final class MainThreadExecutor implements Executor {
        private final Handler HANDLER = new Handler(Looper.getMainLooper());

        @Override
        public void execute(Runnable runnable) {
            HANDLER.post(runnable);
        }
    }

    private static final class RetrofitHolder {
        /**
         * Read during class initialization, so Left must be configured before the first request. A
         * failure here becomes an ExceptionInInitializerError and leaves the holder unusable.
         */
        private static final String BASE_URL = Left.getConfiguration(ConfigKeys.API_HOST);
        private static final Retrofit RETROFIT_CLIENT = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .client(OkHttpHolder.OK_HTTP_CLIENT)
                .callbackExecutor(new MainThreadExecutor())
                .addConverterFactory(ScalarsConverterFactory.create())
                .build();
    }

    private static final class RestServiceHolder {
        private static final RestService REST_SERVICE =
                RetrofitHolder.RETROFIT_CLIENT.create(RestService.class);
    }

    static RestService getRestService() {
        return RestServiceHolder.REST_SERVICE;
    }
}
