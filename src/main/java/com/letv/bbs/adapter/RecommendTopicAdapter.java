/*
 * Shows up to five recommended topic tags per load in a RecyclerView and keeps the rest of that
 * load in overflowTags as replacements. tagIdMap maps row positions to the tag ids of rows whose
 * isClick flag is false, and the listener gets the whole map each time it changes.
 * TopicTagToggleListener edits these lists and the map directly. The listener must be set before
 * rows bind, because binding a row with isClick false calls it.
 */
package com.letv.bbs.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.letv.bbs.ResourceIds;
import com.letv.bbs.bean.TopicTagsBean;
import com.letv.bbs.bitmap.BitmapHelper;
import com.letv.bbs.utils.LemeLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class  RecommendTopicAdapter extends RecyclerView.Adapter<TopicViewHolder>{
    private final String TAG = "TopicRecommendationAdapter";
    List<TopicTagsBean.TopicTags> tags = new ArrayList<>();
    List<TopicTagsBean.TopicTags> overflowTags = new ArrayList<>();
    /**
     * Replaced by the whole list, overflow included, on each non-empty addData call.
     */
    public List<TopicTagsBean.TopicTags> allTags = new ArrayList<>();
    HashMap<Integer,String> tagIdMap = new HashMap<>();
    Context context;
    OnTagIdsChangedListener listener;

    public RecommendTopicAdapter(Context context){
        this.context = context;
    }

    /**
     * position must be within 0..tags.size() or addAll throws. An 8-tag list puts tags 0–4 in at
     * position and appends tags 5–7 to overflowTags, which is never cleared here.
     */
    public void addData(List<TopicTagsBean.TopicTags> list,int position) {
        if(list != null && list.size() > 0){
            if (list.size() > 5) {
                tags.addAll(position, list.subList(0,5));
                overflowTags.addAll(list.subList(5,list.size()));
            }else {
                tags.addAll(position, list);
            }
            if (allTags != null && allTags.size() > 0) {
                allTags.clear();
            }

            allTags.addAll(list);
            // All the rows added, up to five, are announced as inserted.
            notifyItemRangeInserted(position, Math.min(list.size(), 5));
        }
        LemeLog.printD(TAG,"addData:="+(list == null ? 0 : list.size()));
    }

    /**
     * The range change makes later rows rebind, so their click listeners get their shifted
     * positions.
     */
    public void removeTag(int position) {
        tags.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, tags.size() - position);
    }

    /**
     * With 0, as the toggle listener passes, the range change rebinds every visible row.
     */
    public void removeOverflowTag(int position){
        overflowTags.remove(position);
        notifyItemRangeChanged(position, tags.size() - position);
    }

    /**
     * The tag is inserted into tags at position, where the notifications announce it.
     */
    public void addTag(TopicTagsBean.TopicTags tag, int position) {
        // A null tag is ignored.
        if (tag != null){
            tags.add(position, tag);
            notifyItemInserted(position);
            notifyItemRangeChanged(position, tags.size() - position);
        }
    }

    @Override
    public TopicViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(ResourceIds.layout.item_recommendation_topic2, parent, false);
        return new TopicViewHolder(this, view);
    }

    @Override
    public void onBindViewHolder(final TopicViewHolder hodler, final int position) {
        // This position stays fixed until the row rebinds.
        hodler.itemView.setOnClickListener(new RecommendTopicClickListener(this, position));

        BitmapHelper.displayWithTagCheck(context, tags.get(position).icon, hodler.icon);
        hodler.name.setText(tags.get(position).name);
        hodler.discussions.setText(context.getString(ResourceIds.string.topic_discussions,
                tags.get(position).discussions));
        hodler.subscriptions.setText(context.getString(ResourceIds.string.topic_subscriptions,
                tags.get(position).subscriptions));

        // Checked rows stay out of tagIdMap, and every other row is put under its position.
        if(tags.get(position).isClick){
            hodler.check.setSelected(true);
        }else {
            hodler.check.setSelected(false);
            tagIdMap.put(position,tags.get(position).tagid);
            LemeLog.printD(TAG,"tagidMap:"+tagIdMap);
            listener.onTagIdsChanged(tagIdMap);
        }

        hodler.container.setOnClickListener(new  TopicTagToggleListener(this,position,hodler));
    }

    @Override
    public int getItemCount() {
        return tags.size();
    }

    public void setOnTagIdsChangedListener(OnTagIdsChangedListener listener){
        this.listener = listener;
    }
}
