/*
 * Reads and writes string and boolean entries in one private SharedPreferences file, named by
 * SP_NAME, through a lazily created singleton.
 */
package com.garletro.muniu.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.garletro.muniu.App;

/**
 * SharedPreferences 工具类，通过 App 取得 Context
 */
public class SpUtils {

    private static final String SP_NAME = "muniu_sp";
    private static SpUtils instance;

    public static synchronized SpUtils getInstance() {
        if (instance == null) {
            instance = new SpUtils();
        }
        return instance;
    }

    /**
     * The preferences are looked up from the App instance on every call, so the helper holds no
     * Context and works once the application object exists.
     */
    private SharedPreferences sp() {
        return App.getApplicationInstance().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public String getStringValue(String key, String def) {
        return sp().getString(key, def);
    }

    public boolean getBooleanValue(String key, boolean def) {
        return sp().getBoolean(key, def);
    }

    /**
     * apply() writes to disk in the background, but later reads through this helper already see
     * the new value.
     */
    public void saveStringToSp(String key, String value) {
        sp().edit().putString(key, value).apply();
    }

    public void saveBoolenTosp(String key, boolean value) {
        sp().edit().putBoolean(key, value).apply();
    }

    public void remove(String key) {
        sp().edit().remove(key).apply();
    }
}
