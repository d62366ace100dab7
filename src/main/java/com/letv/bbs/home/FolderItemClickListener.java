/*
 * Reacts to a row tap in the folder popup by marking that row selected in the folder adapter and
 * scheduling FolderSelectRunnable to apply the choice.
 */
package com.letv.bbs.home;

import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;

/**
 * 顶部图片分类选择的Listener
 */
class FolderItemClickListener implements AdapterView.OnItemClickListener {
    final MultiImageSelectorFragment fragment;

    FolderItemClickListener(MultiImageSelectorFragment fragment) {

        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
        fragment.folderAdapter.setSelected(position);

        // A Handler built without a looper argument binds to the calling thread, so the runnable
        // runs on the same thread as this click, 100 ms later.
        Handler handler = new Handler();
        Runnable r = new FolderSelectRunnable(this, position, parent);
        handler.postDelayed(r, 100);//延时100ms
    }
};
