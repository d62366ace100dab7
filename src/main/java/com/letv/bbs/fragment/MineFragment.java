/*
 * Shows settings rows for clearing the cache, feedback and checking for a new version. The cache
 * size is read when the view is built and again after a confirmed clear, and written into the
 * clear row's text. A version check registers a listener on the shared SmallStringManager and
 * then, only when the network is available, sends the upgrade request. The listener compares the
 * reported version string and either shows a toast or opens a custom upgrade dialog.
 */
package com.letv.bbs.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.letv.bbs.R;
import com.letv.bbs.callback.HttpRequestChangeListener;
import com.letv.bbs.http.HttpNet;
import com.letv.bbs.http.HttpRequestFactory;
import com.letv.bbs.manager.SmallStringManager;
import com.letv.bbs.utils.CacheUtil;
import com.lidroid.xutils.exception.HttpException;

/**
 * 我的Fragment
 */
public class MineFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Also passed as the page name in onResume.
     */
    private static final String TAG = MineFragment.class.getSimpleName();
    private LinearLayout linear_mine_clean;
    private TextView tv_mine_clean;
    private LinearLayout linear_mine_opion;
    private SmallStringManager smallStringManager;
    private LinearLayout linear_mine_newVersion;
    /**
     * Set by the version listener and read again by the upgrade dialog's welcome text.
     */
    private String appVersion;
    private LinearLayout linear_mine_versionNumber;
    private LinearLayout linear_mine_help;
    private LinearLayout linear_mine_back;
    /**
     * Stays null if reading the size throws, and the text view is then given null.
     */
    private String totalCacheSize;
    private String clearedCacheSize;
    private ImageView iv_newVersion;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.mine_fragment, null);

        // Must run before initListen, which attaches listeners to the views found here.
        initView(view);
        // 监听
        initListen();

        // 获取缓存大小
        try {
            totalCacheSize = CacheUtil.getCacheSize(getActivity());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 把缓存大小赋值给清除缓存
        tv_mine_clean.setText(totalCacheSize);

        return view;
    }

    @Override
    public void onResume() {
        setPageName(TAG);
        super.onResume();
    }

    /**
     * Clicks on these rows route to onClick, which acts on the clean and new-version ids.
     */
    private void initListen() {
        // 清除缓存
        linear_mine_clean.setOnClickListener(this);
        // 用户反馈
        linear_mine_opion.setOnClickListener(this);
        // 检测新版本
        linear_mine_newVersion.setOnClickListener(this);

    }

    private void initView(View view) {

        // 清除缓存
        linear_mine_clean = (LinearLayout) view.findViewById(R.id.linear_mine_clean);
        // 清除缓存文字
        tv_mine_clean = (TextView) view.findViewById(R.id.tv_mine_clean);
        // 用户反馈
        linear_mine_opion = (LinearLayout) view.findViewById(R.id.linear_mine_opion);

        // 检测新版本
        linear_mine_newVersion = (LinearLayout) view.findViewById(R.id.linear_mine_newVersion);
        // 当前版本号
        linear_mine_versionNumber = (LinearLayout) view.findViewById(R.id.linear_mine_versionNumber);
        // 新版本提示图标
        iv_newVersion = (ImageView) view.findViewById(R.id.iv_newVersion);

    }

    @Override
    public void onClick(View v) {
        // 清除缓存弹窗
        if (v.getId() == R.id.linear_mine_clean) {
            try {
                // getExternalCacheDir can return null when shared storage is unavailable; the
                // resulting exception falls to the outer catch and is only printed.
                if (!getActivity().getExternalCacheDir().exists()) {
                    // 暂无缓存
                    Toast.makeText(getActivity(), "暂无缓存", Toast.LENGTH_SHORT).show();
                } else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                    builder.setMessage("浏览过的帖子和图片将会被清除");
                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        // Clears both the app cache and the cache through CacheUtil, then re-reads
                        // the size so the row shows what remains.
                        public void onClick(DialogInterface dialog, int which) {
                            // 清除缓存
                            CacheUtil.clearAppCache(getActivity()); CacheUtil.clearCache(getActivity());
                            try {
                                // 清除缓存后，重新获取缓存大小
                                clearedCacheSize = CacheUtil.getCacheSize(getActivity());
                                // 把清除后的缓存大小赋值给清除缓存
                                tv_mine_clean.setText(clearedCacheSize);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                    // A null listener on the negative button just closes the dialog.
                    builder.setNegativeButton("取消", null);
                    builder.show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        if (v.getId() == R.id.linear_mine_newVersion) {
            // The manager is fetched on each click; its listener is set before the request is sent
            // so the response can reach it.
            smallStringManager = SmallStringManager.getInstance(getActivity());
            smallStringManager.setAPPVersionRequestChangeListener(new HttpRequestChangeListener() {
                private Button bt_ungrade;
                private Button bt_upgrade;
                private AlertDialog show;

                @Override
                public void onFailure(HttpException exception, String msg) {
                }

                @Override
                public void onRequestChange() {
                    // Appending an empty string means appVersion is never null; a null result
                    // becomes the text "null".
                    appVersion = smallStringManager.getAppVersion() + "";
                    // Only the exact string "1.0" gives the "no update" toast; any other value,
                    // for example "1.1" or "null", opens the upgrade dialog.
                    if (appVersion.equals("1.0")) {
                        Toast.makeText(getActivity(), "暂无更新", Toast.LENGTH_SHORT).show();
                    }
                    if (!appVersion.equals("1.0")) {

                        showUpgradeDialog();

                    }

                }

                private void showUpgradeDialog() {
                    // Reveals the new-version badge on the settings row before the dialog appears.
                    iv_newVersion.setVisibility(View.VISIBLE);

                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                    LayoutInflater inflater = LayoutInflater.from(getActivity());
                    View view = inflater.inflate(R.layout.seting_item, null);
                    // 当前版本号
                    TextView tv_seting = (TextView) view.findViewById(R.id.tv_seting);
                    tv_seting.setText("欢迎使用" + appVersion + "版本");
                    // 升级按钮
                    bt_upgrade = (Button) view.findViewById(R.id.bt_upgrade);
                    // 不升级按钮
                    bt_ungrade = (Button) view.findViewById(R.id.bt_ungrade);

                    builder.setView(view);

                    bt_upgrade.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View view) {
                            Toast.makeText(getActivity(), "升级", Toast.LENGTH_SHORT).show();
                        }
                    });

                    bt_ungrade.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            // show is assigned when builder.show() returns, before the user can
                            // press this button.
                            show.dismiss();
                        }
                    });

                    show = builder.show();
                }

            });
            // When no network is available nothing is sent and no message is shown.
            if (HttpNet.isNetworkAvailable(getActivity())) {
                HttpRequestFactory.reqUpgrade(getActivity(),
                        smallStringManager.getUpgradeRequestCallBack());
            }

        }
    }
}
