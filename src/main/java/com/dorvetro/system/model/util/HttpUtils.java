/*
 * Serializes a parameter map into a UTF-8 JSON request body.
 */
package com.dorvetro.system.model.util;

import com.google.gson.Gson;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class HttpUtils {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    /**
     * 参数转为 json 请求体
     */
    public static RequestBody getRequestBody(Map<String, Object> params) {
        // A new Gson is built per call. A null map becomes the JSON text null, not an empty
        // object.
        return RequestBody.create(JSON, new Gson().toJson(params));
    }
}
