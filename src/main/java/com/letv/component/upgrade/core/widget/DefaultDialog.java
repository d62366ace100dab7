/*
 * Shows the same upgrade prompt with a layout built entirely in code, so it needs only string
 * resources through ResourceUtil. onCreate adds the parts to one 290dp-wide white vertical
 * LinearLayout in a fixed order: title, divider, scrolling description, second divider, confirm
 * and cancel buttons, then the related-app list. It fills them from the UpgradeInfo when one is
 * set. onStart applies the cancelable flag and hides the list area and second divider when there
 * are no related apps. Each button reports 200 or 201 to the listener, if there is one, and then
 * dismisses the dialog.
 */
package com.letv.component.upgrade.core.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.letv.component.upgrade.bean.RelatedAppUpgradeInfo;
import com.letv.component.upgrade.bean.UpgradeInfo;
import com.letv.component.upgrade.utils.ResourceUtil;
import com.letv.component.utils.DebugLog;

import java.util.ArrayList;

public class DefaultDialog extends Dialog {

    /**
     * View ids for the rows built by initListViewItem. DefaultDialogListAdapter finds the checkbox
     * and text by the literal values 3344 and 4455, so these must stay in step with it.
     */
    private final static int LL_ID = 2233;
    private final static int CB_ID = 3344;
    private final static int TV_ID = 4455;

    private TextView desc_tv, relatedTip; //升级提示信息，选中提示信息
    private Button confirm_bt, cancel_bt; //升级按钮， 退出升级按钮
    private ImageView divider;

    /**
     * Read in onStart. The second constructor leaves it false, so that dialog is not cancelled by
     * the back key.
     */
    private boolean cancelable; // 是否可以取消

    private Context context;

    // upgrade info
    UpgradeInfo upgradeInfo;
    // onclick listener
    DefaultDialogListener listener;

    // upgrade apk info
    private ArrayList<RelatedAppUpgradeInfo> needUpgradeList;
    private DefaultDialogListAdapter listAdapter;
    private ListView listView;

    private LinearLayout content;
    private RelativeLayout rl_bottom;

    public DefaultDialog(Context context, UpgradeInfo upgradeInfo, boolean cancelabled, DefaultDialogListener listener) {
        super(context);
        this.context = context;
        this.upgradeInfo = upgradeInfo;
        this.listener = listener;
        this.cancelable = cancelabled;
        // Window features must be requested before content is set, and onCreate sets the content
        // later.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        DebugLog.log("UpgradeUIs", "DefaultDialog");
    }

    /**
     * This constructor leaves upgradeInfo, listener and cancelable unset, so onCreate then shows
     * no upgrade text.
     */
    public DefaultDialog(Context context, int style) {
        super(context, style);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DebugLog.log("UpgradeUIs", "DefaultDialog  onCreate");

        // Root container that every setUp method below adds to. It must exist before they run, and
        // their call order sets the vertical order of the sections.
        content = new LinearLayout(context);
        LayoutParams contentParams = new LayoutParams(dipToPx(context, 290), LayoutParams.WRAP_CONTENT);
        content.setLayoutParams(contentParams);
        content.setOrientation((LinearLayout.VERTICAL));
        content.setBackgroundColor(Color.WHITE);

        setUpTitle();

        setUpDividerOne();

        setUpUpgradeContent();

        setupDividerTwo();

        setUpUpgradeButton();

        setUpUpgradeListView();

        // The view tree is complete before it is set as content. setView and setClickListener then
        // use fields that the setUp methods assigned.
        setContentView(content);

        if (upgradeInfo != null) {
            setView();
        }

        setClickListener();

        // With no UpgradeInfo, the adapter gets null and shows no rows, and onStart hides the list
        // area.
        needUpgradeList = upgradeInfo != null ? upgradeInfo.getNeedUpgradeList() : null;
        listAdapter = new DefaultDialogListAdapter(DefaultDialog.this, needUpgradeList, context);
        listView.setAdapter(listAdapter);

    }

    @Override
    protected void onStart() {
        super.onStart();
        // With false, the back key does not dismiss the dialog, so the user has to pick a button.
        setCancelable(cancelable);
        if (needUpgradeList == null || needUpgradeList.size() < 1) {
            rl_bottom.setVisibility(View.GONE);
            divider.setVisibility(View.GONE);
        }
    }

    private void setView() {

        desc_tv.setText(upgradeInfo.getDesc());
        relatedTip.setText(upgradeInfo.getRelatedInfoString());
        int uptype = upgradeInfo.getUptype();

        confirm_bt.setText(context.getString(ResourceUtil.getStringId(context, "upgrade_now")));
        // uptype 2 labels the cancel button as cancel and uptype 1 labels it as exit; other values
        // leave it without text.
        if (uptype == 2) {// 选择更新
            cancel_bt.setText(context.getString(ResourceUtil.getStringId(context, "upgrade_cancal")));
        } else if (uptype == 1) {// 强制更新
            cancel_bt.setText(context.getString(ResourceUtil.getStringId(context, "upgrade_exit")));
        }

    }

    private void setClickListener() {
        confirm_bt.setOnClickListener(new View.OnClickListener() {
            public void onClick(android.view.View view) {
                if (listener != null) {
                    listener.onClick(200, DefaultDialog.this);
                }
                // Dismisses after the listener returns, whatever the listener did.
                DefaultDialog.this.dismiss();
            };
        });
        cancel_bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(android.view.View view) {
                if (listener != null) {
                    listener.onClick(201, DefaultDialog.this);
                }
                DefaultDialog.this.dismiss();
            }
        });
    }

    /**
     * 建立头部title
     */
    private void setUpTitle() {
        RelativeLayout title = new RelativeLayout(context);
        RelativeLayout.LayoutParams titleparams = new RelativeLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        titleparams.setMargins(dipToPx(context, 10), dipToPx(context, 10),
                dipToPx(context, 10), dipToPx(context, 11));
        title.setLayoutParams(titleparams);

        TextView tvtitle = new TextView(context);
        tvtitle.setText(context.getString(ResourceUtil.getStringId(context, "upgrade_new_version_upgrade")));
        tvtitle.setTextSize(18);
        tvtitle.setGravity(Gravity.CENTER_VERTICAL);
        tvtitle.setTextColor(Color.BLACK);
        RelativeLayout.LayoutParams tvtitleparams = new RelativeLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        tvtitleparams.setMargins(dipToPx(context, 5), 0, 0, 0);
        // -1 is RelativeLayout.TRUE, which turns the rule on.
        tvtitleparams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, -1);

        content.addView(title);
        title.addView(tvtitle, tvtitleparams);

    }

    /**
     * 第一条线
     */
    private void setUpDividerOne() {
        ImageView divider1 = new ImageView(context);
        LayoutParams divider1params = new LayoutParams(LayoutParams.MATCH_PARENT,
                dipToPx(context, 1));
        divider1.setBackgroundDrawable(new ColorDrawable(Color.GRAY));
        content.addView(divider1, divider1params);
    }

    /**
     * 中间升级内容
     */
    private void setUpUpgradeContent() {
        LinearLayout upgradeContent = new LinearLayout(context);
        LinearLayout.LayoutParams upgradeContentParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, dipToPx(context, 110));
        upgradeContentParams.setMargins(dipToPx(context, 19),
                dipToPx(context, 13), dipToPx(context, 19), dipToPx(context, 20));
        upgradeContent.setLayoutParams(upgradeContentParams);
        ScrollView scroll = new ScrollView(context);
        scroll.setFocusable(true);
        scroll.setVerticalScrollBarEnabled(true);
        scroll.setLayoutParams(new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        desc_tv = new TextView(context);
        desc_tv.setTextColor(Color.BLACK);
        // Adds 15 pixels between lines on top of the normal spacing, with the multiplier left at
        // 1.
        desc_tv.setLineSpacing(15f, 1f);
        desc_tv.setTextSize(15);
        scroll.addView(desc_tv);
        upgradeContent.addView(scroll);
        content.addView(upgradeContent);
    }

    /**
     * 第二条线
     */
    private void setupDividerTwo() {
        // Kept in a field, unlike the first divider, so onStart can hide it together with the list
        // area.
        divider = new ImageView(context);
        LayoutParams dividerParams = new LayoutParams(LayoutParams.MATCH_PARENT,
                dipToPx(context, 1));
        ColorDrawable dividercolor = new ColorDrawable(Color.GRAY);
        divider.setBackgroundDrawable(dividercolor);
        content.addView(divider, dividerParams);
    }

    /**
     * 下层的升级、取消按钮
     */
    private void setUpUpgradeButton() {
        LinearLayout btnLayout = new LinearLayout(context);
        LinearLayout.LayoutParams btnLayoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        btnLayoutParams.setMargins(dipToPx(context, 5), dipToPx(context, 20),
                dipToPx(context, 5), dipToPx(context, 10));
        btnLayout.setLayoutParams(btnLayoutParams);
        // A weight sum of 2 with weight 1 on each button splits the row into equal halves; both
        // buttons share one params object.
        btnLayout.setWeightSum(2);
        confirm_bt = new Button(context);
        LinearLayout.LayoutParams btn_confirm_params = new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 1);
        confirm_bt.setHeight(LayoutParams.WRAP_CONTENT);
        confirm_bt.setWidth(LayoutParams.MATCH_PARENT);
        confirm_bt.setTextColor(Color.BLACK);
        confirm_bt.setTextSize(18);
        btnLayout.addView(confirm_bt, btn_confirm_params);
        cancel_bt = new Button(context);
        cancel_bt.setTextColor(Color.BLACK);
        cancel_bt.setHeight(LayoutParams.WRAP_CONTENT);
        cancel_bt.setWidth(LayoutParams.MATCH_PARENT);
        cancel_bt.setTextSize(18);
        btnLayout.addView(cancel_bt, btn_confirm_params);
        content.addView(btnLayout);
    }

    /**
     * 建立列表View
     */
    private void setUpUpgradeListView() {
        // Held in a field so onStart can hide the whole related-app area.
        rl_bottom = new RelativeLayout(context);
        RelativeLayout.LayoutParams rllayoutparams = new RelativeLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        rllayoutparams.setMargins(dipToPx(context, 19), dipToPx(context, 14),
                dipToPx(context, 19), dipToPx(context, 15));

        //RELATED APP
        relatedTip = new TextView(context);
        relatedTip.setTextColor(Color.BLACK);
        relatedTip.setTextSize(15);
        // Id 1 anchors the list below this tip through the BELOW rule further down, so the two
        // values must match.
        relatedTip.setId(1);
        RelativeLayout.LayoutParams tvRelatedParams = new RelativeLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        tvRelatedParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, -1);
        tvRelatedParams.setMargins(dipToPx(context, 5), 0, 0, 0);
        rl_bottom.addView(relatedTip, tvRelatedParams);

        listView = new ListView(context);
        listView.setDividerHeight(1);
        // A zero-alpha cache hint keeps the list background see-through while it scrolls.
        listView.setCacheColorHint(0x000000);
        listView.setDivider(new ColorDrawable(Color.TRANSPARENT));
        listView.setSelector(new ColorDrawable(Color.TRANSPARENT));
        RelativeLayout.LayoutParams lvParams = new RelativeLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lvParams.addRule(RelativeLayout.BELOW, 1);
        rl_bottom.addView(listView, lvParams);

        content.addView(rl_bottom);

    }

    /*
     * dp转成px
     */
    public int dipToPx(Context context, int dip) {
        // 10dp at density 2.0 gives 10 * 2 + 0.5 = 20.5, which is truncated to 20 pixels.
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dip * scale + 0.5f);
    }

    /**
     * ListView Item
     */
    public LinearLayout initListViewItem() {
        // Builds one list row: a horizontal layout holding an unchecked checkbox and a black title
        // text. The row is tagged with LL_ID and its parts with CB_ID and TV_ID, so the adapter
        // can find them.
        LinearLayout mLinearLayout = new LinearLayout(context);
        AbsListView.LayoutParams lp = new AbsListView.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        mLinearLayout.setLayoutParams(lp);
        mLinearLayout.setOrientation(LinearLayout.HORIZONTAL);
        mLinearLayout.setGravity(Gravity.CENTER_VERTICAL);
        mLinearLayout.setId(LL_ID);

        CheckBox c = new CheckBox(context);
        c.setGravity(Gravity.CENTER_VERTICAL);
        c.setChecked(false);
        c.setId(CB_ID);
        mLinearLayout.addView(c);

        TextView txt = new TextView(context);
        txt.setTextColor(Color.BLACK);
        txt.setTextSize(14);
        txt.setGravity(Gravity.CENTER_VERTICAL);
        txt.setId(TV_ID);
        mLinearLayout.addView(txt);

        return mLinearLayout;
    }

    /**
     * Callback shared by both buttons; the Dialog argument is the DefaultDialog that was clicked.
     */
    public interface DefaultDialogListener {
        // resource id 200 for update, 201 for cancelable
        public void onClick(int resourceId, Dialog dialog);
    }
}
