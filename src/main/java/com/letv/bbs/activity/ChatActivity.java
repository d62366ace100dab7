/*
 * Shows the chat screen: a list of private-message conversations under a header with the latest
 * notice, an unread dot, a customer-service entry and a row of recommended users. onCreate
 * inflates the header, wires views in initViews, then calls requestStoragePermission, which fires
 * four requests through the DetectionManager, each with its own callback field. Those callbacks
 * feed bindNotice, bindNoticeSum and showRecUsers, which update the header. Pulling to refresh
 * resets to the first page and repeats all four requests, and taps open the private-message page
 * through openChat.
 */
package com.letv.bbs.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.letv.bbs.ResourceIds;
import com.letv.bbs.adapter.ChatListAdapter;
import com.letv.bbs.base.BasePageReportActivity;
import com.letv.bbs.bean.LeLiaoListBean;
import com.letv.bbs.bean.NoticeListBean;
import com.letv.bbs.bean.NoticeSumBean;
import com.letv.bbs.bean.RecUsersBean;
import com.letv.bbs.bitmap.BitmapHelper;
import com.letv.bbs.download.HttpRequestFactory;
import com.letv.bbs.manager.DetectionManager;
import com.letv.bbs.net.RequestCallBackAdapter;
import com.letv.bbs.report.PageCode;
import com.letv.bbs.report.ReportDispatcher;
import com.letv.bbs.utils.DateUtils;
import com.letv.bbs.utils.LemeLog;
import com.letv.bbs.utils.PreferencesUtil;
import com.letv.bbs.utils.TextLengthUtils;
import com.letv.bbs.widget.CircleImageView;

import java.util.List;

/**
 * 聊天界面
 */
public class ChatActivity extends BasePageReportActivity implements
		SwipeRefreshLayout.OnRefreshListener, View.OnClickListener,
		AdapterView.OnItemClickListener {

	private static final String TAG = "ChatActivity";

	/**
	 * Conversation requests start at page 1 and ask for 20 entries.
	 */
	private static final int FIRST_PAGE = 1, PAGE_SIZE = 20;

	private ImageView backButton, friendButton;
	private TextView titleView;
	SwipeRefreshLayout refreshLayout;

	private ListView listView;
	ChatListAdapter chatAdapter;

	private LayoutInflater inflater;
	private View headerView;
	private LinearLayout notificationLayout, serviceLayout;
	private ImageView unreadDot;
	private LinearLayout recUsersContainer;
	private TextView noticeTitle, noticeTime;
	private DetectionManager dataManager;

	private String customerUid;
	private int pageNum = FIRST_PAGE;
	/**
	 * Last list shown in the recommended-user row, kept so showRecUsers can skip a rebuild.
	 */
	private List<RecUsersBean.RecUsers> recUsers;

	/**
	 * Each callback is created once with the activity and reused for every request, refreshes
	 * included.
	 */
	private RequestCallBackAdapter<NoticeListBean> noticeListCallback = new ChatNoticeCallback(
			this);

	private RequestCallBackAdapter<NoticeSumBean> noticeSumCallback = new NoticeSumCallback(
			this);

	private RequestCallBackAdapter<RecUsersBean> recUsersCallback = new RecUsersCallback(
			this);

	private RequestCallBackAdapter<LeLiaoListBean> leLiaoCallback = new LeLiaoListCallback(
			this);

	@Override
	public void initData() {
		pageTracker = PageCode.ChatActivity;
	}

	@Override
	public void initView() {
		currentActivity = this;
	}

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(ResourceIds.layout.activity_chat);
		inflater = LayoutInflater.from(appContext);
		// Inflated with no parent so initViews can add it to the list as a header.
		headerView = inflater.inflate(
				ResourceIds.layout.item_chat_list_head, null);
		initViews();
		requestStoragePermission();
	}

	protected void initViews() {
		backButton = (ImageView) findViewById(ResourceIds.id.iv_back);
		friendButton = (ImageView) findViewById(ResourceIds.id.iv_add);
		titleView = (TextView) findViewById(ResourceIds.id.tv_center);
		refreshLayout = (SwipeRefreshLayout) findViewById(ResourceIds.id.layout_chat_refresh);
		listView = (ListView) findViewById(ResourceIds.id.list_chat);

		notificationLayout = (LinearLayout) headerView
				.findViewById(ResourceIds.id.ll_chat_notification);
		serviceLayout = (LinearLayout) headerView
				.findViewById(ResourceIds.id.ll_chat_service);
		unreadDot = (ImageView) headerView
				.findViewById(ResourceIds.id.iv_chat_notification_unread_dot);
		recUsersContainer = (LinearLayout) headerView
				.findViewById(ResourceIds.id.ll_chat_user_container);
		noticeTitle = (TextView) headerView
				.findViewById(ResourceIds.id.tv_chat_notification_title);
		noticeTime = (TextView) headerView
				.findViewById(ResourceIds.id.tv_chat_notification_time);

		chatAdapter = new ChatListAdapter(appContext,
				ResourceIds.layout.item_chat);
		listView.setAdapter(chatAdapter);
		// The header is added as non-selectable, and it shifts list positions, which onItemClick
		// subtracts.
		listView.addHeaderView(headerView, null, false);

		refreshLayout.setOnRefreshListener(this);
		backButton.setOnClickListener(this);
		listView.setOnItemClickListener(this);
		friendButton.setOnClickListener(this);
		notificationLayout.setOnClickListener(this);
		serviceLayout.setOnClickListener(this);

		// The customer-service uid is read once from preferences; a later change is not seen until
		// the activity is created again, and an empty value makes the service entry do nothing.
		customerUid = PreferencesUtil.getInstance(appContext).getString(
				"customer_service_uid", "");
	}

	protected void requestStoragePermission() {
		// The data manager is fetched once and reused by later refreshes.
		if (dataManager == null) {
			dataManager = DetectionManager.getInstance(appContext);
		}
		HttpRequestFactory.getPmList(appContext,
				dataManager.request(LeLiaoListBean.class, leLiaoCallback),
				pageNum, PAGE_SIZE);
		// Asks for 5 recommended users with the "pm" type for the header row.
		HttpRequestFactory.getRecUsers(
				appContext,
				dataManager.request(RecUsersBean.class,
						recUsersCallback), 5, "pm");
		HttpRequestFactory.checkNotice(appContext,
				dataManager.request(NoticeSumBean.class,
						noticeSumCallback));
		// This reply feeds bindNotice, which shows only the first entry.
		HttpRequestFactory.getNoticeListByCategory(
				appContext,
				dataManager.request(NoticeListBean.class,
						noticeListCallback), "", "1", "1");
	}

	/**
	 * Shows the first entry's note and relative time; the dateline is turned into a string before
	 * formatting. A null or empty list leaves the header as it was.
	 */
	void bindNotice(List<NoticeListBean.Notice> noticeList) {
		if (noticeList == null || noticeList.isEmpty()) {
			return;
		}

		noticeTitle.setText(noticeList.get(0).note);
		noticeTime.setText(DateUtils.formatRelativeTime(appContext,
				noticeList.get(0).dateline + "",
				0));
	}

	/**
	 * Shows the unread dot when newprompt2 is non-empty and not found, as a substring, in the
	 * stored notice_readed_id, then removes the stored id at once. With stored "15" and newprompt2
	 * "15" the dot is left as it is. This method never hides the dot; only a tap on the
	 * notification row does.
	 */
	void bindNoticeSum(NoticeSumBean.NoticeSum noticeSum) {
		PreferencesUtil sp = PreferencesUtil.getInstance(appContext);
		String readedNoticeId = sp.getString(
				"notice_readed_id", "");
		if (!TextUtils.isEmpty(noticeSum.newprompt2)
				&& !readedNoticeId.contains(noticeSum.newprompt2)) {
			unreadDot.setVisibility(View.VISIBLE);
			sp.removeNow("notice_readed_id");
		}
	}

	/**
	 * Rebuilds the recommended-user row unless the list is null, empty or has the same hashCode as
	 * the one last shown; List.hashCode combines element hash codes, so an equal hash is taken as
	 * the same list. Each user view gets width 0 and weight 1, so all share the row equally.
	 */
	final void showRecUsers(List<RecUsersBean.RecUsers> users) {
		if (users == null || users.isEmpty()
				|| (recUsers != null && recUsers.hashCode() == users.hashCode())) {
			return;
		}
		recUsers = users;
		recUsersContainer.removeAllViews();
		for (int i = 0; i < users.size(); i++) {
			final RecUsersBean.RecUsers u = users.get(i);
			View view = inflater.inflate(
					ResourceIds.layout.item_chat_user, null);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					0, android.view.ViewGroup.LayoutParams.MATCH_PARENT, 1);
			view.setLayoutParams(params);
			CircleImageView avatar = (CircleImageView) view
					.findViewById(ResourceIds.id.chat_user_avatar);
			ImageView vipSign = (ImageView) view
					.findViewById(ResourceIds.id.chat_user_vip);
			TextView name = (TextView) view
					.findViewById(ResourceIds.id.chat_user_name);

			BitmapHelper.displayWithTagCheck(appContext, u.avatar, avatar);
			// Names over 10 bytes are cut to 10 bytes plus "..."; a 14-byte name becomes its first
			// 10 bytes and the ellipsis, while a name of exactly 10 bytes is kept whole.
			name.setText(TextLengthUtils.getByteLength(u.username) > 10 ? TextLengthUtils
					.truncateByBytes(u.username, 10) + "..." : u.username);
			vipSign.setVisibility(u.is_vip ? View.VISIBLE : View.GONE);
			recUsersContainer.addView(view);
			view.setOnClickListener(new RecUserClickListener(this, u));
		}
	}

	@Override
	public void onRefresh() {
		// Only the first page is reloaded, and all four requests are sent again.
		pageNum = FIRST_PAGE;
		requestStoragePermission();
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == backButton.getId()) {
			finish();
		} else if (id == friendButton.getId()) {
			startActivity(new Intent(appContext, SelectFriendActivity.class));
			// Each navigation is reported to ReportDispatcher: snapshot for friend selection,
			// forward for notifications.
			ReportDispatcher.getInstance(appContext).snapshot();
		} else if (id == notificationLayout.getId()) {
			// The dot is hidden before leaving, as the user is opening the notices.
			unreadDot.setVisibility(View.GONE);
			startActivity(new Intent(currentActivity,
					NotificationActivity.class));
			ReportDispatcher.getInstance(appContext).forward();
		} else if (id == serviceLayout.getId()) {
			LemeLog.printD(TAG, "onClick--> mCustomerUid : " + customerUid);
			if (TextUtils.isEmpty(customerUid)) {
				return;
			}
			openChat(this, customerUid);
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// List positions count the header, so with one header position 3 is adapter item 2; a
		// negative index means the header itself and is ignored.
		int index = position - listView.getHeaderViewsCount();
		if (index < 0) {
			return;
		}
		LeLiaoListBean.LeLiaoListItem item = (LeLiaoListBean.LeLiaoListItem) chatAdapter
				.getItem(index);
		// The red dot in the tapped row is hidden at once, before the chat opens.
		view.findViewById(ResourceIds.id.red_dot).setVisibility(View.GONE);

		openChat(this, item.touid);
	}

	/**
	 * Static, so it needs only a Context and the target uid to open the private-message page.
	 */
	public static void openChat(Context context, String touid) {
		Intent pmActitity = new Intent(context, ShowWebActivity.class);
		// PAGE_PM together with the target uid opens the private-message page inside
		// ShowWebActivity.
		pmActitity.putExtra("show_page", ShowWebActivity.PAGE_PM);
		pmActitity.putExtra("pm_touid", touid);
		context.startActivity(pmActitity);
	}

}
