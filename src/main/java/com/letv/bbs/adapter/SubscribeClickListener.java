/*
 * Toggles a topic tag's subscription when its button is tapped. The button style, the tag's
 * subscribed flag and its subscriptions count all change at once, before the request is sent. The
 * discussions and subscriptions labels are then redrawn from the tag. The request goes through
 * HttpRequestFactory with a callback built around this listener, and the tag id is afterwards
 * handed to ReportDispatcher.
 */
package com.letv.bbs.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.letv.bbs.R;
import com.letv.bbs.bean.CommonBean;
import com.letv.bbs.bean.TopicTagsBean;
import com.letv.bbs.download.HttpRequestFactory;
import com.letv.bbs.report.ReportDispatcher;

/**
 * 订阅按钮点击监听
 */
class SubscribeClickListener implements View.OnClickListener {
    /**
     * Supplies accountHelper, whose request result is passed to HttpRequestFactory as the
     * request's handler.
     */
    final AttentionRightAdapter host;
    /**
     * Tag record changed in place: its subscribed flag and subscriptions count are rewritten here,
     * so every holder of the same object sees the new values.
     */
    final TopicTagsBean.TopicTags tags;
    final TextView subscribeView;
    final Context context;
    final TextView discussionsView;
    final TextView subscriptionsView;

    SubscribeClickListener(AttentionRightAdapter host, TopicTagsBean.TopicTags tags, TextView subscribeView, Context context, TextView discussionsView, TextView subscriptionsView) {
        this.host = host;
        this.tags = tags;
        this.subscribeView = subscribeView;
        this.context = context;
        this.discussionsView = discussionsView;
        this.subscriptionsView = subscriptionsView;
    }

    @Override
    public void onClick(View view) {
        /* 已订阅-->取消订阅*/
        if (tags.subscribed) {
            subscribeView.setBackground(context.getDrawable(R.drawable.tag_unsubscribed));
            subscribeView.setText(context.getString(R.string.subscribe));
            subscribeView.setTextColor(context.getResources().getColor(R.color.btn_attention_title));
            tags.subscribed = false;
            // subscriptions is kept as a decimal string, so it is parsed, decreased by one and
            // written back; for example "12" becomes "11". A non-numeric value makes
            // Integer.valueOf throw NumberFormatException before any request is sent.
            tags.subscriptions = String.valueOf(Integer.valueOf(tags.subscriptions) - 1);
            discussionsView.setText(context.getString(R.string.tag_card_discussions) + tags.discussions);
            subscriptionsView.setText(context.getString(R.string.tag_card_subscriptions) + tags.subscriptions);
            // The response goes to a TopicUnsubscribeCallback that holds this listener.
            HttpRequestFactory.unsubscribeTopicTag(view.getContext(), host.accountHelper.request(CommonBean.class, new TopicUnsubscribeCallback(this)), tags.tagid);
            /* 添加统计 */
            ReportDispatcher.getInstance(context).setOs(tags.tagid);

        }
        /*取消订阅-->订阅*/
        else {
            subscribeView.setBackground(context.getDrawable(R.drawable.tag_subscribed));
            subscribeView.setText(context.getString(R.string.subscribed));
            subscribeView.setTextColor(context.getResources().getColor(R.color.white));
            tags.subscribed = true;
            // Mirror of the unsubscribe branch, raising the count instead; for example "11"
            // becomes "12".
            tags.subscriptions = String.valueOf(Integer.valueOf(tags.subscriptions) + 1);
            discussionsView.setText(context.getString(R.string.tag_card_discussions) + tags.discussions);
            subscriptionsView.setText(context.getString(R.string.tag_card_subscriptions) + tags.subscriptions);
            // The response goes to a TopicSubscribeCallback that holds this listener.
            HttpRequestFactory.subscribeTopicTag(view.getContext(), host.accountHelper.request(CommonBean.class, new TopicSubscribeCallback(this)), tags.tagid);
            /* 添加统计 */
            ReportDispatcher.getInstance(context).setBuild(tags.tagid);
        }
    }
}
