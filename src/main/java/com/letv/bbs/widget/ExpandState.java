/*
 * Annotation with four int constants; with source retention it is discarded at compile time.
 */
package com.letv.bbs.widget;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface ExpandState {

    int STATE_A = 0;
    int STATE_B = 1;
    int STATE_C = 2;
    int STATE_D = 3;
}
