/*
 * Callback interface that receives a state change as two boolean values.
 */
package com.letv.shared.widget;

public abstract interface StateChangeListener
{
    public abstract void onStateChanged(boolean state, boolean flag);
}
