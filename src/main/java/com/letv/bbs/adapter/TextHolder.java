/*
 * Holds one TextView for a row, with a reference to its StatusCommentsAdapter.
 */
package com.letv.bbs.adapter;

import android.widget.TextView;

class TextHolder {
  TextView textView;
  final StatusCommentsAdapter adapter;
  TextHolder(StatusCommentsAdapter statusCommentsAdapter){
    this.adapter=statusCommentsAdapter;
  }
}
