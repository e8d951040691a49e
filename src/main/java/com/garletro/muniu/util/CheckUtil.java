/*
 * Holds input checks behind one shared instance.
 */
package com.garletro.muniu.util;

/**
 * 输入校验工具
 */
public class CheckUtil {

    private static final CheckUtil instance = new CheckUtil();

    public static CheckUtil getInstance() {
        return instance;
    }

    /**
     * 手机号校验：11位，1 开头，第二位 3-9
     */
    public boolean phoneNumCheck(String phone) {
        // matches requires the whole string to fit, so an 11-digit string starting with 13 passes,
        // while one with a leading + or spaces fails.
        return phone.matches("1[3-9]\\d{9}");
    }
}
