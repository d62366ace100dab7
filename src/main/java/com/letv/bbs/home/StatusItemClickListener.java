/*
 * Opens the picture detail screen for a tapped status in AusleseFragment's list, passing the
 * status's stid under "replay_all".
 */
package com.letv.bbs.home;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.letv.bbs.activity.SlidePictureDetalisActivity;

public class StatusItemClickListener implements AdapterView.OnItemClickListener {
    final AusleseFragment fragment;

    public StatusItemClickListener(AusleseFragment fragment){
        this.fragment = fragment;
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // A null list or an item with a null or empty stid is ignored; the position is used as the
        // list index with no header offset.
        if (fragment.statusList != null && !TextUtils.isEmpty(fragment.statusList.get(position).stid)) {
            Intent intent = new Intent(fragment.getActivity(), SlidePictureDetalisActivity.class);
            intent.putExtra("replay_all", fragment.statusList.get(position).stid);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            fragment.startActivity(intent);
        }
    }
}
