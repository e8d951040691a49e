/*
 * Stamps each request with the saved AuthToken and a fixed Accept-sucker header, then inspects the
 * response. A body containing TOKEN_EXPIRE or TOKEN_INVALID, or a 401, sends the response through
 * handleToken, which logs in again at the saved login URL and retries once. After that, a 200
 * carrying an Authorization header refreshes the saved token, and a successful login also records
 * its URL for later re-logins. A successful logout clears the token and session keys. All shared
 * state lives in SpUtils.
 */
package com.garletro.muniu;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.jiongbull.jlog.JLog;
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
import okhttp3.ResponseBody;

public class TokenInterceptor implements Interceptor {

    @Override
    public okhttp3.Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String reqUrl = request.url().toString();
        try {
            // If building the new request fails, the original request is sent without these
            // headers.
            request = request.newBuilder()
                    .addHeader("Authorization", SpUtils.getInstance().getStringValue("AuthToken",""))
                    .addHeader("Accept-sucker", "sucker")
                    .build();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        Response response = chain.proceed(request);
        if (response != null) {
            if (response.body() != null) {
                ResponseBody responseBody = response.body();
                String bodyStr;
                // The body is buffered and a clone is decoded so the caller can still read it. The
                // full body is logged at error level for every request.
                responseBody.source().request(Long.MAX_VALUE);
                bodyStr = responseBody.source().buffer().clone()
                        .readString(Charset.forName("UTF-8"));
                Log.e("接口"+request.url().toString()+"的数据返回："+"=====", bodyStr);
                // Unlike ReRequestInterceptor, a marker in the body triggers handleToken whatever
                // the status code, not only on 200.
                if (isTokenInvalid(bodyStr) || (response.code() == 401)) {
                    //token 失效时调这里
                    response = handleToken(chain, request, response);
                }
            }

            // This is read from the current response, so after a retry the token from the retried
            // response is the one saved below.
            String authToken = response.header("Authorization"); // 令牌
            try {
                if ((response.code() == 200) && (authToken != null)) {
                    SpUtils.getInstance().saveStringToSp("AuthToken", authToken);
                    //登录成功之后传入sp的url，重新登录的时候使用
                    if (reqUrl.contains("platform/appUser/appLogin")) {
                        SpUtils.getInstance().saveStringToSp("LOGIN_URL", reqUrl);
                    }
                } else if (reqUrl.contains("platform/appUser/appLoginOut") && response.code() == 200) {
                    SpUtils.getInstance().remove("AuthToken");
                    SpUtils.getInstance().remove("IsFirst");
                    SpUtils.getInstance().remove("CompList");
                    SpUtils.getInstance().remove("CustomerId");
                }
            } catch (Throwable e) {
                JLog.e(e);
            }
        }
        return response;
    }

    private Response handleToken(Chain chain, Request request, Response response) {
        try {
            Map<String, String> map = new HashMap<>();
            map.put("loginName", (SpUtils.getInstance().getStringValue("USERNAME", "")));
            map.put("password", (SpUtils.getInstance().getStringValue("PASSWORD", "")));
            RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(map));
            //这里重新走login接口
            String reLoginStr = reLoginUrl();
            // The original headers, including the expired Authorization, travel with the login
            // body.
            Request reLoginRequest = response.request().newBuilder().url(reLoginStr).post(body).build();
            Response reLoginResponse = chain.proceed(reLoginRequest);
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
                response.close();
                // The retry goes on through the rest of the chain rather than through intercept
                // again, so a second expiry cannot loop.
                response = chain.proceed(request);
                return response;
            } else {
                //重新登录没有拿到 token
                response = response.newBuilder().code(401).build();
                return response;
            }
        } catch (Throwable e) {
            // Returns the response that was passed in. If the retry itself threw, that response
            // was already closed above.
            e.printStackTrace();
            return response;
        }
    }

    private String reLoginUrl() {
        return SpUtils.getInstance().getStringValue("LOGIN_URL", "");
    }

    /**
     * Example: a body of {"code":"TOKEN_EXPIRE"} matches, as would any text containing either
     * word.
     */
    private boolean isTokenInvalid(String bodyStr) {
        if (bodyStr.contains("TOKEN_EXPIRE") || bodyStr.contains("TOKEN_INVALID")) {
            return true;
        }
        return false;
    }
}
