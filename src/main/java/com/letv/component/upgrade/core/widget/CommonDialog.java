/*
 * Shows an upgrade prompt inflated from a caller-supplied layout resource: a title, a description
 * whose box height depends on its line count, confirm and cancel buttons, and a checkbox list of
 * related apps. onCreate finds the views by resource name through ResourceUtil, fills them from
 * the UpgradeInfo, wires the buttons and attaches a CommonDialogListAdapter over the info's
 * need-upgrade list. onStart then applies the cancelable flag and hides the related-app section
 * when that list is null or empty. Button presses only report code 200 or 201 to the
 * CommonDialogListener, and the dialog does not dismiss itself.
 */
package com.letv.component.upgrade.core.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.letv.component.upgrade.bean.RelatedAppUpgradeInfo;
import com.letv.component.upgrade.bean.UpgradeInfo;
import com.letv.component.upgrade.utils.ResourceUtil;

import java.util.ArrayList;

public class CommonDialog extends Dialog {

    private TextView upgrade_title, desc_tv, relatedTip; //版本名称, 升级提示信息，选中提示信息
    private Button confirm, cancel; //升级按钮， 退出升级按钮

    private ImageView divider;

    private boolean cancelable; // 是否可以取消

    /**
     * Layout resource passed to setContentView; it must define every view name that findView looks
     * up.
     */
    private int viewLayout;
    private Context context;

    // upgrade info
    UpgradeInfo upgradeInfo;
    // onclick listener
    CommonDialogListener listener;

    // upgrade apk info
    private ArrayList<RelatedAppUpgradeInfo> needUpgradeList;
    private CommonDialogListAdapter listAdapter;
    private ListView related_app_list;
    private RelativeLayout rl_center;
    private LinearLayout upgrade_ll_content;
    /**
     * Running match count that countStr adds to on each recursive call.
     */
    private int counter = 0;
    /**
     * Checkbox state for related-app rows when relatedcheck is 0; CommonDialogListAdapter reads
     * it.
     */
    public static final boolean DEFAULT_STATE = false;

    public CommonDialog(Context context, UpgradeInfo upgradeInfo, int viewLayout, int style, boolean cancelabled, CommonDialogListener listener) {
        super(context, style);
        this.context = context;
        this.viewLayout = viewLayout;
        this.upgradeInfo = upgradeInfo;
        this.listener = listener;
        this.cancelable = cancelabled;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView adds content, so this call comes
        // first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(viewLayout);
        findView();

        setView();

        setClickListener();

        // The adapter needs this list, and onStart reads the same field to decide whether to hide
        // the related-app section; Android runs onCreate before the first onStart.
        needUpgradeList = upgradeInfo.getNeedUpgradeList();
        listAdapter = new CommonDialogListAdapter(CommonDialog.this, needUpgradeList, context);
        related_app_list.setAdapter(listAdapter);

    }

    @Override
    protected void onStart() {
        super.onStart();
        // With false, the back key does not dismiss the dialog, so the user has to pick a button.
        setCancelable(cancelable);
        if (needUpgradeList == null || needUpgradeList.size() < 1) {
            rl_center.setVisibility(View.GONE);
            divider.setVisibility(View.GONE);
        }
    }

    private void findView() {
        // Views are found by resource name through ResourceUtil, so viewLayout must contain each
        // of these names.
        upgrade_title = (TextView) findViewById(ResourceUtil.getId(context, "upgrade_title"));
        desc_tv = (TextView) findViewById(ResourceUtil.getId(context, "upgrade_desc_tv"));
        upgrade_ll_content = (LinearLayout) findViewById(ResourceUtil.getId(context, "upgrade_ll_content"));
        rl_center = (RelativeLayout) findViewById(ResourceUtil.getId(context, "upgrade_rl_center"));
        related_app_list = (ListView) findViewById(ResourceUtil.getId(context, "upgrade_related_app_list"));

        confirm = (Button) findViewById(ResourceUtil.getId(context, "upgrade_confirm"));
        cancel = (Button) findViewById(ResourceUtil.getId(context, "upgrade_cancel"));
        divider = (ImageView) findViewById(ResourceUtil.getId(context, "upgrade_iv_divider_two"));
        relatedTip = (TextView) findViewById(ResourceUtil.getId(context, "upgrade_tv_tip"));

    }

    private void setView() {

        String title = upgradeInfo.getTitle();
        // A blank or whitespace-only title keeps the layout's own title text.
        if (title != null && !"".equalsIgnoreCase(title.trim())) {
            upgrade_title.setText(new StringBuilder(title).toString());
        }
        int line = 4;
        // With fewer than four newlines the content box wraps its text and has a 10dp bottom
        // margin; with four or more it gets a fixed 142dp height and a 25dp bottom margin. For
        // example, "a\nb\nc" has two newlines and wraps, while five lines of text have four
        // newlines and use the fixed box.
        if (countStr(upgradeInfo.getDesc(), "\n") < line) {
            LayoutParams desc = new LayoutParams(
                    LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            desc.setMargins(dipToPx(context, 15), dipToPx(context, 13),
                    dipToPx(context, 15), dipToPx(context, 10));
            upgrade_ll_content.setLayoutParams(desc);
        } else {
            LayoutParams desc = new LayoutParams(
                    LayoutParams.MATCH_PARENT, dipToPx(context, 142));
            desc.setMargins(dipToPx(context, 15), dipToPx(context, 13),
                    dipToPx(context, 15), dipToPx(context, 25));
            upgrade_ll_content.setLayoutParams(desc);
        }

        desc_tv.setText(upgradeInfo.getDesc());
        relatedTip.setText(upgradeInfo.getRelatedInfoString());
        int uptype = upgradeInfo.getUptype();

        confirm.setText(context.getString(ResourceUtil.getStringId(context, "upgrade_now")));
        // uptype 2 labels the cancel button as cancel and uptype 1 labels it as exit; any other
        // value leaves the layout's own label.
        if (uptype == 2) {// 选择更新
            cancel.setText(context.getString(ResourceUtil.getStringId(context, "upgrade_cancal")));
        } else if (uptype == 1) {// 强制更新
            cancel.setText(context.getString(ResourceUtil.getStringId(context, "upgrade_exit")));
        }

    }

    /**
     * 计算指定字符串包含的数量
     */
    public int countStr(String str, String target) {
        // Counts by recursion. Each match adds one to counter, and the call repeats on the text
        // after that match. For "a\nb\nc" with "\n", the first newline adds 1 and recursion
        // continues on "b\nc", which adds 1 more, then "c" stops it. The result is counter's
        // value, which is 2 if it began at 0.
        if (str.indexOf(target) == -1) {
            return 0;
        } else if (str.indexOf(target) != -1) {
            counter++;
            countStr(str.substring(str.indexOf(target) + target.length()), target);
            return counter;
        }
        return 0;
    }

    private void setClickListener() {
        confirm.setOnClickListener(new View.OnClickListener() {
            public void onClick(android.view.View view) {
                // 200 means confirm; the dialog stays open unless the listener dismisses it.
                listener.onClick(200, CommonDialog.this);
            };
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(android.view.View view) {
                // 201 means cancel or exit, depending on the label that uptype chose.
                listener.onClick(201, CommonDialog.this);
            };
        });
    }

    /*
     * dp转成px
     */
    public int dipToPx(Context context, int dip) {
        // Rounds to the nearest pixel: 15dp at density 1.5 gives 15 * 1.5 + 0.5 = 23.
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dip * scale + 0.5f);
    }

    /**
     * Callback shared by both buttons; the Dialog argument is the CommonDialog that was clicked.
     */
    public interface CommonDialogListener {
        // resource id 200 for update, 201 for cancelable
        public void onClick(int resourceId, Dialog dialog);
    }

}
