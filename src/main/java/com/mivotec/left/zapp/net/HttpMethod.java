/*
 * Request kinds, each with a matching RestService call; the _RAW kinds send a request body.
 */
package com.mivotec.left.zapp.net;

/**
 * 请求类型
 * GET、POST、POST_RAW、PUT、PUT_RAW、DELETE、UPLOAD
 */

public enum HttpMethod {
    GET,
    POST,
    POST_RAW,
    PUT,
    PUT_RAW,
    DELETE,
    UPLOAD
}
