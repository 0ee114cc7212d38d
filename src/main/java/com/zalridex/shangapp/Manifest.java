/*
 * Exposes a custom permission name as a string constant.
 */
package com.zalridex.shangapp;

public final class Manifest {
    public static final class permission {
        /**
         * Static final, so referencing code gets it inlined.
         */
        public static final java.lang.String JPUSH_MESSAGE = "com.zalridex.shangapp.permission.JPUSH_MESSAGE";
    }
}
