package com.letv.bbs.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.letv.bbs.ResourceIds;
import com.letv.bbs.widget.CircleImageView;

/**
 * Reply row holder. The fields with suffixes 2 and 3 avoid hiding the base name, time and avatar.
 */
class ReplyViewHolder extends BaseFeedViewHolder {

    final FeedAdapter adapter3;
    CircleImageView avatar3;
    TextView content;
    View divider;
    RelativeLayout footer;
    TextView likeCount;
    TextView location;
    TextView name2;
    CircleImageView replyAvatar;
    TextView time2;

    ReplyViewHolder(FeedAdapter adapter, View convertView) {
        super(adapter, convertView);
        this.adapter3 = adapter;
        avatar3 = (CircleImageView) convertView.findViewById(ResourceIds.id.reply_item_avatar);
        name2 = (TextView) convertView.findViewById(ResourceIds.id.reply_name);
        time2 = (TextView) convertView.findViewById(ResourceIds.id.reply_time);
        content = (TextView) convertView.findViewById(ResourceIds.id.content);
        likeCount = (TextView) convertView.findViewById(ResourceIds.id.like_count);
        // location is bound to the id date, not to a location id.
        location = (TextView) convertView.findViewById(ResourceIds.id.date);
        divider = convertView.findViewById(ResourceIds.id.divider);
        footer = (RelativeLayout) convertView.findViewById(ResourceIds.id.footer);
        replyAvatar = (CircleImageView) convertView.findViewById(ResourceIds.id.reply_avatar);
    }
}
