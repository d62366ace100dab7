/*
 * Opens the personal page of a collected post's author when its view is tapped, passing the
 * author's uid under the "user_id" extra. The activity is started from the tapped view's context,
 * so the listener holds no context of its own.
 */
package com.letv.bbs.adapter;

import android.content.Intent;
import android.view.View;

import com.letv.bbs.activity.PersonalActivity;
import com.letv.bbs.bean.UserFavoritesBean;
import com.letv.bbs.utils.LemeLog;

class CollectionUserClickListener implements View.OnClickListener {
    final UserFavoritesBean.UserFavorites userFavorites;
    final MyCollectionAdapter myCollectionAdapter;

    CollectionUserClickListener(MyCollectionAdapter myCollectionAdapter, UserFavoritesBean.UserFavorites userFavorites) {
        this.myCollectionAdapter = myCollectionAdapter;
        this.userFavorites = userFavorites;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(v.getContext(), PersonalActivity.class);
        intent.putExtra("user_id", userFavorites.uid);
        LemeLog.printD("MyCollectionAdapter", "image uid: " + userFavorites.uid);
        v.getContext().startActivity(intent);
    }
}
