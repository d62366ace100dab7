/*
 * Closes the StatusCommentsAdapter's shared action dialog; it is the delete dialog's second
 * button, so nothing is deleted.
 */
package com.letv.bbs.adapter;

import android.view.View;

class CancelClickListener implements View.OnClickListener {
  final StatusCommentsAdapter adapter;
  CancelClickListener(StatusCommentsAdapter statusCommentsAdapter){
    this.adapter=statusCommentsAdapter;
  }

  @Override
  public void onClick(View v) {
    adapter.actionDialog.dismiss();
  }
}
