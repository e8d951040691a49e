// Stand-in for the mvpbase library's ToastUtils (not served by any registry): only the members this app calls.
package com.roberyao.mvpbase.presentation.widgets;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {

    public static void showToast(Context ctx, String msg) {
        Toast.makeText(ctx, msg, Toast.LENGTH_SHORT).show();
    }
}
