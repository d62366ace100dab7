/*
 * Callback that receives true when an expand animation finishes and false when a collapse
 * finishes.
 */
package com.letv.bbs.widget;

public interface ExpandListener {

    void onExpandChanged(boolean expand);
}
