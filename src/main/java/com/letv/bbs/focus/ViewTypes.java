/*
 * Holds two public int constants, TYPE_ONE (10) and TYPE_TWO (11).
 */
package com.letv.bbs.focus;

public class ViewTypes {
    public static final int TYPE_ONE = 10;
    public static final int TYPE_TWO = 11;
}
