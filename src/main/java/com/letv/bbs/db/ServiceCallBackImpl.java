/*
 * Local callback whose onCallback does nothing. It gives a Binder object that can be passed as a
 * listener and accepts calls silently.
 */
package com.letv.bbs.db;

/**
 * Callback implementation that ignores every call.
 * 
 */
public class ServiceCallBackImpl extends ServiceCallBackStub {

  @Override
  public void onCallback(String filePath, String blog, int quality) {
    // Intentionally empty.
  }
}
