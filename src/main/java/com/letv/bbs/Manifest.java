/*
 * Holds the custom permission string used to guard push receivers.
 */
package com.letv.bbs;

public final class Manifest {
    public static final class permission {
        public static final String PUSH_RECEIVER = "com.letv.bbs.permission.PUSH_RECEIVER";
    }
}
