/*
 * Width choice for setWindowStyle in BaseDialog; Fill is its only value.
 */
package com.letv.bbs.base;

/**
 * Window width of a BaseDialog: Fill spans the screen width.
 */
public enum WindowSize {
    Fill
}
