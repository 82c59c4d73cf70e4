/*
 * Logs each request's URL and body, then the raw response. It returns a rebuilt response whose
 * JSON has every "data":"" replaced with "data":[], so list-typed data fields still parse when the
 * server sends an empty string.
 */
package com.pritanix.zjdl.api;

import com.pritanix.zjdl.utils.LogUtil;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;

import java.io.IOException;

class ResponseFixInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        final Request copy = request.newBuilder().build();
        final Buffer buffer = new Buffer();
        if (copy.body() != null) {
            copy.body().writeTo(buffer);
        }
        LogUtil.log("ttt", request.url() + "----" + buffer.readUtf8());
        Response response = chain.proceed(request);
        // string() consumes the body, so a new body must be built from this text.
        String json = response.body().string();
        LogUtil.log("ttt", request.url() + "----" + json);
        // 将空字符串形式的 data 替换为空数组
        String newjson = json.replace("\"data\":\"\"", "\"data\":[]");
        Response.Builder builder = response.newBuilder();
        builder.body(ResponseBody.create(response.body().contentType(), newjson));
        return builder.build();

    }
}
