/*
 * Receives a scale by a factor at a pivot, a pan offset and new bounds.
 */
package com.letv.bbs.widget;

public interface GestureCallback {
  public void onScaleAt(float deltaScale, float pivotX, float pivotY);
  public void onPan(float dx, float dy);
  public void onBoundsChanged(float left, float top, float right, float bottom);
}
