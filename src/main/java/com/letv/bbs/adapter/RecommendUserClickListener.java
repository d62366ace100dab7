/*
 * Opens the profile page, on page tab 0, of the user in the bound row, found in displayList by the
 * position captured at bind. FLAG_ACTIVITY_NEW_TASK lets the start succeed even when the adapter's
 * context is not an Activity.
 */
package com.letv.bbs.adapter;

import android.content.Intent;
import android.view.View;

import com.letv.bbs.activity.PersonalActivity;
import com.letv.bbs.constants.IntentKeys;

class RecommendUserClickListener implements View.OnClickListener{
    final RecommendUserAdapter topicRecommendationAdapter;
    final int par_position;

    RecommendUserClickListener( RecommendUserAdapter topicRecommendationAdapter,int position){
        this.topicRecommendationAdapter=topicRecommendationAdapter;
        this.par_position=position;
    }

    @Override
    public void onClick(View v) {
        Intent personalIntent = new Intent(topicRecommendationAdapter.context, PersonalActivity.class);
        personalIntent.putExtra("user_id",topicRecommendationAdapter.displayList.get(par_position).uid);
        personalIntent.putExtra(IntentKeys.PAGE_TAB, 0);
        personalIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        topicRecommendationAdapter.context.startActivity(personalIntent);
    }
}
