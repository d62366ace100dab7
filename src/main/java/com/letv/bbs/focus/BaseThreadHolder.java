/*
 * Holds the text and image views shared by a feed row layout, looking each one up by id once in
 * the constructor so a subclass can refill them on every bind. Subclasses add their own views,
 * implement bind to push one data object into the row, and supply the onClick that the class
 * declares through View.OnClickListener.
 */
package com.letv.bbs.focus;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.letv.bbs.R;
import com.letv.bbs.widget.CircleImageView;

public abstract class BaseThreadHolder implements View.OnClickListener {
    public CircleImageView avatarView;//头像
    public TextView nameText;//名称
    public TextView subjectText;//标题
    public TextView viewsText;//观看数
    public TextView praiseText;//点赞数
    public TextView forumText;//论坛名称
    public ImageView stickIcon;// 标注图标

    /**
     * Every lookup runs against the given row view, and an id that the layout lacks leaves its
     * field null.
     */
    public BaseThreadHolder(View convertView) {
        avatarView = (CircleImageView) convertView.findViewById(com.letv.bbs.R.id.avatar);
        nameText = (TextView) convertView.findViewById(com.letv.bbs.R.id.name);
        subjectText = (TextView) convertView.findViewById(com.letv.bbs.R.id.subject);
        forumText = (TextView) convertView.findViewById(com.letv.bbs.R.id.forum_fname);
        praiseText = (TextView) convertView.findViewById(com.letv.bbs.R.id.praises);
        viewsText = (TextView) convertView.findViewById(com.letv.bbs.R.id.views);
        stickIcon = (ImageView) convertView.findViewById(com.letv.bbs.R.id.stick_icon);
    }

    /**
     * Called for each row shown; the argument type is left to the subclass, which casts it.
     */
    public abstract void bind(Object object);
}
