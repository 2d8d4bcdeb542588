package com.mivotec.left.zapp.net;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.mivotec.left.zapp.net.callback.IError;
import com.mivotec.left.zapp.net.callback.IFailure;
import com.mivotec.left.zapp.net.callback.IRequest;
import com.mivotec.left.zapp.net.callback.ISuccess;
import com.mivotec.left.zapp.ui.LeftLoader;
import com.mivotec.left.zapp.ui.LoaderStyle;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 一次网络请求, 由RestClentBuilder创建. 回调都在主线程, 每个回调都可以为null
 */
public class RestClient {

    private final String URL;
    private final HashMap<String, Object> PARAMS = new HashMap<>();
    private final String DOWNLOAD_DIR;
    private final String EXTENSION;
    private final String NAME;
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
        this.PARAMS.putAll(params);
        this.DOWNLOAD_DIR = downloadDir;
        this.EXTENSION = extension;
        this.NAME = name;
        this.SUCCESS = success;
        this.FAILURE = failure;
        this.REQUEST = request;
        this.ERROR = error;
        this.BODY = body;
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
            case GET:
                call = service.get(URL, PARAMS);
                break;
            case POST:
                call = service.post(URL, PARAMS);
                break;
            case POST_RAW:
                call = service.postRaw(URL, BODY);
                break;
            case PUT:
                call = service.put(URL, PARAMS);
                break;
            case PUT_RAW:
                call = service.putRaw(URL, BODY);
                break;
            case DELETE:
                call = service.delete(URL, PARAMS);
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
            call.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    if (response.isSuccessful()) {
                        if (SUCCESS != null) {
                            SUCCESS.onSuccess(response.body());
                        }
                    } else if (ERROR != null) {
                        ERROR.onError(response.code(), response.message());
                    }
                    onRequestFinish();
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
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
            LeftLoader.stopLoading();
        }
    }

    public final void get() {
        request(HttpMethod.GET);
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

    public final void put() {
        if (BODY == null) {
            request(HttpMethod.PUT);
        } else {
            request(HttpMethod.PUT_RAW);
        }
    }

    public final void delete() {
        request(HttpMethod.DELETE);
    }

    public final void upload() {
        request(HttpMethod.UPLOAD);
    }

    /**
     * 下载到 dir/name.extension, 成功时回调文件路径
     */
    public final void download() {
        onRequestStart();
        RestCreator.getRestService().download(URL, PARAMS).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, final Response<ResponseBody> response) {
                if (!response.isSuccessful()) {
                    if (ERROR != null) {
                        ERROR.onError(response.code(), response.message());
                    }
                    onRequestFinish();
                    return;
                }
                // 流式响应体不能在主线程读取
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        final File file = new File(DOWNLOAD_DIR, NAME + "." + EXTENSION);
                        boolean saved = writeToFile(response.body(), file);
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                if (saved) {
                                    if (SUCCESS != null) {
                                        SUCCESS.onSuccess(file.getPath());
                                    }
                                } else if (FAILURE != null) {
                                    FAILURE.onFailure();
                                }
                                onRequestFinish();
                            }
                        });
                    }
                }).start();
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (FAILURE != null) {
                    FAILURE.onFailure();
                }
                onRequestFinish();
            }
        });
    }

    private static boolean writeToFile(ResponseBody body, File file) {
        final File dir = file.getParentFile();
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        try (InputStream is = body.byteStream(); OutputStream os = new FileOutputStream(file)) {
            final byte[] buffer = new byte[4096];
            int count;
            while ((count = is.read(buffer)) != -1) {
                os.write(buffer, 0, count);
            }
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }
}
