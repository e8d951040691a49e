/*
 * Carries the details of one app update, with snake_case field names so that Gson, which matches
 * JSON keys to field names, can fill it without annotations. Each field has a plain setter and
 * getter with no checks, so values are whatever the server sent or the type's default.
 */
package com.garletro.muniu.data.bean;

public class UpdataInfomation {
    private String android_address;
    /**
     * Boolean and int fields read false and 0 when their key is absent, so a missing flag cannot
     * be told apart from an explicit false.
     */
    private boolean is_force;
    private boolean is_ignorable;
    private boolean is_autoInstall;
    private int max_times;
    private String update_describe;

    private int version_code;
    private String url;
    private boolean is_silent;
    /**
     * Unlike the other is_ flags this is text, so it keeps the server's exact value and is null
     * when absent.
     */
    private String is_available;
    private String version_name;
    private String update_size;

    private String mdStr;

    private boolean has_update;
    private int update_id;

    public void setUpdate_id(int update_id) {
        this.update_id = update_id;
    }

    public int getUpdate_id() {
        return update_id;
    }

    public void setAndroid_address(String android_address) {
        this.android_address = android_address;
    }

    public String getAndroid_address() {
        return android_address;
    }

    public void setIs_force(boolean is_force) {
        this.is_force = is_force;
    }

    /**
     * Boolean getters use the get prefix rather than is; Gson reads the fields directly, so
     * parsing does not depend on these names.
     */
    public boolean getIs_force() {
        return is_force;
    }

    public void setUpdate_size(String update_size) {
        this.update_size = update_size;
    }

    public String getUpdate_size() {
        return update_size;
    }

    public void setVersion_code(int version_code) {
        this.version_code = version_code;
    }

    public int getVersion_code() {
        return version_code;
    }

    public void setIs_ignorable(boolean is_ignorable) {
        this.is_ignorable = is_ignorable;
    }

    public boolean getIs_ignorable() {
        return is_ignorable;
    }

    public void setIs_silent(boolean is_silent) {
        this.is_silent = is_silent;
    }

    public boolean getIs_silent() {
        return is_silent;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public void setIs_available(String is_available) {
        this.is_available = is_available;
    }

    public String getIs_available() {
        return is_available;
    }

    public void setVersion_name(String version_name) {
        this.version_name = version_name;
    }

    public String getVersion_name() {
        return version_name;
    }

    public void setIs_autoInstall(boolean is_autoInstall) {
        this.is_autoInstall = is_autoInstall;
    }

    public boolean getIs_autoInstall() {
        return is_autoInstall;
    }

    public void setMdStr(String mdStr) {
        this.mdStr = mdStr;
    }

    public String getMdStr() {
        return mdStr;
    }

    public void setHas_update(boolean has_update) {
        this.has_update = has_update;
    }

    public boolean getHas_update() {
        return has_update;
    }

    public void setMax_times(int max_times) {
        this.max_times = max_times;
    }

    public int getMax_times() {
        return max_times;
    }

    public void setUpdate_describe(String update_describe) {
        this.update_describe = update_describe;
    }

    public String getUpdate_describe() {
        return update_describe;
    }
}
