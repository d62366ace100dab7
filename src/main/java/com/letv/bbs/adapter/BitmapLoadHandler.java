/*
 * Hands a loaded bitmap, with the row's image view, to the adapter's applyBitmapInBackground; the
 * Drawable argument is ignored.
 */
package com.letv.bbs.adapter;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.letv.bbs.bitmap.BitmapCallback;

class BitmapLoadHandler implements BitmapCallback {
    final SameCityAdapter outer;
    final ArticleViewHolder holder;

    BitmapLoadHandler(SameCityAdapter adapter, ArticleViewHolder viewHolder) {
        outer = adapter;
        holder = viewHolder;
    }

    @Override
    public void onBitmapReady(Bitmap bitmap, Drawable drawable) {
        outer.applyBitmapInBackground(holder.image,bitmap);
    }
}
