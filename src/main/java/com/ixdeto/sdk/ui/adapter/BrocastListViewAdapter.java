/*
 * Feeds a list view of broadcast programs from a BrocastInfoList and picks one of three row
 * layouts from each item's type. getView inflates a row or reuses one, keeps its child views in a
 * holder stored as the row's tag, then binds the name, picture, counts and times. Pictures load
 * through Universal Image Loader, and the ImageView's tag decides whether a finished load may set
 * its bitmap. Reminder rows carry a button whose click toggles the item's status through
 * requestOrder. requestOrder sends a subscribe command and updates the button and item only when
 * the server reports ok.
 */
package com.ixdeto.sdk.ui.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixdeto.sdk.core.common.callback.LetvCallback.OnLetvErrorListener;
import com.ixdeto.sdk.core.common.callback.LetvCallback.OnLetvSuccessListener;
import com.ixdeto.sdk.core.common.request.cmd.bean.CmdBody;
import com.ixdeto.sdk.core.common.request.cmd.bean.CmdData;
import com.ixdeto.sdk.core.http.exception.HttpException;
import com.ixdeto.sdk.core.util.DebugLog;
import com.ixdeto.sdk.ui.bean.BrocastInfo;
import com.ixdeto.sdk.ui.bean.BrocastInfoList;
import com.ixdeto.sdk.ui.bean.ReportInfo;
import com.ixdeto.sdk.ui.core.R;
import com.ixdeto.sdk.ui.header.CmdHeader;
import com.ixdeto.sdk.ui.request.OrderRequest;
import com.ixdeto.sdk.ui.util.ImageLoaderUtil;
import com.ixdeto.sdk.ui.util.SPManager;
import com.ixdeto.sdk.ui.util.ToastUtil;
import com.ixdeto.sdk.ui.util.Utils;
import com.ixdeto.sdk.ui.view.pullrefreshview.PullToRefreshListView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.utils.MemoryCacheUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BrocastListViewAdapter extends BaseAdapter {
    private final String TAG = "BrocastListViewAdapter";
    /**
     * Serves as the context for inflating rows, showing toasts, building request headers and
     * storing timings.
     */
    Activity activity;
    /**
     * Re-obtained from the activity at the start of every getView call, so its initial null is
     * never read.
     */
    private LayoutInflater mLayoutInflater = null;
    /**
     * Starts as an empty list, so getCount and addList work before setAllList is called; if
     * setAllList stores null, getCount reports 0 and getItem returns null.
     */
    private BrocastInfoList allList = new BrocastInfoList();
    /**
     * Scratch slot that getItemViewType and getView both overwrite with the item at the position
     * being handled; it carries nothing between calls.
     */
    private BrocastInfo info;

    /**
     * getItemViewType returns these values and getView compares them to pick the layout and
     * holder; no item maps to view type 0.
     */
    public static final int TYPE_0 = 1;
    public static final int TYPE_1 = 2;
    public static final int TYPE_2 = 3;

    private PullToRefreshListView refreshListView;
    // 图片显示配置
    private DisplayImageOptions options;

    /**
     * Holder for picture rows (TYPE_0 and TYPE_2), whose two layouts use the same child ids.
     */
    class ViewHolder1 {
        public ImageView picture;
        public TextView name, likeNum, watchNum, playTime;
    }

    /**
     * Holder for reminder rows (TYPE_1); the same instance is also set as the tag of flagBtn.
     */
    class ViewHolder2 {
        public TextView desc, playTime;
        public Button flagBtn;
    }

    public BrocastListViewAdapter(Activity activity) {
        this.activity = activity;
        // The display options are fetched once here and passed to every image load.
        options = ImageLoaderUtil.getOptions();
    }

    public BrocastInfoList getAllList() {
        return allList;
    }

    /**
     * Replaces the data reference without calling notifyDataSetChanged, so the list shows the
     * change only after the adapter is notified.
     */
    public void setAllList(BrocastInfoList allList) {
        this.allList = allList;
    }

    public PullToRefreshListView getRefreshListView() {
        return refreshListView;
    }

    public void setRefreshListView(PullToRefreshListView refreshListView) {
        this.refreshListView = refreshListView;
    }

    @Override
    public int getCount() {
        return allList == null || allList.isEmpty() ? 0 : allList.size();
    }

    /**
     * Appends to the current list in place and, like setAllList, notifies no observers.
     */
    public void addList(BrocastInfoList list) {
        allList.addAll(list);
    }

    @Override
    public BrocastInfo getItem(int position) {
        // Returns null only when the list itself is null; any position is passed straight to get.
        return allList == null ? null : allList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView,
                        final ViewGroup parent) {
        ViewHolder2 holder2 = null;
        ViewHolder1 holder1 = null;
        // Because the view type comes from getItemViewType, ListView only hands back a convertView
        // inflated for the same type, so the tag casts below match their holders.
        int type = getItemViewType(position);
        mLayoutInflater = LayoutInflater.from(activity);
        if (convertView == null) {
            if (type == TYPE_0) {
                // Layouts are inflated without a parent, so the root's XML layout params are not
                // applied.
                convertView = mLayoutInflater.inflate(
                        R.layout.item_broadcast01, null);
                holder1 = new ViewHolder1();
                holder1.picture = (ImageView) convertView
                        .findViewById(R.id.broadcast_icon);
                holder1.name = (TextView) convertView
                        .findViewById(R.id.broadcast_title);
                holder1.likeNum = (TextView) convertView
                        .findViewById(R.id.likeNumTv);
                holder1.watchNum = (TextView) convertView
                        .findViewById(R.id.watchNumTv);
                holder1.playTime = (TextView) convertView
                        .findViewById(R.id.playTime);
                convertView.setTag(holder1);
            } else if (type == TYPE_1) {
                convertView = mLayoutInflater.inflate(
                        R.layout.item_broadcast02, null);
                holder2 = new ViewHolder2();
                holder2.desc = (TextView) convertView
                        .findViewById(R.id.broadcast_title);
                holder2.flagBtn = (Button) convertView
                        .findViewById(R.id.flagBtn);
                holder2.playTime = (TextView) convertView
                        .findViewById(R.id.playTime);
                // Tagging the button with its holder lets onClick reach this row's button from the
                // clicked view alone.
                holder2.flagBtn.setTag(holder2);
                convertView.setTag(holder2);
            } else if (type == TYPE_2) {
                convertView = mLayoutInflater.inflate(
                        R.layout.item_broadcast03, null);
                holder1 = new ViewHolder1();
                holder1.picture = (ImageView) convertView
                        .findViewById(R.id.broadcast_icon);
                holder1.name = (TextView) convertView
                        .findViewById(R.id.broadcast_title);
                holder1.likeNum = (TextView) convertView
                        .findViewById(R.id.likeNumTv);
                holder1.watchNum = (TextView) convertView
                        .findViewById(R.id.watchNumTv);
                holder1.playTime = (TextView) convertView
                        .findViewById(R.id.playTime);
                convertView.setTag(holder1);
            }
        } else {
            // A recycled row already carries the holder built for its type, so only the tag is
            // read.
            if (type == TYPE_0) {
                holder1 = (ViewHolder1) convertView.getTag();
            } else if (type == TYPE_1) {
                holder2 = (ViewHolder2) convertView.getTag();
            } else if (type == TYPE_2) {
                holder1 = (ViewHolder1) convertView.getTag();
            }
        }
        // Read again because getItemViewType also writes this field; both reads return the same
        // item.
        info = getItem(position);
        if (type == TYPE_0 || type == TYPE_2) {
            holder1.name.setText(info.getName());// 节目名称
            // The tag records which URL this ImageView should show, and showImage's completion
            // callback checks it before setting a bitmap.
            holder1.picture.setTag(info.getPicture());// 节目图片地址

            // A null URL shows the launcher icon without starting a load.
            if (holder1.picture.getTag() == null) {
                holder1.picture.setImageResource(R.drawable.ic_launcher);
            } else {
                showImage(holder1.picture, info.getPicture(), holder1.picture.getTag().toString(), type, options);
            }
            holder1.likeNum.setText(Utils.numToStrK(info.getLikeNum()));// 点赞数
            holder1.watchNum.setText(info.getWatchNum() + "");// 观看数
            // The play time is a count of seconds formatted as hh:mm:ss by the local timeLToStr,
            // while reminder rows format their start time with Utils.timeLToStr.
            if (type == TYPE_2)
                holder1.playTime.setText(timeLToStr(info.getPlayTime()));// 播放时间
            else
                holder1.playTime.setText(timeLToStr(info.getPlayTime()));// 播放时间
        } else if (type == TYPE_1) {
            holder2.desc.setText(info.getName());
            // Status 1 marks a booked reminder and gets the pressed background; any other value
            // gets the default background.
            if (info.getStatus() == 1) {
                holder2.flagBtn
                        .setBackgroundResource(R.drawable.remain_press_selector);
            } else {
                holder2.flagBtn
                        .setBackgroundResource(R.drawable.remain_default_selector);
            }
            holder2.playTime.setText(Utils.timeLToStr(info.getStartTime()));// 开始时间
            // 复用的条目需绑定当前位置
            holder2.flagBtn.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    ViewHolder2 holder = (ViewHolder2) v.getTag();
                    // The item is fetched when the click happens, so a status already changed by
                    // an earlier successful request decides the toggle: 0 sends "1" to book, and
                    // any other value sends "0" to cancel.
                    BrocastInfo singleInfo = getItem(position);
                    String status = "";
                    if (singleInfo.getStatus() == 0) {
                        status = "1";
                    } else {
                        status = "0";
                    }
                    // 订阅事件
                    requestOrder(singleInfo, status, holder.flagBtn);

                }
            });
        }
        return convertView;
    }
    @Override
    public int getItemViewType(int position) {
        info = getItem(position);
        // An item of type 2 becomes TYPE_1 and type 3 becomes TYPE_2; any other type, or a null
        // item, falls back to TYPE_0.
        int type = TYPE_0;
        if (info != null) {
            if (info.getType() == 2) {
                type = TYPE_1;
            } else if (info.getType() == 3) {
                type = TYPE_2;
            }
        }
        return type;
    }

    @Override
    public int getViewTypeCount() {
        return 4; // 类型值为 1~3，须小于该数
    }

    /**
     * Turns a count of seconds held as a decimal string into hh:mm:ss, padding each field to two
     * digits. For example, "3725" becomes 3725000 ms, which gives hour 1, min 2 and sec 5, so the
     * result is "01:02:05". Null gives an empty string, 100 hours or more print with three digits,
     * and a non-numeric string throws NumberFormatException from Long.parseLong.
     */
    private String timeLToStr(String time) {
        if (time == null)
            return "";
        String to = "";
        long _time = Long.parseLong(time) * 1000;
        int hour = (int) (_time / (60 * 1000 * 60));
        int min = (int) ((_time - (hour * 1000 * 60 * 60)) / (60 * 1000));
        int sec = (int) ((_time - (hour * 1000 * 60 * 60) - (min * 1000 * 60)) / 1000);
        to = hour >= 10 ? hour + "" : "0" + hour;
        to += ":" + (min >= 10 ? min + "" : "0" + min);
        to += ":" + (sec >= 10 ? sec + "" : "0" + sec);
        return to;
    }

    /**
     * 预约 status 0 取消预约，1 预约，
     */
    final void requestOrder(final BrocastInfo data, final String status,
                            final View flagBtn) {
        // Marks the start of the round trip; both callbacks pass it with an end time to
        // SPManager.setTimeCost under the "subscribe" key.
        final long startTime = System.currentTimeMillis();
        Map<String, String> map = new HashMap<String, String>();
        // sid is the current time in milliseconds, written as a string.
        map.put("sid", String.valueOf(System.currentTimeMillis()));
        map.put("programId", data.getId() + "");
        map.put("status", status);
        CmdBody body = new CmdBody();
        body.cmd = "subscribe";
        body.data = map;
        List<CmdBody> list = new ArrayList<CmdBody>();
        list.add(body);
        // The header gets the value SPManager.getTimeCost returns for "subscribe", the same key
        // both callbacks write.
        CmdHeader header = new CmdHeader(activity, SPManager.getTimeCost(
                activity, "subscribe"));
        CmdData sendData = new CmdData(list, header);
        final OrderRequest request = new OrderRequest();
        // The command list holds a single body; the outcome arrives through either the success
        // listener or the error listener.
        request.execute(sendData, null, new OnLetvSuccessListener() {

            @Override
            public void onSuccess(Object result) {
                long endTime = System.currentTimeMillis();
                SPManager.setTimeCost(activity, "subscribe",
                        startTime, endTime);
                // A null parse result is treated as a server error and only shows the
                // network-error toast.
                ReportInfo reportInfo = (ReportInfo) request.parser(result);
                if (reportInfo == null) {// 服务器返回错误
                    ToastUtil.showMessage(activity,
                            R.string.error_toast_message_net_connect);
                } else if (reportInfo != null
                        && reportInfo.getIsReport().equals("ok")) {
                    // Only an "ok" report changes state. The toast, the button background and the
                    // item's status then follow the status that was sent, so the next bind and the
                    // next click see the new value. Any other report leaves everything unchanged.
                    if (status.equals("0")) {
                        ToastUtil.showMessage(activity, R.string.cancel_order);
                        flagBtn.setBackgroundResource(R.drawable.remain_default_selector);
                        data.setStatus(0);
                    } else {
                        ToastUtil.showMessage(activity, R.string.order_success);
                        flagBtn.setBackgroundResource(R.drawable.remain_press_selector);
                        data.setStatus(1);
                    }

                }

            }
        }, new OnLetvErrorListener() {

            @Override
            public void onError(HttpException httpException) {
                long endTime = System.currentTimeMillis();
                SPManager.setTimeCost(activity, "subscribe",
                        startTime, endTime);
                DebugLog.logErr(TAG, httpException.getMessage());

                // Codes 1001, 1002 and 1004 to 1008 show the network-connection toast, and 1003
                // shows the no-network toast. Any other code is only logged.
                switch (httpException.getErrorCode()) {
                    case 1001:
                    case 1004:
                    case 1005:
                    case 1006:
                    case 1007:
                    case 1008:
                        ToastUtil
                                .showMessage(activity,
                                        R.string.error_toast_message_net_connect);
                        break;
                    case 1002:
                        ToastUtil
                                .showMessage(activity,
                                        R.string.error_toast_message_net_connect);
                        break;
                    case 1003:
                        ToastUtil.showMessage(activity, R.string.nonetwork);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Looks up an already decoded bitmap in the image loader's memory cache, keyed by the URI
     * together with the view's current width and height. Returns null for a null or empty URI, a
     * null view or a cache miss.
     */
    protected static Bitmap getBitmap(String num, ImageView imgView) {
        Bitmap bitmap = null;
        if (num != null && !num.equals("") && imgView != null) {
            String keyW = MemoryCacheUtils.generateKey(num, new ImageSize(
                    imgView.getWidth(), imgView.getHeight()));
            bitmap = ImageLoader.getInstance().getMemoryCache().get(keyW);
        }

        return bitmap;
    }

    /**
     * If url or num is empty, the launcher icon is shown. Otherwise the load runs with the given
     * options, and only the completion callback does anything; getView passes the URL as both url
     * and num.
     */
    public void showImage(ImageView timg, final String url, String num, int type, DisplayImageOptions options) {
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(num)) {
            timg.setImageResource(R.drawable.ic_launcher);
        } else {
            ImageLoader.getInstance().displayImage(url, timg, options,
                    new ImageLoadingListener() {

                        @Override
                        public void onLoadingCancelled(String uri, View view) {

                        }

                        @Override
                        public void onLoadingComplete(String imageUri,
                                                      View view, Bitmap imageBitmap) {
                            // The bitmap is set only if the view's tag still equals this load's
                            // URL, so a row reused for another item before the load finished keeps
                            // its new picture.
                            if (view.getTag() != null
                                    && view.getTag().equals(url))
                                ((ImageView) view).setImageBitmap(imageBitmap);
                        }

                        @Override
                        public void onLoadingFailed(String uri, View view,
                                                    FailReason failReason) {

                        }

                        @Override
                        public void onLoadingStarted(String uri, View view) {

                        }
                    });
        }
    }
}
