/*
 * Holds a single read-only user id that has no setter.
 */
package com.garletro.muniu.data;

/**
 * 登录返回的用户信息
 */
public class UserInfo {

    private String userId;

    public String getUserId() {
        return userId;
    }
}
