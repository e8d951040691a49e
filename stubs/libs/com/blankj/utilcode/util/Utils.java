// Stand-in for AndroidUtilCode's Utils (the served one is built on androidx): only the members this app calls.
package com.blankj.utilcode.util;

import android.app.Application;

public final class Utils {

    private static Application app;

    public static void init(Application application) {
        app = application;
    }

    public static Application getApp() {
        return app;
    }
}
