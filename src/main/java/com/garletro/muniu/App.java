/*
 * Bootstraps the application process. attachBaseContext installs MultiDex before onCreate runs.
 * onCreate stores the singleton, and then, only in the main process, it creates the library
 * lifecycle manager, sets a StrictMode VM policy built from a fresh builder on Android N and
 * later, and initialises Utils. onLowMemory forwards to the manager when one exists.
 */
package com.garletro.muniu;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.StrictMode;
import android.support.multidex.MultiDex;
import android.util.Log;

import com.blankj.utilcode.util.Utils;
import com.jiongbull.jlog.JLog;
import com.garletro.muniu.util.ComUtils;

public class App extends Application {
    private static final String TAG = App.class.getName();
    private static App mInstance;
    private AppLibLifecycleManager appLibLifecycleManager;

    @Override
    public void onCreate() {
        super.onCreate();
        // This is set first so that getApplicationInstance returns this object to any code run
        // later in onCreate.
        mInstance = this;
        final long startTime = System.currentTimeMillis();
        Log.d(TAG, "=== startTime :" + startTime);
        //判断是否是主进程，主进程初始化
        if (ComUtils.inMainProcess(this)) {
            initAppLibLifecycleManager();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
                // The builder has no detect calls, so the policy built here enables no VM checks.
                StrictMode.setVmPolicy(builder.build());
            }
            Utils.init(this);
        }
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    /**
     * 获得当前app运行的AppContext
     */
    public static Application getApplicationInstance() {
        return mInstance;
    }

    /**
     * 初始化依赖库的生命周期管理
     */
    private void initAppLibLifecycleManager() {
        try {
            appLibLifecycleManager = new AppLibLifecycleManagerImpl(this);
            // A failure here is only logged, which leaves appLibLifecycleManager null; onLowMemory
            // checks for that.
            appLibLifecycleManager.onCreate();
        } catch (Exception e) {
            JLog.e(e);
        }
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        // 非主进程或初始化失败时没有管理器
        if (appLibLifecycleManager != null) {
            appLibLifecycleManager.onLowMemory();
        }
    }

}
