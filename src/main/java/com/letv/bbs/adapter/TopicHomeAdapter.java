/*
 * Shows topic threads in a RecyclerView and picks one of two row layouts per item: three or more
 * images give the image layout, and anything else gives the text layout. onBindViewHolder fills
 * the matching holder. A tap on a row goes to the listener set through setOnItemClickListener. A
 * tap on an avatar or user name opens PersonalActivity for the thread's author through
 * openPersonalPage. Items are stored untyped but cast to TopicThreads when typed and bound, so
 * only TopicThreads may be added.
 */
package com.letv.bbs.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.letv.bbs.R;
import com.letv.bbs.activity.PersonalActivity;
import com.letv.bbs.bean.TopicThreadsBean.TopicThreads;
import com.letv.bbs.bitmap.BitmapHelper;
import com.letv.bbs.constants.IntentKeys;
import com.letv.bbs.utils.DateUtils;

import java.util.ArrayList;
import java.util.List;

public class TopicHomeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final String TAG = "TopicHomeAdapter";

    private static final int TYPE_IMAGE = 0;
    private static final int TYPE_TEXT = 1;

    // 用来存放 item 数据
    private List items = new ArrayList();
    private final LayoutInflater inflater;
    private Context context;
    /**
     * Localized prefix read once from resources and placed before each thread's product name.
     */
    private final String productPrefix;
    OnTopicItemClickListener itemClickListener;

    public TopicHomeAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.productPrefix = context.getString(R.string.product);
    }

    /**
     * Appends to the existing items and redraws the whole list; the elements must be TopicThreads.
     */
    public <T> void addItems(List<T> list) {
        items.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Removes all items and notifies the view.
     */
    public void clear() {
        // Notifies the view only when there was something to remove.
        if (null != items && !items.isEmpty()) {
            items.clear();
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * 重写此方法达到创建不同视图的目的
     */
    @Override
    public int getItemViewType(int position) {
        // Example: a thread with two images is typed TYPE_TEXT and shows only its first image; a
        // thread with three or more is typed TYPE_IMAGE and shows exactly the first three.
        TopicThreads tt = (TopicThreads) items.get(position);
        return (null == tt.images || tt.images.length < 3) ? TYPE_TEXT : TYPE_IMAGE;
    }

    // 创建新的 View item
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only the two type constants arrive here, since getItemViewType returns nothing else; the
        // default branch would return null.
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case TYPE_IMAGE:
                holder = new TopicImageViewHolder(this, inflater.inflate(R.layout.topic_image_item, parent, false));
                break;
            case TYPE_TEXT:
                holder = new TopicTextViewHolder(this, inflater.inflate(R.layout.topic_text_item, parent, false));
                break;
            default:
                break;
        }
        return holder;
    }

    // 根据 position 为 item 绑定对应的数据
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        TopicThreads topicThreads = (TopicThreads) getItem(position);
        // The row listener holds this position, so every bind attaches a new one.
        holder.itemView.setOnClickListener(new TopicItemClickListener(this, position));
        if (holder instanceof TopicImageViewHolder) {
            TopicImageViewHolder _holder = (TopicImageViewHolder) holder;
            BitmapHelper.displayWithTagCheck(context, topicThreads.avatar, ((TopicImageViewHolder) holder).avatar);

            // An empty frame URL hides the frame view, so a reused holder does not keep the
            // previous thread's frame.
            if (!TextUtils.isEmpty(topicThreads.avatar_frame)) {
                _holder.avatarFrame.setVisibility(View.VISIBLE);
                BitmapHelper.displayWithTagCheck(context, topicThreads.avatar_frame, ((TopicImageViewHolder) holder).avatarFrame);
            } else {
                _holder.avatarFrame.setVisibility(View.GONE);
            }
            _holder.username.setText(topicThreads.username);
            _holder.subject.setText(topicThreads.subject);
            // The product label gets the localized prefix only when a product is present;
            // otherwise it is blanked so a reused row shows no stale text.
            _holder.product.setText(TextUtils.isEmpty(topicThreads.product) ? "" : productPrefix + topicThreads.product);
            _holder.comments.setText(String.valueOf(topicThreads.comments));
            _holder.dateline.setText(DateUtils.formatRelativeTime(context, String.valueOf(topicThreads.dateline), 1));
            // These three indexes are in range because TYPE_IMAGE is chosen only for arrays of
            // length three or more.
            BitmapHelper.displayWithTagCheck(context, topicThreads.images[0], _holder.image1);
            BitmapHelper.displayWithTagCheck(context, topicThreads.images[1], _holder.image2);
            BitmapHelper.displayWithTagCheck(context, topicThreads.images[2], _holder.image3);
            _holder.avatar.setOnClickListener(new TopicAvatarClickListener(this, topicThreads));
            _holder.username.setOnClickListener(new TopicNameClickListener(this, topicThreads));
        } else {
            TopicTextViewHolder _holder = (TopicTextViewHolder) holder;
            BitmapHelper.displayWithTagCheck(context, topicThreads.avatar, _holder.avatar);

            if (!TextUtils.isEmpty(topicThreads.avatar_frame)) {
                _holder.avatarFrame.setVisibility(View.VISIBLE);
                BitmapHelper.displayWithTagCheck(context, topicThreads.avatar_frame, ((TopicTextViewHolder) holder).avatarFrame);
            } else {
                _holder.avatarFrame.setVisibility(View.GONE);
            }

            _holder.username.setText(topicThreads.username);
            _holder.subject.setText(topicThreads.subject);
            _holder.product.setText(TextUtils.isEmpty(topicThreads.product) ? "" : productPrefix + topicThreads.product);
            _holder.comments.setText(String.valueOf(topicThreads.comments));
            _holder.dateline.setText(DateUtils.formatRelativeTime(context, String.valueOf(topicThreads.dateline), 1));
            // Text rows may have no images at all, so the single image view is hidden for a null
            // or empty array.
            if (null == topicThreads.images || topicThreads.images.length == 0) {
                _holder.image.setVisibility(View.GONE);
            } else {
                _holder.image.setVisibility(View.VISIBLE);
                BitmapHelper.displayWithTagCheck(context, topicThreads.images[0], _holder.image);
            }
            // In both layouts, avatar and name taps go to openPersonalPage with the author's uid.
            _holder.avatar.setOnClickListener(new TopicCardAvatarClickListener(this, topicThreads));
            _holder.username.setOnClickListener(new TopicCardNameClickListener(this, topicThreads));
        }
    }

    /**
     * Opens the author's page on its first tab. FLAG_ACTIVITY_NEW_TASK lets startActivity work
     * when the stored context is not an Activity.
     */
    void openPersonalPage(String uid) {
        Intent intent = new Intent(context, PersonalActivity.class);
        intent.putExtra("user_id", uid);
        intent.putExtra(IntentKeys.PAGE_TAB, 0);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public void setOnItemClickListener(OnTopicItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
