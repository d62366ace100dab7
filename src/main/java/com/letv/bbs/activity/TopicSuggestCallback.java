/*
 * Adds server-suggested tags to the create-topic form. With a non-empty list it shows the tag area
 * and looks only at the first two suggestions. It adds each as a "tagid:name" entry in
 * selectedTags with a matching chip view, skipping duplicates and adding nothing once
 * maxTopicCount tags are selected. Each chip's close icon gets a TagRemoveListener that undoes its
 * addition. Failures are only logged.
 */
package com.letv.bbs.activity;

import android.widget.LinearLayout;

import com.letv.bbs.R;
import com.letv.bbs.bean.TopicSuggestBean;
import com.letv.bbs.net.RequestCallBackAdapter;
import com.letv.bbs.utils.LemeLog;
import com.lidroid.xutils.exception.HttpException;

class TopicSuggestCallback extends RequestCallBackAdapter<TopicSuggestBean> {
    final TopicSuggestFocusListener outer;

    TopicSuggestCallback(final TopicSuggestFocusListener listener) {
        super();
        outer = listener;
    }

    @Override
    public void onSuccess(final TopicSuggestBean bean) {
        LemeLog.printI("TopicCreateActivity", "testTopicThreadHistoryTags onSuccess " + bean.data + outer.activity.titleEdit.getText().toString());
        if(bean.data == null || bean.data.size() <= 0) {
        }
        else {
            // The tag area is shown even when both candidates turn out to be duplicates or the
            // limit was already reached.
            outer.activity.setTagsVisible(true);
            int index = 0;
            java.util.Iterator iterator = bean.data.iterator();
            do {
                if(iterator.hasNext()) {
                    Object item = iterator.next();
                    // index counts every suggestion seen, added or not, so only items 0 and 1 are
                    // candidates. With suggestions A, B and C, C is never added, even when A was a
                    // duplicate.
                    int nextIndex = index + 1;
                    // 最多添加前两个推荐标签
                    if(index >= 2 || outer.activity.selectedTags.size() >= TopicCreateActivity.maxTopicCount) {
                        index = nextIndex;
                    }
                    else {
                        index = nextIndex;
                        // Entries take the form tagid:name, so tag 7 named news gives "7:news". An
                        // equal entry that is already present is not added twice.
                        if(outer.activity.selectedTags.contains(((TopicSuggestBean.TopicSuggest)item).tagid + ":" + ((TopicSuggestBean.TopicSuggest)item).name)) {
                        }
                        else {
                            outer.activity.selectedTags.add(((TopicSuggestBean.TopicSuggest)item).tagid + ":" + ((TopicSuggestBean.TopicSuggest)item).name);
                            LinearLayout tagView = outer.activity.tagViewFactory.createTagView(1, ((TopicSuggestBean.TopicSuggest)item).name, outer.activity.tagLayout);
                            tagView.findViewById(R.id.close_icon).setOnClickListener(new TagRemoveListener(this, tagView));
                            // The chip is appended right after its selectedTags entry, so list
                            // positions stay in step with tagLayout children. TagRemoveListener
                            // relies on that.
                            outer.activity.tagLayout.addView(tagView);
                            index = nextIndex;
                        }
                    }
                }
                else {
                    // The loop ends only when the iterator is exhausted, not after two items.
                    break;
                }
            }
            while(true);
        }
    }

    @Override
    public void onFailure(final HttpException error, final String message) {
        LemeLog.printI("TopicCreateActivity", "testTopicThreadHistoryTags onFailure " + error + ", var2: " + message);
    }
}
