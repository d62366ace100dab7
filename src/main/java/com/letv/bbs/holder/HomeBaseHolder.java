/*
 * Base for home feed row holders: it finds the author, subject, forum, reply and view-count views
 * in a row and gets the shared BitmapUtils. Subclasses add their own views, bind a data object in
 * initView and handle clicks as the row's OnClickListener.
 */
package com.letv.bbs.holder;

import android.view.View;
import android.widget.TextView;

import com.letv.bbs.R;
import com.letv.bbs.bitmap.BitmapHelp;
import com.letv.bbs.widget.CircleImageView;
import com.lidroid.xutils.BitmapUtils;

public abstract class HomeBaseHolder implements View.OnClickListener {
    public CircleImageView iv_avatar;
    public TextView tv_author;
    public TextView tv_subject;
    public TextView tv_fname;
    public TextView tv_replies;
    public TextView tv_views;
    public BitmapUtils bitmapUtils;

    public HomeBaseHolder(View convertView){
        iv_avatar = (CircleImageView) convertView.findViewById(R.id.iv_avatar);
        tv_author = (TextView) convertView.findViewById(R.id.tv_author);
        tv_subject = (TextView) convertView.findViewById(R.id.tv_subject);
        tv_fname = (TextView) convertView.findViewById(R.id.tv_fname);
        tv_replies = (TextView) convertView.findViewById(R.id.tv_replies);
        tv_views = (TextView) convertView.findViewById(R.id.tv_views);
        bitmapUtils= BitmapHelp.getBitmapUtils();
    }
    /**
     * Takes an untyped object; each subclass casts it to the bean type its row shows.
     */
    public abstract void initView(Object obj);

}
