/*
 * Retry action for the EmptyLayout: it reruns the fragment's loadData, then calls its onDismiss.
 */
package com.letv.bbs.ui;

import android.view.View;

class RetryClickListener implements View.OnClickListener {
  final BaseEmptyFragment fragment;

  RetryClickListener(BaseEmptyFragment baseEmptyFragment) {
    this.fragment = baseEmptyFragment;
  }

  @Override
  public void onClick(View v) {
    fragment.loadData();
    fragment.onDismiss();
  }
}
