/*
 * Lists sub-groups with an icon, a name, a description and a join/leave toggle whose selected
 * state follows userlevel, where "-1" means not joined. A tap on the toggle sends a logged-out
 * user to LoginActivity. Otherwise it registers one join/leave listener with the CateManager
 * singleton. If the network is available, it then either requests a join directly or asks for
 * confirmation before leaving through showAlertDialog. The callbacks update userlevel in
 * subCateList and the toggle of the last clicked holder. The click path and the dialog share state
 * through manager, fid and activeListen, so showAlertDialog relies on a preceding click.
 */
package com.letv.bbs.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.letv.bbs.R;
import com.letv.bbs.activity.GroupSecondActivity;
import com.letv.bbs.activity.LoginActivity;
import com.letv.bbs.bean.SubCateBean;
import com.letv.bbs.bitmap.BitmapHelp;
import com.letv.bbs.ui.DialogBuilder;
import com.letv.bbs.http.HttpNet;
import com.letv.bbs.http.HttpRequestFactory;
import com.letv.bbs.manager.CateManager;
import com.letv.bbs.utils.AccountUtil;
import com.letv.bbs.utils.LemeLog;
import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.exception.HttpException;

import java.util.ArrayList;
import java.util.List;

public class GroupAdapter extends BaseAdapter {

    private Context context;

    /**
     * Held by reference from the caller and changed in place by addData and by the join/leave
     * callbacks.
     */
    private List<SubCateBean.SubCate> subCateList;
    /**
     * addData appends to subCateList, which getCount and getView read.
     */
    private List<SubCateBean.SubCate> totalLiat = new ArrayList<SubCateBean.SubCate>();
    private CateManager manager;
    /**
     * fid of the last row clicked while logged in and online; showAlertDialog parses it for the
     * leave request.
     */
    private String fid;
    /**
     * The activity, used for the login check, for starting LoginActivity and for the dialog.
     * context is used for inflation, network checks, requests and the manager.
     */
    private Context mContext;
    /**
     * Created on the first logged-in click and kept afterwards, so later clicks do not register
     * further listeners with the manager.
     */
    private CateManager.JoinOrOutCateListener joinOrOutListener;
    /**
     * Listener of the most recent click; the shared joinOrOutListener reads its holder and
     * position.
     */
    private GroupAdapterListen activeListen;

    public GroupAdapter(Context mcontext, List<SubCateBean.SubCate> subCateList, GroupSecondActivity activity) {
        this.context = mcontext;
        this.subCateList = subCateList;
        this.mContext = activity;
    }

    public void addData(List<SubCateBean.SubCate> data) {
        // A null batch is ignored; an empty one still triggers a refresh.
        if (data != null) {
            subCateList.addAll(data);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        int count = 0;
        if (subCateList.size() > 0) {
            count = subCateList.size();
        }
        return count;
    }

    @Override
    public Object getItem(int position) {
        return subCateList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            LayoutInflater mInflater = LayoutInflater.from(context);
            convertView = mInflater.inflate(R.layout.second_qunzu_item, null);

            holder = new ViewHolder();
            holder.iv_secondqunliao_it = (ImageView) convertView.findViewById(R.id.iv_secondqunliao_it);
            holder.tv_second_content = (TextView) convertView.findViewById(R.id.tv_second_content);
            holder.tv_second_phone = (TextView) convertView.findViewById(R.id.tv_second_phone);
            holder.second_input = (ImageView) convertView.findViewById(R.id.second_input);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // A new listener is made on every bind, so it captures the holder and position the
        // recycled row now shows.
        holder.second_input.setTag(position);
        holder.second_input.setOnClickListener(new GroupAdapterListen(holder, position));

        // Any userlevel other than "-1" counts as joined and selects the toggle. The toggle is
        // made visible in both branches.
        if (!subCateList.get(position).userlevel.equals("-1")) {
            LemeLog.printD("TAG", "======subCateList.get(position).userlevel====" + subCateList.get(position).userlevel);
            LemeLog.printD("TAG", "======subCateList.get(position).userlevelPOSITION====" + position);
            LemeLog.printD("TAG", "======subCateList.get(position).userlevelPOSITION====" + subCateList.get(position).fname);
            holder.second_input.setVisibility(View.VISIBLE);
            holder.second_input.setSelected(true);

        } else {
            holder.second_input.setVisibility(View.VISIBLE);
            holder.second_input.setSelected(false);
        }
        // A missing name or description falls back to fixed default text.
        String fname = subCateList.get(position).fname;
        if (fname != null) {
            holder.tv_second_phone.setText(fname);
        } else {
            holder.tv_second_phone.setText("乐1s");
        }

        String icon = subCateList.get(position).icon;
        BitmapUtils bitmapUtils = BitmapHelp.getBitmapUtils();
        // The icon URL last loaded into this view is kept under tag_avatar, so a recycled row with
        // the same icon skips reloading.
        String avatarUrl = (String) holder.iv_secondqunliao_it.getTag(R.id.tag_avatar);
        if (avatarUrl == null || !TextUtils.equals(avatarUrl, icon)) {
            bitmapUtils.display(holder.iv_secondqunliao_it, icon);
            holder.iv_secondqunliao_it.setTag(R.id.tag_avatar, icon);
        }

        if (subCateList.get(position).description != null) {
            holder.tv_second_content.setText(subCateList.get(position).description);
        } else {
            holder.tv_second_content.setText("引领旗舰手机进入1099硬件福利时代");
        }

        return convertView;
    }

    class ViewHolder {

        ImageView iv_secondqunliao_it;
        TextView tv_second_content;
        TextView tv_second_phone;
        ImageView second_input;
    }

    class GroupAdapterListen implements View.OnClickListener {
        private ViewHolder holder;
        private int position;

        public GroupAdapterListen(ViewHolder holder, int position) {
            this.holder = holder;
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            LemeLog.printD("TAG", "=========GROUPADAPTER============" + position);
            // A logged-out click only opens LoginActivity; no listener is registered and no
            // request is sent.
            boolean isLogin = AccountUtil.isLogin(mContext);
            if (!isLogin) {
                Intent intent = new Intent(mContext, LoginActivity.class);
                intent.putExtra("isshowback", true);
                mContext.startActivity(intent);
            } else {

                // One listener per adapter is added to the CateManager singleton; it acts on
                // the last clicked row.
                manager = CateManager.getInstance(context);
                // Set before the listener check, so the callbacks act on this click even when the
                // listener already exists.
                activeListen = this;
                if (joinOrOutListener == null) {
                joinOrOutListener = new CateManager.JoinOrOutCateListener() {

                    @Override
                    public boolean onOutChange(String ret, String msg, String membernum) {
                        ViewHolder holder = activeListen.holder;
                        int position = activeListen.position;
                        LemeLog.printD("TAG", "========onOutChange========" + ret + msg + membernum);
                        // The callbacks update the last clicked holder, which may already show another
                        // position if the row was recycled.
                        holder.second_input.setVisibility(View.VISIBLE);
                        holder.second_input.setSelected(false);
                        LemeLog.printD("TAG", "========onOutChange========" + subCateList.get(position).userlevel);
                        // After a leave, the row counts as not joined, so its next click requests
                        // a join instead of a leave.
                        subCateList.get(position).userlevel = "-1";
                        return false;
                    }

                    @Override
                    public boolean onJoinChange(String ret, String msg, String membernum) {
                        ViewHolder holder = activeListen.holder;
                        int position = activeListen.position;
                        LemeLog.printD("TAG", "========onJoinChange========" + ret + msg + membernum);
                        LemeLog.printD("TAG", "========onJoinChange前========" + subCateList.get(position).userlevel);
                        holder.second_input.setVisibility(View.VISIBLE);
                        holder.second_input.setSelected(true);
                        // After a join, the row's next click goes through the leave confirmation.
                        subCateList.get(position).userlevel = "1";
                        LemeLog.printD("TAG", "========onJoinChange后========" + subCateList.get(position).userlevel);
                        return false;
                    }

                    @Override
                    public void onFailure(HttpException error, String msg) {

                    }
                };
                manager.addJoinOrOutCateListener(joinOrOutListener);
                }
                // Without a network connection the click stops here, after the listener has been
                // registered.
                if (HttpNet.isNetworkAvailable(context)) {

                    LemeLog.printD("TAG", "============subCateList.get(position).userlevel==============" + subCateList.get(position).userlevel);
                    LemeLog.printD("TAG", "============subCateList.get(position).userlevel==============" + position);
                    LemeLog.printD("TAG", "============加入的ID==============" + subCateList.get(position).fid);

                    fid = subCateList.get(position).fid;
                    // A row that is not joined is joined at once, with fid parsed to int. A joined
                    // row needs confirmation first, and fid has been saved for the dialog.
                    if (subCateList.get(position).userlevel.equals("-1")) {
                        HttpRequestFactory.reqJoinOrOut(context, manager.getJoinOrOutCallBack(true), true, Integer.parseInt(subCateList.get(position).fid));
                    } else {
                        showAlertDialog();
                    }

                }
            }
        }

    }

    /**
     * Confirmation dialog for leaving a group. It uses the manager and fid set by the last
     * GroupAdapterListen click, so it must follow such a click.
     */
    public void showAlertDialog() {

        DialogBuilder builder = new DialogBuilder(mContext);
        builder.setMessage("是否确定要退出该群组？");

        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // Sends the leave request for the saved fid; the registered listener then updates
                // the toggle and userlevel.
                HttpRequestFactory.reqJoinOrOut(context, manager.getJoinOrOutCallBack(false), false, Integer.parseInt(fid));
            }
        });

        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Cancel only closes the dialog; userlevel and the toggle keep their joined state.
                dialog.dismiss();
            }
        });

        builder.create().show();
    }
}
