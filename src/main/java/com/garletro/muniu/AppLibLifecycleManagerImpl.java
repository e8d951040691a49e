/*
 * Forwards app-level lifecycle events to the libraries in use; only the low-memory event does
 * anything, clearing Glide's in-memory image cache.
 */
package com.garletro.muniu;

import com.bumptech.glide.Glide;

/**
 * 依赖库的生命周期管理
 */
public class AppLibLifecycleManagerImpl implements AppLibLifecycleManager {

    private final App app;

    public AppLibLifecycleManagerImpl(App app) {
        this.app = app;
    }

    @Override
    public void onCreate() {
        // 目前用到的库（Glide、Retrofit 等）无需在此初始化；Utils 由 App 自行初始化
    }

    @Override
    public void onLowMemory() {
        // 内存不足时释放图片内存缓存
        Glide.get(app).clearMemory();
    }
}
