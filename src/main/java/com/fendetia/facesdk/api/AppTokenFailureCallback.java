/*
 * Failure listener called without arguments, both by the error handler and for non-200 token
 * replies.
 */
package com.fendetia.facesdk.api;

public interface AppTokenFailureCallback {
  void onFailure();
}
