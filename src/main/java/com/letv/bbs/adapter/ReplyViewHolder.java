/*
 * Row holder for reply feeds. It adds two reply avatars, a name, time, content, like count,
 * location, divider and footer to the shared header views.
 */
package com.letv.bbs.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.letv.bbs.ResourceIds;
import com.letv.bbs.widget.CircleImageView;

/**
 * Reply row holder. The reply fields are named apart so as not to hide the base name, time, avatar.
 */
class ReplyViewHolder extends BaseFeedViewHolder {

    final FeedAdapter feedAdapter;
    CircleImageView replyItemAvatar;
    TextView content;
    View divider;
    RelativeLayout footer;
    TextView likeCount;
    TextView location;
    TextView replyName;
    CircleImageView replyAvatar;
    TextView replyTime;

    ReplyViewHolder(FeedAdapter adapter, View convertView) {
        super(adapter, convertView);
        this.feedAdapter = adapter;
        // Two separate avatars are looked up: reply_item_avatar here and reply_avatar below.
        replyItemAvatar = (CircleImageView) convertView.findViewById(ResourceIds.id.reply_item_avatar);
        replyName = (TextView) convertView.findViewById(ResourceIds.id.reply_name);
        replyTime = (TextView) convertView.findViewById(ResourceIds.id.reply_time);
        content = (TextView) convertView.findViewById(ResourceIds.id.content);
        likeCount = (TextView) convertView.findViewById(ResourceIds.id.like_count);
        // The location text is read from the generic date id.
        location = (TextView) convertView.findViewById(ResourceIds.id.date);
        divider = convertView.findViewById(ResourceIds.id.divider);
        footer = (RelativeLayout) convertView.findViewById(ResourceIds.id.footer);
        replyAvatar = (CircleImageView) convertView.findViewById(ResourceIds.id.reply_avatar);
    }
}
