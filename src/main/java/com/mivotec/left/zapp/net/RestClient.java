/*
 * Carries one HTTP call built from the builder's values. post() or upload() picks a method,
 * request() turns it into a Retrofit Call<String> on the shared RestService, and the result goes
 * to the success, error or failure callback. The optional IRequest hooks and the loading dialog
 * bracket the call: start runs before the call is built, and finish runs after whichever callback
 * fires.
 */
package com.mivotec.left.zapp.net;

import android.content.Context;

import com.mivotec.left.zapp.net.callback.IError;
import com.mivotec.left.zapp.net.callback.IFailure;
import com.mivotec.left.zapp.net.callback.IRequest;
import com.mivotec.left.zapp.net.callback.ISuccess;
import com.mivotec.left.zapp.ui.LeftLoader;
import com.mivotec.left.zapp.ui.LoaderStyle;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 一次网络请求, 由RestClentBuilder创建. 回调都在主线程, 每个回调都可以为null
 */
public class RestClient {

    private final String URL;
    private final HashMap<String, Object> PARAMS = new HashMap<>();
    private final ISuccess SUCCESS;
    private final IFailure FAILURE;
    private final IRequest REQUEST;
    private final IError ERROR;
    private final RequestBody BODY;
    private final Context CONTEXT;
    private final LoaderStyle LOADER_STYLE;
    private final File FILE;

    public RestClient(String url, Map<String, Object> params, String downloadDir, String extension, String name,
                      ISuccess success, IFailure failure, IRequest request, IError error, RequestBody body,
                      Context context, LoaderStyle loaderStyle, File file) {
        this.URL = url;
        // params must not be null, because HashMap.putAll throws on null; an empty map sends no
        // fields.
        this.PARAMS.putAll(params);
        this.SUCCESS = success;
        this.FAILURE = failure;
        this.REQUEST = request;
        this.ERROR = error;
        this.BODY = body;
        // Used only to show the loading dialog, so it needs a context that can host a window, such
        // as an Activity.
        this.CONTEXT = context;
        this.LOADER_STYLE = loaderStyle;
        this.FILE = file;
    }

    public static RestClentBuilder builder() {
        return new RestClentBuilder();
    }

    private void request(HttpMethod method) {
        final RestService service = RestCreator.getRestService();
        Call<String> call = null;
        onRequestStart();
        switch (method) {
            case POST:
                call = service.post(URL, PARAMS);
                break;
            case POST_RAW:
                call = service.postRaw(URL, BODY);
                break;
            case UPLOAD:
                // 与服务器的上传字段名一致: Filedata
                final RequestBody requestBody =
                        RequestBody.create(MediaType.parse(MultipartBody.FORM.toString()), FILE);
                final MultipartBody.Part body =
                        MultipartBody.Part.createFormData("Filedata", FILE.getName(), requestBody);
                call = service.upload(URL, body);
                break;
            default:
                break;
        }
        if (call != null) {
            // Retrofit delivers these callbacks through RestCreator's MainThreadExecutor, so
            // handlers run on the main thread and may touch views.
            call.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    // Only a 2xx status counts as success, and the raw body string goes to
                    // SUCCESS. For example, a 404 goes to ERROR with code 404 and the status
                    // message.
                    if (response.isSuccessful()) {
                        if (SUCCESS != null) {
                            SUCCESS.onSuccess(response.body());
                        }
                    } else if (ERROR != null) {
                        ERROR.onError(response.code(), response.message());
                    }
                    // Finish runs after the user callback, so the loader is still showing while
                    // onSuccess or onError runs.
                    onRequestFinish();
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    // Failures without any HTTP response, such as timeouts or no connection, land
                    // here; the Throwable is not passed on.
                    if (FAILURE != null) {
                        FAILURE.onFailure();
                    }
                    onRequestFinish();
                }
            });
        }
    }

    private void onRequestStart() {
        if (REQUEST != null) {
            REQUEST.onRequestStart();
        }
        if (LOADER_STYLE != null) {
            LeftLoader.showLoading(CONTEXT, LOADER_STYLE);
        }
    }

    private void onRequestFinish() {
        if (REQUEST != null) {
            REQUEST.onRequestEnd();
        }
        if (LOADER_STYLE != null) {
            // Closes every loader that LeftLoader is tracking, including ones opened by other
            // requests still in flight.
            LeftLoader.stopLoading();
        }
    }

    /**
     * 有raw体时以json提交, 否则以表单提交params
     */
    public final void post() {
        if (BODY == null) {
            request(HttpMethod.POST);
        } else {
            request(HttpMethod.POST_RAW);
        }
    }

    public final void upload() {
        request(HttpMethod.UPLOAD);
    }
}
