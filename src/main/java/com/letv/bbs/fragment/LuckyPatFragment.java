/*
 * Hosts a three-tab pager and a photo button that leads to posting into forum FID. Building the
 * view loads the tab titles and child fragments, asks the server for that forum's sub-category
 * info, and keeps the returned userlevel and first typeId in fields. A button click reads those
 * fields to either send a join request first or open the release dialog directly; the dialog's
 * options open a live register popup or SendActivity. The selected page index, kept by the tab
 * strip's listener, decides which child gets page start and end reports on resume, pause and hide
 * changes.
 */
package com.letv.bbs.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.astuetz.PagerSlidingTabStrip;
import com.letv.bbs.R;
import com.letv.bbs.activity.LoginActivity;
import com.letv.bbs.activity.SendActivity;
import com.letv.bbs.adapter.LuckyPatPagerAdapter;
import com.letv.bbs.bean.SubCateInfoBean;
import com.letv.bbs.http.HttpRequestFactory;
import com.letv.bbs.manager.CateManager;
import com.letv.bbs.utils.AccountUtil;
import com.letv.bbs.utils.DataReportUtil;
import com.letv.bbs.utils.LemeLog;
import com.letv.bbs.utils.PopRegister;
import com.letv.bbs.utils.UmengReportUtil;
import com.letv.bbs.widget.ReleaseDialog;
import com.lidroid.xutils.exception.HttpException;

import java.util.ArrayList;

/**
 * 乐拍Fragment
 */
public class LuckyPatFragment extends Fragment implements View.OnClickListener {

    /**
     * Used both as the pager's first item and as the starting mCurrentPageIndex, so index 1 (the
     * second tab) is what gets reported before any swipe.
     */
    public static final int CURRENT_PAGE = 1;// 当前显示页面
    private static final String TAG = LuckyPatFragment.class.getSimpleName();
    private Context mContext;
    private Button mBtnPhoto;

    private PagerSlidingTabStrip mPstsTab;
    private ViewPager mVpLuvkyPat;

    private String[] funcTitles;
    private ArrayList<Fragment> fragments;

    /**
     * Sent as a number in the sub-category and join requests, and as a string to PopRegister and
     * SendActivity.
     */
    private static int FID = 1331;

    /**
     * With three tabs and the pager starting on index 1, a limit of 2 keeps every created page in
     * memory.
     */
    private static final int CACHE_PAGE_NUM = 2;// 缓存fragment的个数

    private CateManager mCateManager;
    /**
     * Both stay null until the sub-category callback arrives; while userlevel is null a logged-in
     * click only reports and logs.
     */
    private String userlevel;// 用户权限
    private String typeId;// 主题分类id
    private ReleaseDialog mReleaseDialog;
    /**
     * Kept across onCreateView calls so the same inflated layout is reused when the fragment's
     * view is rebuilt.
     */
    private View view;
    private onPageShowListener listener;
    private int mCurrentPageIndex = CURRENT_PAGE;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity().getApplicationContext();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent because the framework attaches the returned view itself.
        if (null == view) {
            view = inflater.inflate(R.layout.fragment_luckypat, null);
        }
        // A reused view may still belong to its old container, and a View can have only one
        // parent, so it is detached before being returned.
        ViewGroup parent = (ViewGroup) view.getParent();
        if (null != parent) {
            parent.removeView(view);
        }

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must run before the adapter is built, since the adapter takes funcTitles and fragments;
        // it runs on every view creation, so titles, children and the request are recreated each
        // time.
        initData();
        mReleaseDialog = new ReleaseDialog(getActivity());
        mPstsTab = (PagerSlidingTabStrip) view.findViewById(R.id.psts_lucky_tab);
        mBtnPhoto = (Button) view.findViewById(R.id.btn_lucky_photo);
        mVpLuvkyPat = (ViewPager) view.findViewById(R.id.vp_luckypat);
        // 设置预缓存的页面个数
        mVpLuvkyPat.setOffscreenPageLimit(CACHE_PAGE_NUM);
        // The same style the created typeface already has.
        mPstsTab.setTypeface(Typeface.create(Typeface.SERIF, Typeface.NORMAL), Typeface.NORMAL);
        mBtnPhoto.setOnClickListener(this);
        LuckyPatPagerAdapter luckyPatPagerAdapter = new LuckyPatPagerAdapter(getFragmentManager(), funcTitles, fragments);
        mVpLuvkyPat.setAdapter(luckyPatPagerAdapter);
        mVpLuvkyPat.setCurrentItem(CURRENT_PAGE);
        mPstsTab.setViewPager(mVpLuvkyPat);

        mReleaseDialog.setOnOpenLiveListener(new View.OnClickListener() {

            @Override
            public void onClick(View paramView) {
                // typeId may still be null here if the sub-category response has not arrived or
                // had no thread types.
                PopRegister mPopRegister = new PopRegister(getActivity(), FID + "", typeId);
                mPopRegister.RegisterPop();
            }
        });
        mReleaseDialog.setOnOpenPicListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                intentImagePost();
            }
        });

        // The strip installs its own listener on the pager in setViewPager, so page changes reach
        // this code through the strip's delegate.
        mPstsTab.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                mCurrentPageIndex = position;
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    private void initData() {
        // Title order must match the fragment order below: index 0 live, 1 hot, 2 picture.
        funcTitles = getResources().getStringArray(R.array.lucky_tab_list);
        fragments = new ArrayList<Fragment>();
        fragments.add(PatLiveFragment.newInstance(this));
        fragments.add(new PatHotFragment());
        fragments.add(new PatPictureFragment());

        mCateManager = CateManager.getInstance(mContext);
        mCateManager.addSubCateInfoListener(new CateManager.SubCateInfoListener() {

            @Override
            public void onFailure(HttpException exception, String msg) {
            }

            @Override
            public void onSubCateInfoChange(String ret, String msg, SubCateInfoBean.SubCateInfo subInfo) {
                // subInfo is read without a null check, so the callback must deliver a non-null
                // object.
                userlevel = subInfo.userlevel;
                if (null != subInfo.threadtypes && subInfo.threadtypes.length != 0) {
                    // Only the first thread type is used; with a null or empty array typeId keeps
                    // its previous value.
                    typeId = subInfo.threadtypes[0].typeid;
                }
                LemeLog.printD(TAG, "onSubCateInfoChange-->userlevel-->" + userlevel + "  typeId-->" + typeId);
            }
        });

        // Sent after the listener is registered so the response has somewhere to go.
        HttpRequestFactory.reqSubCateInfo(mContext, mCateManager.getSubCateInfoCallBack(), FID);
        mCateManager.addJoinOrOutCateListener(new CateManager.JoinOrOutCateListener() {

            @Override
            public boolean onOutChange(String ret, String msg, String membernum) {
                return false;
            }

            @Override
            public boolean onJoinChange(String ret, String msg, String membernum) {
                // Reached after the join request sent from onClick, so a successful join leads
                // straight to the release dialog.
                LemeLog.printD(TAG, "强制加入群组");
                mReleaseDialog.showDialog();
                return false;
            }

            @Override
            public void onFailure(HttpException exception, String msg) {
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == mBtnPhoto.getId()) {
            // Logged-out users go to LoginActivity and no report or dialog follows.
            boolean isLogin = AccountUtil.isLogin(getActivity());
            if (!isLogin) {
                Intent intent = new Intent(getActivity(), LoginActivity.class);
                intent.putExtra("isshowback", true);
                startActivity(intent);
            } else {
                DataReportUtil.getInstance(getActivity()).uploadLePaiSendPictureClick();
                UmengReportUtil.getInstance(getActivity()).uploadLePaiSendPictureClick();
                LemeLog.printD(TAG, "onClick-->userlevel-->" + userlevel + " typeId-->" + typeId);
                // A userlevel of "-1" triggers a join request whose answer shows the dialog
                // through onJoinChange; any other value shows it at once.
                if (null != userlevel) {
                    if (userlevel.equals("-1")) {
                        HttpRequestFactory.reqJoinOrOut(getActivity(),
                                mCateManager.getJoinOrOutCallBack(true), true, FID);
                    } else {
                        LemeLog.printD(TAG, "已经加入群组");
                        mReleaseDialog.showDialog();
                    }
                }
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Not hidden means shown, so the flag is inverted to mean "is showing".
        lepaiUpload(!hidden);
    }

    public void setOnPageShowListener(onPageShowListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The isVisible checks keep a hidden tab from reporting on resume or pause; show and hide
        // changes are reported through onHiddenChanged instead.
        if (isVisible()) {
            lepaiUpload(true);
        }
        //onResume时让其消失
        if(mReleaseDialog.isShowing()){
            // mReleaseDialog is created in onViewCreated, which the lifecycle runs before
            // onResume.
            mReleaseDialog.dismiss();
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        if (isVisible()) {
            lepaiUpload(false);
        }
    }

    /**
     * 跳转到发帖界面
     */
    public void intentImagePost() {
        // SendActivity receives the forum id as a string, the cached userlevel and typeId (either
        // may be null), and a fixed group type.
        Intent intent = new Intent(getActivity(), SendActivity.class);
        intent.putExtra("id", FID + "");
        intent.putExtra("level", userlevel);
        intent.putExtra("grouptype", "lucky_pai");
        intent.putExtra("typeId", typeId);
        startActivity(intent);
    }

    /**
     * 上报加载统计
     */
    private void lepaiUpload(boolean isShow) {
        Activity activity = getActivity();

        // Report calls can arrive when the fragment is detached, in which case nothing is
        // reported.
        if (activity == null) {
            LemeLog.printE(TAG, "lepaiUpload activity is null!");
            return;
        }

        if (fragments != null) {
            int size = fragments.size();
            LemeLog.printI(TAG, "lepaiUpload isShow=" + isShow + " mCurrentPageIndex="
                    + mCurrentPageIndex + ", size=" + size);
            // Guards the list lookup; for example, index 1 with size 3 picks the hot tab.
            if (mCurrentPageIndex >= 0 && mCurrentPageIndex < size) {
                // 取出当前页面fragment
                PatBaseFragment fragment = (PatBaseFragment) fragments.get(mCurrentPageIndex);
                String fragmentName = fragment.getPageName();
                if (isShow) {
                    DataReportUtil.getInstance(activity.getApplicationContext())
                            .uploadLePaiPageShow();
                    UmengReportUtil.getInstance(activity.getApplicationContext())
                            .uploadLePaiPageShow();
                    if (fragment != null) {
                        // Start and end events are sent only while the child's mIsInit flag is
                        // false.
                        if (!fragment.mIsInit) {
                            fragment.onPageStart(fragmentName);
                        }
                    }
                } else {
                    if (fragment != null) {
                        if (!fragment.mIsInit) {
                            fragment.onPageEnd(fragmentName);
                        }
                    }
                }
            }
        } else {
            LemeLog.printE(TAG, "lepaiUpload fragments is null!");
        }
    }

    /**
     * Implemented by callers of setOnPageShowListener; the stored listener is not called inside
     * this class.
     */
    public interface onPageShowListener {
        void onPageShow();
    }

}
