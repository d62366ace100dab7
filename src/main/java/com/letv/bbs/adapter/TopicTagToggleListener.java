/*
 * Handles a tap on one recommended-topic row. It toggles the tag's isClick flag, the check view's
 * selected state and the row's entry in the adapter's tagIdMap, then passes the map to the
 * adapter's listener. When a row becomes checked and overflow tags remain, the row is removed and
 * a copy of the first overflow tag is inserted at index 4. That overflow tag is then dropped, and
 * its id and name are reported to ReportDispatcher.
 */
package com.letv.bbs.adapter;

import android.view.View;

import com.letv.bbs.bean.TopicTagsBean;
import com.letv.bbs.report.ReportDispatcher;
import com.letv.bbs.utils.LemeLog;

class TopicTagToggleListener implements View.OnClickListener {
    final RecommendTopicAdapter adapter;
    /**
     * Captured at bind time; the adapter's range-change notices rebind rows, which creates a
     * listener with the current position.
     */
    final int position ;
    final TopicViewHolder holder;
    TopicTagToggleListener(RecommendTopicAdapter adapter, int position, TopicViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        LemeLog.printD("TopicRecommendationAdapter","position"+position);
        if(adapter.tags.get(position).isClick){
            //这里是未选中状态
            adapter.tags.get(position).isClick = false;
            holder.check.setSelected(false);
            adapter.tagIdMap.put(position, adapter.tags.get(position).tagid);
            LemeLog.printD("TopicRecommendationAdapter", "tagidMap:" + adapter.tagIdMap);
            adapter.listener.onTagIdsChanged(adapter.tagIdMap);
        }else{
            //这里是选中状态
            adapter.tags.get(position).isClick = true;
            holder.check.setSelected(true);
            adapter.tagIdMap.remove(position);
            adapter.listener.onTagIdsChanged(adapter.tagIdMap);
            LemeLog.printD("TopicRecommendationAdapter", "tagidMap:" + adapter.tagIdMap);
            String tagId = "";
            String tagName = "";

            //加一个tag
            if(adapter.overflowTags != null && adapter.overflowTags.size() > 0) {
                // Index 4 is the end of the list when five rows were shown: tapping row 1 of rows
                // 0–4 leaves four rows, and the copy becomes row 4.
                adapter.removeTag(position);
                TopicTagsBean.TopicTags addTag = new TopicTagsBean.TopicTags();
                addTag.subscribed = adapter.overflowTags.get(0).subscribed;
                addTag.tagid = adapter.overflowTags.get(0).tagid;
                addTag.name = adapter.overflowTags.get(0).name;
                addTag.icon = adapter.overflowTags.get(0).icon;
                addTag.discussions = adapter.overflowTags.get(0).discussions;
                addTag.subscriptions = adapter.overflowTags.get(0).subscriptions;
                addTag.title = adapter.overflowTags.get(0).title;
                addTag.image = adapter.overflowTags.get(0).image;
                addTag.tdefault = adapter.overflowTags.get(0).tdefault;
                addTag.catid = adapter.overflowTags.get(0).catid;
                addTag.catname = adapter.overflowTags.get(0).catname;
                adapter.addTag(addTag, 4);
                tagId = addTag.tagid;
                tagName = addTag.name;
                adapter.removeOverflowTag(0);
            }
            // Without overflow tags, the reported pair is two empty strings.
            ReportDispatcher.getInstance(adapter.context).putMetaPair(tagId, tagName);
        }
    }
}
