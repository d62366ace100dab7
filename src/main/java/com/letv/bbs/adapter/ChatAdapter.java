/*
 * Backs a list of chat conversations. addData appends batches of ChatBean rows to an internal list
 * and refreshes the view. getView binds each row's portrait, author, dateline and newest message
 * into an item_chat_list layout. Rows are recycled through a ViewHolder stored in the view's tag,
 * so findViewById runs only when a row is first inflated.
 */
package com.letv.bbs.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.letv.bbs.R;
import com.letv.bbs.fragment.ChatBean;

import java.util.ArrayList;
import java.util.List;

public class ChatAdapter extends BaseAdapter {

    /**
     * Starts empty and only grows, because no method here removes entries; a row's position
     * therefore stays fixed once it has been added.
     */
    private List<ChatBean> chatlist = new ArrayList<ChatBean>();

    public void addData(List<ChatBean> list) {
        // An empty batch is skipped, so it never triggers a refresh.
        if (!list.isEmpty()) {
            chatlist.addAll(list);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return chatlist.size();
    }

    @Override
    public Object getItem(int position) {
        return chatlist.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are tied to list order rather than to the chat
        // itself.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        ChatBean chatbean = (ChatBean) getItem(position);
        if (convertView == null) {
            convertView = View.inflate(parent.getContext(), R.layout.item_chat_list, null);
            holder = new ViewHolder();
            holder.iv_portrait = (ImageView) convertView.findViewById(R.id.iv_chat_portrait);
            holder.tv_nickname = (TextView) convertView.findViewById(R.id.tv_chat_nickname);
            holder.tv_dateline = (TextView) convertView.findViewById(R.id.tv_chat_dateline);
            holder.tv_msg = (TextView) convertView.findViewById(R.id.tv_chat_msg);
            convertView.setTag(holder);
        } else {
            // A recycled row already carries its holder from the first inflation, so the lookups
            // above are not repeated.
            holder = (ViewHolder) convertView.getTag();
        }

        // iconID is used as a drawable resource id and is applied as the background rather than as
        // the image content.
        holder.iv_portrait.setBackgroundResource(chatbean.iconID);
        holder.tv_nickname.setText(chatbean.author);
        holder.tv_dateline.setText(chatbean.dateline);
        holder.tv_msg.setText(chatbean.newestMsg);

        return convertView;
    }

    static class ViewHolder {
        ImageView iv_portrait;
        TextView tv_nickname;
        TextView tv_dateline;
        TextView tv_msg;
    }
}
