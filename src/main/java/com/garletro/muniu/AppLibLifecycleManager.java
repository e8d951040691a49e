package com.garletro.muniu;

/**
 * 得到onCreate和onLowMemory生命周期的回调。
 */
public interface AppLibLifecycleManager {

    /**
     * 在 Application#onCreate() 中调用。
     */
    void onCreate();

    /**
     * 和 Application#onLowMemory() 相同。
     */
    void onLowMemory();

}
