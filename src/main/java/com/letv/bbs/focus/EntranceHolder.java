/*
 * Binds one personal-page entrance item into a list row: title, content, an icon looked up by
 * drawable name, a divider, and a stripe on alternating rows. It also installs a click handler
 * that branches on the item's id. Some branches open the item's link in ShowWebActivity through
 * openUrl; for "coupon" the link first gets device id, time, an MD5 signature and app id appended,
 * and the signature uses the sso_tk cookie that parseSsoToken extracts. The other branches start
 * native activities. Each branch then calls a different ReportDispatcher method. The constructor
 * caches resources, package name and child views once for every later bind.
 */
package com.letv.bbs.focus;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.webkit.CookieManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.letv.bbs.R;
import com.letv.bbs.activity.FindLePaActivity;
import com.letv.bbs.activity.HomePageActivity;
import com.letv.bbs.activity.MyCollectionActivity;
import com.letv.bbs.activity.ShowWebActivity;
import com.letv.bbs.base.BaseViewHolder;
import com.letv.bbs.bean.PersonalEntranceBean;
import com.letv.bbs.constants.AppConstants;
import com.letv.bbs.manager.SharedPreManager;
import com.letv.bbs.report.ReportDispatcher;
import com.letv.bbs.sign.Md5Utils;
import com.letv.bbs.utils.DeviceInfo;
import com.letv.bbs.utils.LemeLog;

public class EntranceHolder extends BaseViewHolder<PersonalEntranceBean.ItemEntrance> {
    View itemView;
    /**
     * Optional and may stay null; only the "checkIn" branch calls it, after the page has been
     * opened.
     */
    View.OnClickListener clickListener;

    private Resources resources;
    private String packageName;
    private ImageView iconView;
    private View stripeView;
    private View dividerView;
    private TextView titleView;
    private TextView contentView;

    public EntranceHolder(View itemView) {
        super(itemView);
        this.itemView = itemView;
        resources = this.itemView.getResources();
        packageName = itemView.getContext().getPackageName();
        iconView = (ImageView) itemView.findViewById(R.id.iv_icon);
        stripeView = itemView.findViewById(R.id.v_stripe);
        dividerView = itemView.findViewById(R.id.v_divider);
        titleView = (TextView) itemView.findViewById(R.id.tv_title);
        contentView = (TextView) itemView.findViewById(R.id.tv_content);
    }

    public void setOnClickListener(View.OnClickListener listener) {
        clickListener = listener;

    }

    @Override
    public void bind(final PersonalEntranceBean.ItemEntrance entrance) {
        titleView.setText(entrance.title);
        contentView.setText(entrance.content);
        // getIdentifier returns 0 when no drawable has that name, so the image view is then left
        // as it was.
        int id = resources.getIdentifier(entrance.icon, "drawable", packageName);
        if (id > 0) {
            iconView.setImageResource(id);
        }
        // Both branches set visibility explicitly so a recycled row never keeps the previous
        // item's divider; a divider of 0 or below hides it.
        if (entrance.divider > 0) {
            dividerView.setVisibility(View.VISIBLE);
        } else {
            dividerView.setVisibility(View.GONE);
        }
        // odd rows show the stripe
        if (getLayoutPosition() % 2 != 0) {
            stripeView.setVisibility(View.VISIBLE);
        } else {
            stripeView.setVisibility(View.GONE);
        }

        // Each bind replaces the row's listener with one that captures this entrance. Ids are
        // compared with the constant first, so a null or unknown id matches no branch and the
        // click does nothing.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("coupon".equals(entrance.id)) {
                    // With a null or empty link nothing opens and nothing is reported.
                    if (!TextUtils.isEmpty(entrance.link)) {
                        String deviceId = new DeviceInfo(v.getContext()).getImei();
                        // Falls back to the Settings.Secure ANDROID_ID when the IMEI lookup
                        // returns null.
                        if (deviceId == null) {
                            deviceId = Settings.Secure.getString(v.getContext().getContentResolver(),
                                    Settings.Secure.ANDROID_ID);
                        }
                        // Reads the cookies the WebView cookie store holds for the link's URL; a
                        // null result makes parseSsoToken return "", so the token part of the
                        // signature is empty.
                        String cookie = CookieManager.getInstance().getCookie(entrance.link);
                        String sso_tk = parseSsoToken(cookie);
                        // Logs only whether the token is empty, never its value.
                        LemeLog.e("sso_tk:" + (TextUtils.isEmpty(sso_tk) ? "empty" : "***"));
                        // Seconds, not milliseconds: 12345678 ms becomes "12345".
                        String time = String.valueOf(System.currentTimeMillis() / 1000);
                        // The digest covers deviceId, token, time and the fixed constant joined
                        // with no separators in exactly this order; reordering them or changing
                        // any value changes auth.
                        String auth = Md5Utils.md5(deviceId + sso_tk + time + "SIGN_SALT_PLACEHOLDER");
                        String appId = v.getContext().getPackageName();
                        StringBuilder sb = new StringBuilder(entrance.link);
                        // Appends path segments, for example link +
                        // "/deviceId/D/time/12345/auth/A/appId/P", where P is this app's package
                        // name.
                        sb.append("/deviceId/").append(deviceId).append("/time/").append(time).append("/auth/").append(auth)
                                .append("/appId/").append(appId);
                        String link = sb.toString();
                        LemeLog.e("link:" + entrance.link);
                        openUrl(v.getContext(), link);
                        ReportDispatcher.getInstance(v.getContext()).expandAll();
                    }
                } else if ("checkIn".equals(entrance.id)) {
                    if (!TextUtils.isEmpty(entrance.link)) {
                        openUrl(v.getContext(), entrance.link);
                        // The only branch that forwards the click to the listener given through
                        // setOnClickListener.
                        if (clickListener != null) {
                            clickListener.onClick(v);
                        }
                        ReportDispatcher.getInstance(v.getContext()).select();
                    }
                } else if ("collection".equals(entrance.id)) {
                    // The collection, city and map branches do not depend on entrance.link.
                    Intent intent = new Intent(v.getContext(), MyCollectionActivity.class);
                    itemView.getContext().startActivity(intent);
                    ReportDispatcher.getInstance(v.getContext()).deselect();
                } else if ("city".equals(entrance.id)) {
                    Intent intent = new Intent(v.getContext(), HomePageActivity.class);
                    intent.putExtra("tab", 1);
                    intent.putExtra("subtab", 1);
                    itemView.getContext().startActivity(intent);
                    ReportDispatcher.getInstance(v.getContext()).collapseAll();
                } else if ("map".equals(entrance.id)) {
                    // Built from the application context and read on every click, so the latest
                    // saved city is used.
                    SharedPreManager sharedPre = new SharedPreManager(v.getContext().getApplicationContext());
                    // Stored city location values, with the default city when none was saved.
                    String fid = sharedPre.getString("city_loc_id", AppConstants.DEFAULT_CITY_ID);
                    String cityName = sharedPre.getString("city_loc_name", AppConstants.DEFAULT_CITY_NAME);
                    Intent intent = new Intent(v.getContext(), FindLePaActivity.class);
                    intent.putExtra("fid", fid);
                    intent.putExtra("cityname", cityName);
                    itemView.getContext().startActivity(intent);
                    ReportDispatcher.getInstance(v.getContext()).checkAll();
                } else if ("activity".equals(entrance.id)) {
                    if (!TextUtils.isEmpty(entrance.link)) {
                        openUrl(v.getContext(), entrance.link);
                        ReportDispatcher.getInstance(v.getContext()).uncheckAll();
                    }
                } else if ("feedback".equals(entrance.id)) {
                    if (!TextUtils.isEmpty(entrance.link)) {
                        //意见反馈
                        openUrl(v.getContext(), entrance.link);
                        ReportDispatcher.getInstance(v.getContext()).mute();
                    }
                }
            }
        });
    }

    /**
     * Opens url in ShowWebActivity with PAGE_URL.
     */
    final void openUrl(Context context, String url) {
        Intent intent = new Intent(context, ShowWebActivity.class);
        intent.putExtra("show_page", ShowWebActivity.PAGE_URL);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    /**
     * Splits the cookie header on ';', trims each pair and returns the value of the first pair
     * named exactly sso_tk; "a=1; sso_tk=abc" gives "abc".
     */
    private String parseSsoToken(String cookies) {
        if (cookies == null) {
            return "";
        }
        String[] splits = cookies.split(";");
        for (String item : splits) {
            // Limit -1 keeps a trailing empty value, so "sso_tk=" yields ["sso_tk", ""] and
            // returns "".
            String[] array = item.trim().split("=", -1);
            if ("sso_tk".equals(array[0])) {
                return array[1];
            }
        }

        // No sso_tk pair returns "", which the coupon branch uses as is.
        return "";
    }
}
