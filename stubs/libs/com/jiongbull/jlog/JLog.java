// Stand-in for the JLog library (not served by any registry): only the members this app calls.
package com.jiongbull.jlog;

import android.util.Log;

public final class JLog {

    private static final String TAG = "JLog";

    public static void e(Throwable tr) {
        Log.e(TAG, Log.getStackTraceString(tr));
    }
}
