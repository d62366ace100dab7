/*
 * Shows one forum group: a row of tab titles built from a string array drives a ViewPager of
 * NewestFragment pages, and a header is filled from group info that arrives later through a
 * CateManager listener. onCreate must run initView first and initTitle before initData, because
 * initData sizes the pages from arrTitleNames. initBundle must run before initStick, because the
 * group request needs groupDetailId from the launching Intent. The fetched info sets the shared
 * fields userlevel, mPublicId, joinid and typeid, which the post and join/leave buttons read
 * later. The join/leave callbacks rewrite userlevel to flip the button state.
 */
package com.letv.bbs.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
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
import com.letv.bbs.ui.DialogBuilder;
import com.letv.bbs.fragment.NewestFragment;
import com.letv.bbs.http.HttpNet;
import com.letv.bbs.download.HttpRequestFactory;
import com.letv.bbs.manager.CateManager;
import com.letv.bbs.manager.JoinCheckListener;
import com.letv.bbs.manager.SubCateInfoListener;
import com.letv.bbs.manager.ThreadsManager;
import com.letv.bbs.account.AccountHelper;
import com.letv.bbs.utils.DataReportUtil;
import com.letv.bbs.utils.HelperUtils;
import com.letv.bbs.utils.LemeLog;
import com.letv.bbs.utils.UmengReportUtil;
import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.exception.HttpException;

import java.util.ArrayList;
import java.util.List;

public class GroupDetailsActivity extends BaseFragmentActivity {

	private static final String TAG = GroupDetailsActivity.class
			.getSimpleName();
	private HorizontalScrollView hs;
	private LinearLayout l1_title;
	private ViewPager vp_show;
	/**
	 * 标题数组
	 */

	private String arrTitleNames[] = null;
	/**
	 * 整个标题TextView数组
	 */
	private TextView[] arrTitleTextViews = null;
	/**
	 * One NewestFragment per tab title, in title order; the page listener casts every entry back
	 * to NewestFragment, so no other Fragment type may be added.
	 */
	private List<Fragment> list = new ArrayList<Fragment>();
	private ImageView iv_fabiao;
	private ImageView iv_back;
	private TextView tv_Grouptails_ti;
	private MyAdapter adapter;
	private BaseAdapter listAdapter;
	private List<HotThreadBean.HotThread> hotThreadList;
	private ImageView iv_group_title;
	private String fname;
	private String fid;
	private TextView tv_group_thread;
	private TextView tv_group_manager;
	private String groupDetailId;
	private ImageView iv_group_input;
	/**
	 * "-1" means the user is not a member: the join button is unselected and posting is refused.
	 * Any other non-null value counts as a member. It stays null until group info arrives.
	 */
	private String userlevel;
	/**
	 * Holds the "userlever" extra from the Intent; it is separate from userlevel.
	 */
	private String userlever;
	private TextView tv_group_two_thread;
	private CateManager manager;
	/**
	 * Group fid from the fetched info, used as the group id for join and leave requests.
	 */
	private int joinid;
	private String mPublicId;
	private ThreadsManager mThreads;
	private int JOINOROUT = 1;
	private String typeid;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.group);
		UmengReportUtil.getInstance(this).onMainActivityCreate();
		initView();
		initTitle();
		initData();
		initBundle();
		initListen();
		initStick();
		initJoinOrout();

	}

	@Override
	protected void onResume() {
		setPageName(TAG);
		super.onResume();
		Intent intent = getIntent();
		if (intent != null) {
			String from = intent.getStringExtra("from");
			LemeLog.printD(TAG, "onResume from=" + from);
			// Only launches marked as coming from a push report anything; messageId, contentTitle
			// and contentText go to both reporting utilities unchanged. This check runs on every
			// resume.
			if (!TextUtils.isEmpty(from) && "push".equals(from)) {
				String messageId = intent.getStringExtra("messageId");
				String contentTitle = intent.getStringExtra("contentTitle");
				String contentText = intent.getStringExtra("contentText");
				DataReportUtil.getInstance(this).uploadPushClick(messageId,
						contentTitle, contentText);
				DataReportUtil.getInstance(this).uploadAppReady();
				UmengReportUtil.getInstance(this).uploadPushClick(messageId,
						contentTitle, contentText);
			}
		}
	}

	private void initStick() {
		// The listener must be registered on the shared CateManager before the request is sent,
		// since newSubCateInfoCallBack delivers into it.
		CateManager manager = CateManager.getInstance(this);
		manager.setSubCateInfoListener(new SubCateInfoListener() {

			@Override
			public void onFailure(HttpException exception, String msg) {
			}

			@Override
			public void onSubCateInfo(String pid, String cname,
					final SubCateInfoBean.SubCateInfo cateinfo) {

				tv_group_two_thread.setText(cateinfo.threads);
				LemeLog.printD("TAG", "======subCateInfo.posts========"
						+ cateinfo.posts);
				// The fid is kept as a string for SendActivity and also copied into the static
				// HelperUtils.postId.
				mPublicId = String.valueOf(cateinfo.fid);
				HelperUtils.postId = mPublicId;

				BitmapUtils bitmapUtils = BitmapHelp.getBitmapUtils();
				bitmapUtils.display(iv_group_title, cateinfo.icon);
				userlevel = cateinfo.userlevel;
				LemeLog.printD("TAG", "======subCateInfo.userlevel======="
						+ userlevel);

				// Any non-null level shows both buttons; the join button is selected for members
				// and unselected for "-1". While userlevel is null, visibility stays as the layout
				// set it.
				if (userlevel != null) {
					if (!userlevel.equals("-1")) {
						iv_group_input.setVisibility(View.VISIBLE);
						iv_group_input.setSelected(true);
					} else {
						iv_group_input.setVisibility(View.VISIBLE);
						iv_group_input.setSelected(false);
					}
					iv_fabiao.setVisibility(View.VISIBLE);

				}

				// Each moderator with level "1" overwrites tv_group_manager, so the last such name
				// wins; if none has level "1" the text is never set. A null or empty array shows
				// the no_group text instead, formatted into R.string.group after four spaces.
				SubCateInfoBean.SubCateInfo.Moderator[] moderators = cateinfo.moderators;
				if (moderators != null && moderators.length > 0) {
					for (int i = 0; i < moderators.length; i++) {
						if (moderators[i].level.equals("1")) {
							List<String> listModerator = new ArrayList<String>();
							if (listModerator != null) {
								listModerator.clear();
							}
							listModerator.add(moderators[i].username);
							if (listModerator != null
									&& listModerator.size() > 0) {
								String moderatorText = String.format(
										getResources().getString(R.string.group),
										"    ", listModerator.get(0));
								tv_group_manager.setText(moderatorText);
							} else {
								String moderatorText = String.format(
										getResources().getString(R.string.group),
										"    ", getResources().getString(R.string.no_group));
								tv_group_manager.setText(moderatorText);
							}
						}
					}
				} else {
					String moderatorText = String.format(getResources()
							.getString(R.string.group), "    ",
							getResources().getString(R.string.no_group));
					tv_group_manager.setText(moderatorText);
				}
				joinid = cateinfo.fid;
				// Only the first thread type is used; typeid stays null when there are no types,
				// and it is passed on to SendActivity as "typeId".
				if (cateinfo.threadtypes != null
						&& cateinfo.threadtypes.length > 0
						&& cateinfo.threadtypes[0].typeid != null) {
					typeid = cateinfo.threadtypes[0].typeid;
				}
			}
		});
		// The request is skipped when no "id" extra was given; Integer.parseInt throws
		// NumberFormatException if the id is not a decimal integer.
		if (groupDetailId != null) {
			HttpRequestFactory.getGroupShow(this,
					manager.newSubCateInfoCallBack(),
					Integer.parseInt(groupDetailId));
		}
	}

	private void initJoinOrout() {
		// A logged-out user is sent to LoginActivity with "isshowback" set. For a logged-in user,
		// manager is assigned here, and showAlertDialog relies on it later.
		iv_group_input.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				boolean isLogin = AccountHelper.getInstance(GroupDetailsActivity.this).isLoggedIn();
				 if (!isLogin) {
				 Intent intent = new Intent(GroupDetailsActivity.this,
				 LoginActivity.class);
				 intent.putExtra("isshowback", true);
				 startActivity(intent);
				 } else {
					manager = CateManager.getInstance(GroupDetailsActivity.this);
					manager.setJoinCheckListener(new JoinCheckListener() {

						@Override
						public void onFailure(HttpException e, String msg) {
						}

						@Override
						public boolean isAllowed(String code) {
							return false;
						}

						// Whichever of these the join/leave callback invokes decides the new
						// state. canPerform marks the user as a non-member ("-1", unselected) and
						// isAllowedFor as a member ("1", selected); both return false.
						@Override
						public boolean canPerform(String ret, String cmd, String membernum) {
							iv_group_input.setVisibility(View.VISIBLE);
							iv_group_input.setSelected(false);
							userlevel ="-1";
							return false;
						}

					@Override
					public boolean isAllowedFor(String ret, String cmd,
							String membernum) {
						iv_group_input.setVisibility(View.VISIBLE);
						iv_group_input.setSelected(true);
						userlevel = "1";
						return false;
					}
				});
				// With no network the click does nothing. A non-member gets a join request at
				// once, while a member must confirm leaving in the dialog. A null userlevel
				// matches neither branch.
				if (HttpNet.isNetworkAvailable(GroupDetailsActivity.this)) {
					if (userlevel != null && userlevel.equals("-1")) {
						HttpRequestFactory.joinGroup(GroupDetailsActivity.this, manager.newJoinOrOutCallBack(true), true,joinid);
					}
					if (userlevel != null && !userlevel.equals("-1")) {
						showAlertDialog();
					}
				}
				 }
			}
		});
	}

	private void initBundle() {
		// Missing extras leave the fields null; the id is also copied into the static
		// HelperUtils.id.
		Intent intent = getIntent();
		if (intent != null) {
			fname = intent.getStringExtra("name");
			groupDetailId = intent.getStringExtra("id");
			HelperUtils.id = groupDetailId;
			userlever = intent.getStringExtra("userlever");
		}
		tv_Grouptails_ti.setText(fname);
	}

	private void initListen() {
		iv_fabiao.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Any level other than "-1" may post: SendActivity gets the group id, level,
				// "normal" group type and first thread type. The click is reported as "succ" or
				// "fail" to both utilities.
				if (!userlevel.equals("-1")) {
					Intent intent = new Intent(GroupDetailsActivity.this,
							SendActivity.class);
					intent.putExtra("id", mPublicId);
					intent.putExtra("level", userlevel);
					intent.putExtra("grouptype","normal");
					intent.putExtra("typeId",typeid);
					startActivity(intent);
					
					DataReportUtil.getInstance(GroupDetailsActivity.this).uploadGroupWriteTopicClick(mPublicId, "succ");
					UmengReportUtil.getInstance(GroupDetailsActivity.this).uploadGroupWriteTopicClick(mPublicId, "succ");
				} else {
					DataReportUtil.getInstance(GroupDetailsActivity.this).uploadGroupWriteTopicClick(mPublicId, "fail");
					UmengReportUtil.getInstance(GroupDetailsActivity.this).uploadGroupWriteTopicClick(mPublicId, "fail");
					Toast.makeText(GroupDetailsActivity.this, R.string.userlever,Toast.LENGTH_LONG).show();
				}
			}
		});
		iv_back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				GroupDetailsActivity.this.finish();
			}
		});
	}

	private void initData() {

		for (int i = 0; i < arrTitleNames.length; i++) {
			NewestFragment fragment = new NewestFragment();
			Bundle bundle = new Bundle();
			bundle.putInt("index", i);
			bundle.putString("fid", fid);
			fragment.setArguments(bundle);
			list.add(fragment);

		}
		adapter = new MyAdapter(getSupportFragmentManager(), list);
		vp_show.setAdapter(adapter);
		vp_show.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageSelected(int page) {
				// Every fragment learns the new page index; the selected one gets onPageStart and
				// the rest get onPageEnd with their own positions.
				if (list != null && list.size() > 0) {
					for (int i = 0; i < list.size(); i++) {
						NewestFragment subFragment = (NewestFragment) list.get(i);
						subFragment.setPageIndex(page);
						if (i == page) {
							subFragment.onPageStart(i);
						} else {
							subFragment.onPageEnd(i);
						}
					}
				}
				// Resets all titles to enabled and black, then marks the selected one disabled and
				// red, the same look initTitle gives the first tab.
				for (int i = 0; i < arrTitleNames.length; i++) {
					arrTitleTextViews[i].setEnabled(true);
					arrTitleTextViews[i].setTextColor(Color.BLACK);
				}
				arrTitleTextViews[page].setEnabled(false);
				arrTitleTextViews[page].setTextColor(Color.RED);
				// 获取分辨率宽度
				int displayWidth = getResources().getDisplayMetrics().widthPixels;
				int left = arrTitleTextViews[page].getLeft();
				int width = arrTitleTextViews[page].getWidth();
				int i = left - (displayWidth - width) / 2;

				hs.smoothScrollTo(i, 0);
			}

			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

			}

			@Override
			public void onPageScrollStateChanged(int state) {

			}
		});
		// The first tab's red highlight comes from initTitle, so the first page does not depend on
		// onPageSelected.
		vp_show.setCurrentItem(0);
	}

	private void initTitle() {
		// Builds one TextView per title into l1_title; each view's tag holds its index, which the
		// click handler uses as the pager position and the reported tab index.
		arrTitleNames = getResources().getStringArray(R.array.arrTitleNames);
		arrTitleTextViews = new TextView[arrTitleNames.length];

		for (int i = 0; i < arrTitleNames.length; i++) {
			TextView textView = new TextView(this);
			textView.setText(arrTitleNames[i]);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			textView.setLayoutParams(params);
			// Padding is in pixels; text size 15 is in scaled pixels.
			textView.setPadding(80, 30, 20, 12);
			textView.setTextSize(15);
			textView.setTextColor(Color.BLACK);
			arrTitleTextViews[i] = textView;
			l1_title.addView(textView);
			textView.setTag(i);
			textView.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					vp_show.setCurrentItem((Integer) v.getTag());
					DataReportUtil.getInstance(GroupDetailsActivity.this).uploadGroupSubCateTopicTypeClick(
                            (Integer)v.getTag());
					UmengReportUtil.getInstance(GroupDetailsActivity.this).uploadGroupSubCateTopicTypeClick(
                            (Integer)v.getTag());
				}
			});
			// Runs on every pass but always targets index 0, leaving the first tab marked as
			// selected.
			arrTitleTextViews[0].setEnabled(false);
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
		// Asks the pager adapter to refresh whenever the activity comes back from being stopped.
		adapter.notifyDataSetChanged();
		super.onRestart();
	}


	/**
	 * 退群的对话框提示
	 */
	public void showAlertDialog() {
		DialogBuilder builder = new DialogBuilder(this);
		builder.setMessage("是否确定要退出该群组？");
		builder.setPositiveButton("确定",
				new android.content.DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						HttpRequestFactory.joinGroup(GroupDetailsActivity.this, manager.newJoinOrOutCallBack(false),false, joinid);
					}
				});

		builder.setNegativeButton("取消",
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				});
		builder.create().show();

	}
}
