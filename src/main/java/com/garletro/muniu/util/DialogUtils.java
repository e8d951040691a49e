/*
 * Shows a two-button confirmation dialog. Cancel only dismisses it, while confirm forwards to the
 * caller's View.OnClickListener. onConfirm has to be non-null because it is called without a
 * check.
 */
package com.garletro.muniu.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

public class DialogUtils {

    /**
     * 确认对话框：点“确定”时调用 onConfirm（传入 null）。
     */
    public static void showDeleteDialog(String title, String content, Context context, final View.OnClickListener onConfirm) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(content)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The view argument is null because the trigger is a dialog button, not a
                        // View, so the listener must not use its argument.
                        onConfirm.onClick(null);
                    }
                })
                .show();
    }
}
