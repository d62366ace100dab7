/*
 * A compound header that shows a group's icon, title, founding date, description, member count and
 * moderator grid. Each constructor stores the context and inflates the layout into this view, so
 * the setters can write straight into the child views. Each setter fills in one field, and the
 * *_KEY constants are not read here.
 */
package com.letv.bbs.widget;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.letv.bbs.R;
import com.letv.bbs.adapter.ModeratorAdapter;
import com.letv.bbs.bean.SubCateInfoBean;
import com.letv.bbs.bitmap.BitmapHelper;
import com.letv.bbs.utils.DateUtils;

public class GroupInfo extends LinearLayout {
    private static final String TAG = "GroupInfo";
    public static final String ICON_KEY = "group_ICON";
    public static final String NAME_KEY = "group_name";
    public static final String DATELINE_KEY = "group_dateline";
    public static final String DESCRIPTION_KEY = "group_description";
    public static final String MODERATORS_KEY = "group_moderators";

    /**
     * Kept for string formatting and for building the moderator adapter.
     */
    private Context context = null;
    private CircleImageView groupIcon = null;
    private TextView titleView = null;
    private TextView datelineView = null;
    private TextView descriptionView = null;
    private TextView memberNumView = null;
    private GridView moderatorGrid = null;

    public GroupInfo(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews();
    }

    public GroupInfo(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    public GroupInfo(Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    private void initViews() {
        // The layout is inflated with this view as its parent, so its children become children of
        // this LinearLayout.
        final LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.plate_info_layout, this);
        groupIcon = (CircleImageView) findViewById(R.id.group_icon);
        titleView = (TextView) findViewById(R.id.group_title);
        datelineView = (TextView) findViewById(R.id.group_date_line);
        descriptionView = (TextView) findViewById(R.id.group_description);
        memberNumView = (TextView) findViewById(R.id.group_member_number);
        moderatorGrid = (GridView) findViewById(R.id.group_settings_grid);
    }

    public void setGroupIcon(int resId) {
        groupIcon.setImageResource(resId);
    }

    public void setGroupIcon(String url) {
        BitmapHelper.display(groupIcon, url);
    }

    public void setGroupTitle(int titleStrId) {
        titleView.setText(titleStrId);
    }

    public void setGroupTitle(String title) {
        titleView.setText(title);
    }

    public void setGroupDateline(String dateline) {
        // The raw timestamp is formatted by DateUtils with a null second argument, and the result
        // fills the "established from" format string.
        datelineView.setText(context.getString(R.string.forum_group_established_from_1, DateUtils.formatTimestamp(dateline, null)));
    }

    public void setGroupDescription(String description) {
        // An empty or null description leaves the previous text in place. Non-empty text is read
        // as HTML, so tags are rendered rather than shown.
        if (!TextUtils.isEmpty(description))
            descriptionView.setText(Html.fromHtml(description));
    }

    public void setGroupMemberNum(String num) {
        // The count string goes into the format resource as given, with no number parsing.
        memberNumView.setText(context.getString(R.string.forum_membership_1, num));
    }

    public void setGroupModerators(SubCateInfoBean.SubCateInfo.Moderator[] moderators) {
        // A null or empty array leaves any earlier adapter on the grid.
        if (moderators != null && moderators.length > 0) {
            ModeratorAdapter adapter = new ModeratorAdapter(context, moderators);
            moderatorGrid.setAdapter(adapter);
        }
    }

}
