/*
 * Small static helpers that need a Context.
 */
package com.garletro.muniu.util;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Process;

/**
 * 通用工具
 */
public class ComUtils {

    /**
     * 当前进程是否为主进程（进程名与包名相同）
     */
    public static boolean inMainProcess(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        int pid = Process.myPid();
        // Scans the running processes for this pid; if none matches, the method returns false.
        for (ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
            if (info.pid == pid) {
                // The first entry with this pid decides the result: it is the main process only if
                // its name equals the package name, so a process whose name adds a colon suffix
                // returns false.
                return context.getPackageName().equals(info.processName);
            }
        }
        return false;
    }
}
