/*
 * Holds the date, note and picture views of one notice row; imageView stays null for text-only
 * rows.
 */
package com.letv.bbs.adapter;

import android.widget.TextView;

import com.letv.bbs.widget.RoundedImageView;

class NoticeViewHolder {
    TextView dateView;
    RoundedImageView imageView;
    TextView noteView;
}
