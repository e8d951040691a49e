/*
 * Interceptor that reacts to an expired or invalid token. That means an HTTP 200 whose body
 * contains TOKEN_EXPIRE or TOKEN_INVALID, or any HTTP 401. It logs in again with the stored
 * username and password at the stored login URL, then retries the original request once with the
 * new token. If no credentials are stored, or the login returns no token, the response code is
 * rewritten to 401.
 */
package com.garletro.muniu;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.garletro.muniu.util.SpUtils;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Buffer;

public class ReRequestInterceptor implements Interceptor {

    @Override
    public okhttp3.Response intercept(Chain chain) throws IOException {

        Request request = chain.request();
        okhttp3.Response response = chain.proceed(request);
        // The whole body is pulled into the source buffer and a clone is decoded, so the caller
        // can still read the body afterwards.
        okio.BufferedSource source = response.body().source();
        source.request(Long.MAX_VALUE);
        Buffer bufferClone = source.buffer().clone();
        String bodyStr = bufferClone.readString(Charset.forName("UTF-8"));

        try {
            // A 401 always triggers a re-login. A 200 triggers one only when the body contains one
            // of the two markers.
            if ((response.code() == 200 && isTokenInvalid(bodyStr))
                    || (response.code() == 401)) {
                if (!TextUtils.isEmpty(SpUtils.getInstance().getStringValue("USERNAME", ""))
                        && !TextUtils.isEmpty(SpUtils.getInstance().getStringValue("PASSWORD", ""))) {
                    Map<String, String> map = new HashMap<>();
                    map.put("loginName", (SpUtils.getInstance().getStringValue("USERNAME", "")));
                    map.put("password", (SpUtils.getInstance().getStringValue("PASSWORD", "")));
                    RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(map));
                    //这里重新走login接口
                    String reLoginStr = reLoginUrl();
                    // The original request's headers are kept, but the URL and body are swapped.
                    // If the saved URL cannot be parsed, url() throws and the catch below returns
                    // the original response.
                    Request reLoginRequest = response.request().newBuilder().url(reLoginStr).post(body).build();
                    Response reLoginResponse = chain.proceed(reLoginRequest);
                    // Only the Authorization header of the login response is used; its body is
                    // ignored.
                    String authToken = reLoginResponse.header("Authorization");
                    reLoginResponse.close();
                    if (authToken != null && !TextUtils.isEmpty(authToken)) {
                        SpUtils.getInstance().saveStringToSp("AuthToken", authToken);
                        request = request.newBuilder()
                                    .removeHeader("Authorization")
                                    .removeHeader("Accept-sucker")
                                    .addHeader("Authorization", authToken)
                                    .addHeader("Accept-sucker", "sucker")
                                    .build();
                        // The first response is closed before the retry so its connection is
                        // released.
                        response.close();
                        response = chain.proceed(request);
                    } else {
                        //重新登录没有拿到 token
                        response = response.newBuilder().code(401).build();
                    }
                } else {
                    // Only the status code changes; the original headers and body are kept.
                    response = response.newBuilder().code(401).build();
                }
            }
        } catch (Throwable e) {
            // Any failure, including one in the login call, is swallowed, and the response held at
            // that point is returned.
            e.printStackTrace();
        }
        return response;
    }

    /**
     * 获取重新登录的 URL
     */
    private String reLoginUrl() {
        return SpUtils.getInstance().getStringValue("LOGIN_URL", "");
    }

    /**
     * 判断是否是 token 失效
     */
    private boolean isTokenInvalid(String bodyStr) throws Exception {
        // This is a plain substring test, so any body text containing either word counts as an
        // invalid token.
        if (bodyStr.contains("TOKEN_EXPIRE") || bodyStr.contains("TOKEN_INVALID")) {
            return true;
        }
        return false;
    }
}
