/*
 * Holds the app's custom permission name strings as constants, grouped under a nested permission
 * class.
 */
package com.belvalix.mobile.module.app;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.belvalix.mobile.atalk.permission.C2D_MESSAGE";
        public static final String MIPUSH_RECEIVE = "com.belvalix.mobile.atalk.permission.MIPUSH_RECEIVE";
    }

}
