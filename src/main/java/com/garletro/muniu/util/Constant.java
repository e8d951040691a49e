/*
 * ACTION_DIAL only fills in the dialer, and a null phone turns into the bare "tel:" URI.
 */
package com.garletro.muniu.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class Constant {

    /**
     * 打开拨号界面（不需要 CALL_PHONE 权限）；号码为空时只打开拨号盘。
     */
    public static void call(Context context, String phone) {
        context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + (phone == null ? "" : phone))));
    }
}
