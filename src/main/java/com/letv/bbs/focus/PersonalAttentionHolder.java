/*
 * Binds a follow button and a chat button for one target user. bind shows one of the two labels
 * according to hasFollowed and attaches a single AttentionClickListener, which reads targetUid,
 * context and followText back from this holder and calls follow or unfollow. Each request goes
 * through DetectionManager.request with a callback that keeps this holder, and
 * FollowCreateCallback switches the labels when a follow succeeds.
 */
package com.letv.bbs.focus;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.letv.bbs.R;
import com.letv.bbs.bean.CommonBean;
import com.letv.bbs.download.HttpRequestFactory;
import com.letv.bbs.manager.DetectionManager;

public class PersonalAttentionHolder {

    private final static String TAG = "PersonalAttentionHolder";
    String targetUid;
    Context context;

    TextView followText;
    TextView followedText;

    private View rootView;

    private View followView;
    private View chatView;
    /**
     * One listener serves both buttons and tells them apart by view id.
     */
    private View.OnClickListener clickListener = new AttentionClickListener(this);

    public PersonalAttentionHolder(View rootView) {
        this.rootView = rootView;
        this.context = rootView.getContext();

        followView = rootView.findViewById(R.id.attention_btn);
        chatView = rootView.findViewById(R.id.chat_btn);
        followText = (TextView) rootView.findViewById(R.id.follow_text);
        followedText = (TextView) rootView.findViewById(R.id.followed_text);
    }

    public View getRootView() {
        return rootView;
    }

    public void bind(String uid, boolean hasFollowed) {
        // Kept for the click listener, which passes it to follow, unfollow or the chat screen;
        // bind must run before any tap.
        targetUid = uid;
        if (hasFollowed) {
            followText.setVisibility(View.GONE);
            followedText.setVisibility(View.VISIBLE);
        } else {
            followText.setVisibility(View.VISIBLE);
            followedText.setVisibility(View.GONE);
        }
        followView.setOnClickListener(clickListener);
        chatView.setOnClickListener(clickListener);
    }

    /**
     * 申请关注
     */
    final void follow(String targetId) {
        final DetectionManager manager = DetectionManager.getInstance(context);
        // FollowCreateCallback switches to the followed label on success, so the next tap calls
        // unfollow.
        HttpRequestFactory.createFollow(context,
                manager.request(CommonBean.class, new FollowCreateCallback(this)), targetId);
    }

    /**
     * 取消关注
     */
    final void unfollow(String targetId) {
        final DetectionManager manager = DetectionManager.getInstance(context);
        // The reply goes to UserFollowCallback, which also receives this holder.
        HttpRequestFactory.destroyFollow(context,
                manager.request(CommonBean.class, new UserFollowCallback(this)), targetId);
    }

}
