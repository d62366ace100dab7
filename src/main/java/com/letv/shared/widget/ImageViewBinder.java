/*
 * Binds SimpleAdapter data into ImageViews and accepts either a Drawable or an Integer resource
 * id.
 */
package com.letv.shared.widget;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.SimpleAdapter;

class ImageViewBinder implements SimpleAdapter.ViewBinder {

    final BottomSheet sheet;

    ImageViewBinder(BottomSheet sheet) {
        this.sheet = sheet;
    }

    @Override
    public boolean setViewValue(View view, Object data,
                                String textRepresentation) {
        // Returning true claims the binding for every ImageView, even when the data is neither
        // type and the image stays unchanged. Returning false for other views lets SimpleAdapter
        // apply its own binding.
        if ((view instanceof ImageView)) {
            ImageView iv = (ImageView) view;
            if ((data instanceof Drawable)) {
                iv.setImageDrawable((Drawable) data);
            } else if ((data instanceof Integer)) {
                iv.setImageResource(((Integer) data).intValue());
            }
            return true;
        }
        return false;
    }
}
