/*
 * An OkHttp interceptor that passes each request on unchanged and returns whatever the rest of the
 * chain produces.
 */
package com.garletro.muniu;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * 请求参数拦截器：请求体已由各 UseCase 组装成 JSON，这里原样放行
 */
public class JsonParamsInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}
