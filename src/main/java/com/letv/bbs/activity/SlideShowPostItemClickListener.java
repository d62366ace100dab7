/*
 * Treats a tap on the cell just past the last photo as the add button and calls addPicture; taps
 * on photos do nothing. With 3 photos, position 3 adds a picture.
 */
package com.letv.bbs.activity;

import android.view.View;
import android.widget.AdapterView;

public class SlideShowPostItemClickListener implements AdapterView.OnItemClickListener {
    final SlideShowPostActivity activity;
    public  SlideShowPostItemClickListener(SlideShowPostActivity activity){
        this.activity=activity;
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // the item after the last photo
        if (position == activity.photoList.size()) {
            activity.addPicture();
        }
    }
}
