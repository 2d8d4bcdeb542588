/*
 * Fluent builder that gathers a request's URL, parameters, callbacks, JSON body, loader settings
 * and upload or download target, then hands them all to RestClient in buid(). Each setter stores
 * its value and returns this, so calls chain in any order. Only the params methods accumulate,
 * merging into one HashMap, while every other setter overwrites its field. The constructor is
 * package-private, so instances come only from code in this package.
 */
package com.mivotec.left.zapp.net;

import android.content.Context;

import com.mivotec.left.zapp.net.callback.IError;
import com.mivotec.left.zapp.net.callback.IFailure;
import com.mivotec.left.zapp.net.callback.IRequest;
import com.mivotec.left.zapp.net.callback.ISuccess;
import com.mivotec.left.zapp.ui.LoaderStyle;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class RestClentBuilder {

    private String mUrl = null;//资源路径
    /**
     * One map per builder; putting an existing key replaces the earlier value.
     */
    private Map<String, Object> PARAMS = new HashMap<>();//追加参数
    private IRequest mIRequest = null;
    private ISuccess mISuccess = null;
    private IFailure mIFailure = null;
    private IError mIError = null;
    private RequestBody mRequestBody = null;//json raw体
    private Context mContext = null;
    private LoaderStyle mLoaderStyle = null;
    private File mFile = null;

    private String mDownloadDir = null;
    private String mExtension = null;
    private String mName = null;

    /**
     * 包内可见 不允许外部使用构造类
     */
    RestClentBuilder() {
    }

    //---------------- 下载  开始---------------
    //下载保存目录
    public final RestClentBuilder dir(String dir) {
        this.mDownloadDir = dir;
        return this;
    }

    //下载文件扩展名
    public final RestClentBuilder extension(String extension) {
        this.mExtension = extension;
        return this;
    }

    //下载保存名称
    public final RestClentBuilder name(String name) {
        this.mName = name;
        return this;
    }

    //---------------- 下载  结束---------------
    /****
     * 资源路径
     */
    public final RestClentBuilder url(String url) {
        this.mUrl = url;
        return this;
    }

    /**
     * 追加参数
     */
    public final RestClentBuilder params(Map<String, Object> params) {
        // Entries with keys already present are overwritten; a null map makes HashMap.putAll throw
        // NullPointerException.
        this.PARAMS.putAll(params);
        return this;
    }

    /**
     * 追加参数
     */
    public final RestClentBuilder params(String key, Object value) {
        this.PARAMS.put(key, value);
        return this;
    }

    /**
     * 文件类型任务,上传文件或者下载
     */
    public final RestClentBuilder file(File file) {
        this.mFile = file;
        return this;
    }

    /**
     * 文件类型任务,上传文件或者下载
     */
    public final RestClentBuilder file(String file) {
        // The path string is only wrapped; nothing is created or checked on disk here.
        this.mFile = new File(file);
        return this;
    }

    /**
     * 传输json串
     */
    public final RestClentBuilder raw(String raw) {
        // The string is sent as given, with a JSON media type that declares UTF-8; a later call
        // replaces the earlier body.
        this.mRequestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), raw);
        return this;
    }

    /**
     * 接口回调的三个参数
     * success
     * failure
     * error
     */
    public final RestClentBuilder success(ISuccess iSuccess) {
        this.mISuccess = iSuccess;
        return this;
    }

    public final RestClentBuilder failure(IFailure iFailure) {
        this.mIFailure = iFailure;
        return this;
    }

    public final RestClentBuilder error(IError iError) {
        this.mIError = iError;
        return this;
    }

    /**
     * 接口请求开始和结束
     */
    public final RestClentBuilder onRequest(IRequest request) {
        this.mIRequest = request;
        return this;
    }

    /**
     * 加载动画
     */
    public final RestClentBuilder loader(Context context, LoaderStyle style) {
        this.mContext = context;
        this.mLoaderStyle = style;
        return this;
    }

    public final RestClentBuilder loader(Context context) {
        mContext = context;
        // The default loader style when the caller gives none.
        mLoaderStyle = LoaderStyle.SquareSpinIndicator;
        return this;
    }

    /**
     * 最后执行,创建RestClient
     */
    public final RestClient buid() {
        // Nothing is checked here: unset fields reach RestClient as null, and the same PARAMS map
        // object is passed on, so two buid() calls on one builder hand both clients that one map.
        return new RestClient(mUrl, //资源路径
                PARAMS,//追加参数
                mDownloadDir, mExtension, mName,//下载使用
                mISuccess,//请求成功回调
                mIFailure,//请求失败回调
                mIRequest,//网络请求前后的回调
                mIError,//错误回调
                mRequestBody,//json传输的实体内容
                mContext,//loader动画
                mLoaderStyle,
                mFile);//上传文件

    }
}
