package com.letv.bbs.home;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.letv.bbs.activity.PersonalActivity;
import com.letv.bbs.constants.IntentKeys;

/**
 * Opens the personal page of the followed user that was tapped; position 0 is the list header.
 */
class FollowItemClickListener implements AdapterView.OnItemClickListener {

    final FollowMusicPeopleFragment fragment;

    FollowItemClickListener(FollowMusicPeopleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (position > 0 && position - 1 < fragment.allFollows.size()) {
            Intent intent = new Intent(fragment.getContext(), PersonalActivity.class);
            intent.putExtra("user_id", fragment.allFollows.get(position - 1).uid);
            intent.putExtra(IntentKeys.PAGE_TAB, 0);
            fragment.startActivity(intent);
        }
    }
}
