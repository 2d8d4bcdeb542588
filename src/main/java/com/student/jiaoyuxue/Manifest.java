/*
 * Holds the JPush message permission name as a compile-time string constant.
 */
package com.student.jiaoyuxue;

public final class Manifest {

    public static final class permission {
        public static final String JPUSH_MESSAGE = "com.student.jiaoyuxue.permission.JPUSH_MESSAGE";
    }
}
