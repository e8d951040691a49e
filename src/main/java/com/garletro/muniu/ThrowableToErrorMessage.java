/*
 * Maps a request failure to a user-facing message and, when a context is given, to a Runnable that
 * shows that message as a short Toast. The caller decides whether to run it.
 */
package com.garletro.muniu;

import android.content.Context;
import android.widget.Toast;

import com.google.gson.JsonParseException;
import com.roberyao.mvpbase.presentation.lce.ErrorMessage;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.HttpException;

/**
 * 把请求中的异常转换为提示信息，处理方式为弹出 Toast
 */
public class ThrowableToErrorMessage {

    public static ErrorMessage toErrorMessage(Throwable e, Context context) {
        final String message;
        // Checks run in this order: timeout first, then connection failures, then HTTP status,
        // then Gson parse errors. Everything else falls through to the generic message.
        if (e instanceof SocketTimeoutException) {
            message = "网络连接超时，请稍后重试";
        } else if (e instanceof ConnectException || e instanceof UnknownHostException) {
            message = "网络连接失败，请检查网络";
        } else if (e instanceof HttpException) {
            int code = ((HttpException) e).code();
            // A 401 gets the re-login message; any other status embeds its code, so 500 gives
            // 服务器错误（500）.
            message = code == 401 ? "登录已失效，请重新登录" : "服务器错误（" + code + "）";
        } else if (e instanceof JsonParseException) {
            message = "数据解析错误";
        } else {
            message = "请求失败，请稍后重试";
        }
        // 界面已销毁时 context 为 null，不再提示
        if (context == null) {
            return new ErrorMessage(message, null);
        }
        // Only the application context is captured, so the Toast Runnable holds no reference to
        // the calling screen.
        final Context appContext = context.getApplicationContext();
        return new ErrorMessage(message, new Runnable() {
            @Override
            public void run() {
                Toast.makeText(appContext, message, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
