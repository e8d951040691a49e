/*
 * Declares one permission name string: a fixed prefix followed by the application id.
 */
package com.garletro.muniu;

public final class Manifest {
    public static final class permission {
        public static final String muniu = "baidu.push.permission.WRITE_PUSHINFOPROVIDER."
                + BuildConfig.APPLICATION_ID;
    }
}
