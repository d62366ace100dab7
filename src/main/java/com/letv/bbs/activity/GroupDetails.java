/*
 * Shows one forum group: a header with its name, icon, thread count and moderator, a row of
 * scrollable tab titles tied to a ViewPager of NewestFragment pages, and buttons to post, go back,
 * and join or leave. onCreate fixes the order: views are found, titles built, pages created,
 * intent extras read, and then the group info request is sent using the "id" extra, so initBundle
 * has to run before initStick. The group info callback stores userlevel, joinid and typeid, which
 * the join/leave button and the post button later read. A userlevel of "-1" means the user has not
 * joined. Page swipes and title taps are kept in step through the shared title arrays.
 */
package com.letv.bbs.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.letv.bbs.R;
import com.letv.bbs.adapter.MyAdapter;
import com.letv.bbs.bean.HotThreadBean;
import com.letv.bbs.bean.SubCateInfoBean;
import com.letv.bbs.bitmap.BitmapHelp;
import com.letv.bbs.dialog.CustomDialog;
import com.letv.bbs.fragment.NewestFragment;
import com.letv.bbs.http.HttpNet;
import com.letv.bbs.http.HttpRequestFactory;
import com.letv.bbs.manager.CateManager;
import com.letv.bbs.manager.ThreadsManager;
import com.letv.bbs.utils.AccountUtil;
import com.letv.bbs.utils.DataReportUtil;
import com.letv.bbs.utils.HelperUtils;
import com.letv.bbs.utils.LemeLog;
import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.exception.HttpException;

import java.util.ArrayList;
import java.util.List;

/**
 * 详情页面
 */
public class GroupDetails extends FragmentActivity {
    private ImageView iv_group_title;
    private LinearLayout l1_title;
    private HorizontalScrollView hs;
    private ViewPager vp_show;
    /**
     * Tab names and their TextViews are parallel arrays of the same length, so a page index is
     * also an index into both.
     */
    private String[] arrTitleNames = null;
    private TextView[] arrTitleTextViews = null;
    private List<Fragment> list = new ArrayList<Fragment>();
    private MyAdapter adapter;
    private ImageView iv_fabiao;
    private ImageView iv_back;
    private ImageView iv_group_input;
    /**
     * Thread type id taken from the first entry of the group's threadtypes and passed to
     * SendActivity; stays null if the group has none.
     */
    private String typeid;
    private TextView tv_Grouptails_ti;
    private TextView tv_group_thread;
    private TextView tv_group_two_thread;
    /**
     * Membership level from the group info response. It is null until that response arrives, "-1"
     * when not joined, and the join/leave callbacks set it to "1" or "-1".
     */
    private String userlevel;
    private List<HotThreadBean.HotThread> hotThreadList;
    private BaseAdapter listAdapter;
    private String userlever;
    private ThreadsManager mThreads;
    /**
     * Group id from the intent's "id" extra. It is sent to the info request as an int and to
     * SendActivity as a string.
     */
    private String stringExtra;
    /**
     * Group fid from the info response; it is the target of every join or leave request.
     */
    private int joinid;
    /**
     * Assigned only inside the join/leave click handler, and showAlertDialog depends on that
     * having happened first.
     */
    private CateManager manager;
    private TextView tv_group_manager;
    private String fname;
    private String fid;

    private static final String TAG = GroupDetails.class.getSimpleName();
    private int JOINOROUT = 1;
    @SuppressWarnings("static-access")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features have to be requested before any content is set; Android throws if this
        // runs after setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.group);
        initView();
        // Kept hidden until the group info callback knows the user's level and can show the
        // correct joined or not-joined state.
        iv_group_input.setVisibility(View.GONE);
        initTitle();
        initData();
        initBundle();
        initListen();
        initStick();
        initJoinOrout();
        fid = getIntent().getStringExtra("id");
        // Puts the group id in the static HelperUtils.id field, shared across the app.
        HelperUtils.id = fid;
    }

    @Override
    protected void onResume() {
        super.onResume();
        DataReportUtil.uploadActivityStart("GroupDetails");
        Intent intent = getIntent();
        if (intent != null) {
            String from = intent.getStringExtra("from");
            LemeLog.printD(TAG, "onResume from=" + from);
            // A launch tagged "push" also reports app-ready.
            if (!TextUtils.isEmpty(from) && "push".equals(from)) {
                DataReportUtil.uploadAppReady();
            }
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        DataReportUtil.uploadActivityEnd("GroupDetails");
    }
    private void initStick() {

        // This local instance shadows the manager field; the field stays unset here.
        CateManager manager = CateManager.getInstance(this);
        manager.addSubCateInfoListener(new CateManager.SubCateInfoListener() {

            @Override
            public void onFailure(HttpException error, String msg) {
            }

            @SuppressWarnings("static-access")
            @Override
            public void onSubCateInfoChange(String ret, String msg,
                                            SubCateInfoBean.SubCateInfo subCateInfo) {

                tv_group_two_thread.setText(subCateInfo.threads);
                LemeLog.printD("TAG", "======subCateInfo.posts========"+subCateInfo.posts);
                // 设置头像图片

                BitmapUtils bitmapUtils = BitmapHelp
                        .getBitmapUtils();
                bitmapUtils.display(iv_group_title,
                        subCateInfo.icon);
                userlevel=subCateInfo.userlevel;
                LemeLog.printD("TAG", "======subCateInfo.userlevel======="+userlevel);
               // Both branches show the button; its selected state marks membership, selected for
               // any level other than "-1". A null level leaves it hidden.
               if(userlevel!=null){
                   if(!userlevel.equals("-1")){
                       iv_group_input.setVisibility(View.VISIBLE);
                       iv_group_input.setSelected(true);
                   }else{
                       iv_group_input.setVisibility(View.VISIBLE);
                       iv_group_input.setSelected(false);
                   }
               }
				// Only moderators with level "1" are shown, and each one overwrites the text, so
				// with several the last one wins. If the array has entries but none at level "1",
				// the text is not changed at all.
				SubCateInfoBean.SubCateInfo.Moderator[] groupModerators = subCateInfo.moderators;

				if (groupModerators != null && groupModerators.length > 0) {
					for (int i = 0; i < groupModerators.length; i++) {
						if (groupModerators[i].level.equals("1")) {
                            String moderators;
                            List<String> listModerator = new ArrayList<>();
							if (listModerator != null) {
								listModerator.clear();
							}
							listModerator.add(groupModerators[i].username);
							if (listModerator != null
									&& listModerator.size() > 0) {
								moderators = String
										.format(getResources()
												.getString(R.string.group), "    ",
                                                listModerator.get(0));
								tv_group_manager.setText(moderators);
							} else {
								moderators = String.format(
										getResources().getString(
                                                R.string.group), "    ",
										getResources().getString(R.string.no_group));
								tv_group_manager.setText(moderators);
							}
						}
					}
				} else {
                    String moderators;
                    moderators = String
							.format(getResources()
									.getString(R.string.group), "    ",
									getResources().getString(
                                            R.string.no_group));
					tv_group_manager.setText(moderators);
				}
				joinid=subCateInfo.fid;
				// typeid is only replaced when the first thread type has a non-null id; otherwise
				// it keeps its earlier value.
				if(subCateInfo.threadtypes!=null&&subCateInfo.threadtypes.length>0){
					if(subCateInfo.threadtypes[0].typeid!=null){
						typeid=subCateInfo.threadtypes[0].typeid;
					}
				}
            }
        });
        // Without an id extra no info request is sent, so userlevel, joinid and typeid keep their
        // defaults. A non-numeric id makes parseInt throw NumberFormatException.
        if(stringExtra!=null){
            HttpRequestFactory.reqSubCateInfo(this,manager.newSubCateInfoCallBack(),Integer.parseInt(stringExtra));
        }

    }

    private void initJoinOrout() {
        iv_group_input.setOnClickListener(new View.OnClickListener() {


            @SuppressWarnings("static-access")
            @Override
            public void onClick(View v) {
                boolean login = AccountUtil
                        .isLogin(GroupDetails.this);
                // A user who is not logged in is sent to LoginActivity with a back button, and
                // nothing else happens on this tap.
                if (!login) {
                    Intent intent = new Intent(GroupDetails.this,
                            LoginActivity.class);
                    intent.putExtra("isshowback", true);
                    startActivity(intent);
                } else {
                    manager=CateManager.getInstance(GroupDetails.this);
                    manager.addJoinOrOutCateListener(new CateManager.JoinOrOutCateListener() {

                        @Override
                        public boolean onOutChange(String ret, String msg,
                                                   String membernum) {
                            iv_group_input.setVisibility(View.VISIBLE);
                            iv_group_input.setSelected(false);
                            userlevel="-1";
                            return false;
                        }

                        @Override
                        public boolean onJoinChange(String ret, String msg,
                                                    String membernum) {
                            iv_group_input.setVisibility(View.VISIBLE);
                            iv_group_input.setSelected(true);
                            userlevel="1";
                            return false;
                        }

                        @Override
                        public void onFailure(HttpException error, String msg) {
                        }
                    });
                   // When the network is unavailable the tap does nothing. A null userlevel,
                   // meaning info has not arrived yet, also does nothing.
                   if(HttpNet.isNetworkAvailable(GroupDetails.this)){
                       // A non-member joins at once with a join request (true). A member is asked
                       // to confirm first, because leaving goes through showAlertDialog. The two
                       // conditions cannot both hold, so only one path runs.
                       if(userlevel!=null&&userlevel.equals("-1")){
                           HttpRequestFactory.reqJoinOrOut(GroupDetails.this, manager.newJoinOrOutCallBack(true), true,
                                   joinid);
                       }if(userlevel!=null&&!userlevel.equals("-1")){
                           showAlertDialog();
                       }

                   }

                }

            }
        });
    }

    private void initBundle() {
        Intent intent = getIntent();
        if(intent!=null){
            // The "name" extra is only used as the title text; a missing intent leaves it null.
            fname = intent.getStringExtra("name");
            stringExtra = intent.getStringExtra("id");
            userlever = intent.getStringExtra("userlever");
        }
        tv_Grouptails_ti.setText(fname);

    }

    private void initListen() {
        iv_fabiao.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                DataReportUtil.uploadSubmitTopic();
                // Only members can post. Both an empty level and "-1" show the same toast instead
                // of opening SendActivity.
                if(!TextUtils.isEmpty(userlevel)){
                    if(!userlevel.equals("-1")){
                        Intent intent = new Intent(GroupDetails.this,
                                SendActivity.class);
                        // SendActivity receives the group id, the user's level, a fixed "normal"
                        // group type and the first thread type id.
                        intent.putExtra("id", stringExtra);
                        intent.putExtra("level", userlevel);
                        intent.putExtra("grouptype", "normal");
                        intent.putExtra("typeId", typeid);
                        startActivity(intent);
                    }else{
                        Toast.makeText(GroupDetails.this, R.string.userlever, Toast.LENGTH_LONG).show();
                    }
                }else{
                    Toast.makeText(GroupDetails.this, R.string.userlever, Toast.LENGTH_LONG).show();
                }

            }
        });
        iv_back.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initData() {
        // Builds one NewestFragment per title. The "index" argument tells each page which tab it
        // belongs to.
        for (int i = 0; i < arrTitleNames.length; i++) {
            Fragment fragment = new NewestFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("index", i);
            bundle.putString("fid", fid);
            fragment.setArguments(bundle);
            list.add(fragment);
            adapter = new MyAdapter(getSupportFragmentManager(), list);
            vp_show.setAdapter(adapter);
            vp_show.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

                @Override
                public void onPageSelected(int position) {
                    // 让所有的标题都恢复最初的效果
                    for (int i = 0; i < arrTitleNames.length; i++) {
                        // All titles are first reset to enabled and black, so only the newly
                        // selected one stays marked.
                        arrTitleTextViews[i].setEnabled(true);
                        arrTitleTextViews[i].setTextColor(Color.BLACK);
                    }
                    // The current title is disabled so tapping it again does nothing, and it turns
                    // red.
                    arrTitleTextViews[position].setEnabled(false);
                    arrTitleTextViews[position].setTextColor(Color.RED);
                    // 以屏幕的宽为标准，计算某个标题需要移动到什么位置
                    // 1.获取屏幕的宽度
                    int SCREEN_WIDTH = getResources().getDisplayMetrics().widthPixels;
                    // 2.计算需要滚动到那个位置
                    // 某个标题控件的左边位置+控件宽度的一半-屏幕宽度的一半

                    int left = arrTitleTextViews[position].getLeft();
                    // Centers the title on screen. For example, with left 1000, width 200 and
                    // screen 1080: 1000 - (1080 - 200) / 2 = 560, so the title's center at 1100
                    // lands at 560 + 540, the middle of the screen.
                    int toX = left - (SCREEN_WIDTH - arrTitleTextViews[position].getWidth()) / 2;

                    hs.smoothScrollTo(toX, 0);

                }

                @Override
                public void onPageScrolled(int arg0, float arg1, int arg2) {

                }

                @Override
                public void onPageScrollStateChanged(int arg0) {

                }

            });
        }

    }

    private void initTitle() {

        // The number of entries in this array sets both the tab count and the page count in
        // initData.
        arrTitleNames = getResources().getStringArray(R.array.arrTitleNames);
        arrTitleTextViews = new TextView[arrTitleNames.length];

        for (int i = 0; i < arrTitleNames.length; i++) {
            TextView txtView = new TextView(this);
            txtView.setText(arrTitleNames[i]);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            txtView.setLayoutParams(params);
            // Padding is in pixels, not dp, so spacing changes with screen density.
            txtView.setPadding(80, 30, 20, 12);
            txtView.setTextSize(15);
            txtView.setTextColor(Color.BLACK);

            // 将创建完的控件保存到数组中
            arrTitleTextViews[i] = txtView;
            // 将创建好的控件，添加到LinearLayout里面。
            l1_title.addView(txtView);

            // The tag holds the title's index, which the shared click logic turns into the page to
            // show.
            txtView.setTag(i);
            txtView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    vp_show.setCurrentItem((Integer) v.getTag());
                }
            });
            // Marks the first title as selected at start, matching the ViewPager's first page,
            // because onPageSelected has not fired yet.
            arrTitleTextViews[0].setEnabled(false);// 第一个不能点击的
            arrTitleTextViews[0].setTextColor(Color.RED);

        }
    }

    private void initView() {
        hs = (HorizontalScrollView) findViewById(R.id.hs);
        l1_title = (LinearLayout) findViewById(R.id.l1_title);
        vp_show = (ViewPager) findViewById(R.id.vp_show);
        iv_fabiao = (ImageView) findViewById(R.id.iv_fabiao);
        iv_back = (ImageView) findViewById(R.id.iv_back);
        tv_Grouptails_ti = (TextView) findViewById(R.id.tv_Grouptails_ti);
        iv_group_title = (ImageView) findViewById(R.id.iv_group_title);
        tv_group_thread = (TextView) findViewById(R.id.tv_group_thread);
        tv_group_manager = (TextView) findViewById(R.id.tv_group_manager);
        iv_group_input = (ImageView) findViewById(R.id.iv_group_input);
        tv_group_two_thread = (TextView) findViewById(R.id.tv_group_two_thread);
    }

    @Override
    protected void onRestart() {
        // Refreshes the pager's adapter when the activity comes back from being stopped. adapter
        // is set in initData during onCreate, so it is never null here.
        adapter.notifyDataSetChanged();
        super.onRestart();
    }

    /**
     * Asks for confirmation before leaving the group. Only the member branch of the join/leave tap
     * calls it, after manager has been assigned.
     */
    public void showAlertDialog() {
        CustomDialog.Builder builder = new CustomDialog.Builder(this);
        builder.setMessage("是否确定要退出该群组？");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {

            @SuppressWarnings("static-access")
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // Sends the leave request (false) for joinid. The listener registered on the tap
                // then clears selection and sets userlevel to "-1".
                HttpRequestFactory.reqJoinOrOut(GroupDetails.this, manager
                        .newJoinOrOutCallBack(false), false, joinid);
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();

    }

}
