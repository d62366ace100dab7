/*
 * Lists online friends and viewers who can be invited to a double live session, and sends an
 * invite command when a row's invite icon is tapped. setData flattens the two person lists into
 * mDatas, a list of label rows and person rows. The inner UsersAdapter shares that list by
 * reference and renders it, storing each person as JSON and parsing it back per row. A tap runs
 * sendInviteRequest, which shows a loading dialog and builds the doubleLiveInvite command, with
 * its outcome going to the success and error callbacks set by the caller. The views and the
 * adapter exist only after onCreate, so setData must come after the dialog is shown.
 */
package com.ixdeto.sdk.ui.window;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.ixdeto.sdk.core.common.request.cmd.bean.CmdBody;
import com.ixdeto.sdk.core.common.request.cmd.bean.CmdData;
import com.ixdeto.sdk.ui.bean.InvitedPersonInfo;
import com.ixdeto.sdk.ui.bean.OnLineInvitedPerson;
import com.ixdeto.sdk.ui.core.R;
import com.ixdeto.sdk.ui.fragment.StartLiveFragment.DoubleLiveTaskErrorCallBack;
import com.ixdeto.sdk.ui.fragment.StartLiveFragment.DoubleLiveTaskSuccessCallBack;
import com.ixdeto.sdk.ui.header.CmdHeader;
import com.ixdeto.sdk.ui.request.DoubleLiveInviteRequest;
import com.ixdeto.sdk.core.util.DebugLog;
import com.ixdeto.sdk.ui.util.ImageLoaderUtil;
import com.ixdeto.sdk.ui.util.SPManager;
import com.ixdeto.sdk.ui.view.RoundImageView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InvitedUserListDialog extends Dialog {
	/**
	 * Stays -1 until setData supplies the room, and is sent as the programId of each invite.
	 */
	private int mRoomId = -1;

	/**
	 * Read only in onCreate, so it must be set before the dialog is first shown to choose between
	 * the list layout and the empty-state layout.
	 */
	private boolean noData;

	// 如果没有数据，显示缺省样式
	private RelativeLayout mInvtiedUserListNoDataRel;
	private RelativeLayout mInvtiedUserListRel;

	private List<OnLineInvitedPerson> mFriendsList = new ArrayList<OnLineInvitedPerson>();
	private List<OnLineInvitedPerson> mViewewList = new ArrayList<OnLineInvitedPerson>();

	private ListView mUsersListView;
	private Button mCloseBtn;

	/**
	 * 邀请好友成功
	 */
	private DoubleLiveTaskSuccessCallBack successCallback;
	private DoubleLiveTaskErrorCallBack errorCallback;
	
	private CustomProgressDialog mLoadingDialog;

	private UsersAdapter mAdapter;

	/**
	 * Backing rows for the adapter: type 1 rows hold a section title, and type 2 rows hold one
	 * person as JSON.
	 */
	private List<ItemInfo> mDatas = new ArrayList<ItemInfo>();

	public boolean isNoData() {
		return noData;
	}

	public void setNoData(boolean isNoData) {
		noData = isNoData;
	}

	public void setSuccessTaskCallback(DoubleLiveTaskSuccessCallBack callback) {
		this.successCallback = callback;
	}

	public void setErrorTaskCallback(DoubleLiveTaskErrorCallBack callback) {
		this.errorCallback = callback;
	}

	public InvitedUserListDialog(Context context) {
		super(context, R.style.Dialog);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_inviteduserlist);

		mInvtiedUserListRel = (RelativeLayout) findViewById(R.id.invtieduserlist_rel);
		mInvtiedUserListNoDataRel = (RelativeLayout) findViewById(R.id.invtieduserlist_no_data_rel);
		mUsersListView = (ListView) findViewById(R.id.dialog_inviteduserlist_lv);

		if (isNoData()) {
			mInvtiedUserListRel.setVisibility(View.GONE);
			mInvtiedUserListNoDataRel.setVisibility(View.VISIBLE);
		} else {
			mInvtiedUserListRel.setVisibility(View.VISIBLE);
			mInvtiedUserListNoDataRel.setVisibility(View.GONE);
		}
		mCloseBtn = (Button) findViewById(R.id.dialog_invitediserlist_close);

		mAdapter = new UsersAdapter(getContext(), mDatas);
		mUsersListView.setAdapter(mAdapter);

		mCloseBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
	}

	/**
	 * Rebuilds the rows from scratch, and a section with no people gets no label. For 2 friends
	 * and 1 viewer the rows are label, friend, friend, label, viewer, five in all. With both lists
	 * empty, mDatas ends up empty. mAdapter is created in onCreate, so calling this before the
	 * dialog is shown throws a NullPointerException at the notify.
	 */
	public void setData(InvitedPersonInfo info, int roomId) {
		this.mRoomId = roomId;
		mDatas.clear();
		Gson gson = new Gson();
		if (info.onlineFriendList.size() > 0) {
			ItemInfo item = new ItemInfo();
			item.type = 1;
			item.content = getContext().getResources().getString(
					R.string.friends);
			mDatas.add(item);

			for (int i = 0; i < info.onlineFriendList.size(); i++) {
				ItemInfo userItem = new ItemInfo();
				userItem.type = 2;
				// The person is serialized to JSON here and parsed back in getView, so its fields
				// must survive a Gson round trip.
				userItem.content = gson.toJson(info.onlineFriendList.get(i));
				mDatas.add(userItem);
			}
		}

		if (info.viewerList.size() > 0) {
			ItemInfo item = new ItemInfo();
			item.type = 1;
			item.content = getContext().getResources().getString(
					R.string.audience);
			mDatas.add(item);

			for (int i = 0; i < info.viewerList.size(); i++) {
				ItemInfo userItem = new ItemInfo();
				userItem.type = 2;
				userItem.content = gson.toJson(info.viewerList.get(i));
				mDatas.add(userItem);
			}
		}
		mAdapter.notifyDataSetChanged();
	}

	public class ItemInfo {
		int type;
		String content;
	}

	/**
	 * The loading dialog is created once and reused. It is shown only if it is not already
	 * visible, so repeated taps don't stack indicators.
	 */
	final void sendInviteRequest(OnLineInvitedPerson person) {
		if (mLoadingDialog == null) {
		    mLoadingDialog = CustomProgressDialog.createDialog(getContext());
		}
		if (!mLoadingDialog.isShowing()) {
			mLoadingDialog.show();
		}
		doubleLiveInviteRequest(person);
	}

	public void doubleLiveInviteRequest(OnLineInvitedPerson person) {
				
		// Both callbacks are stamped with the same send time as their startTime.
		long serverSendMessageTime=System.currentTimeMillis();
		
			if(successCallback!=null)
				successCallback.startTime=serverSendMessageTime;
			if(errorCallback!=null)
				errorCallback.startTime=serverSendMessageTime;
		
		Map<String, String> data = new HashMap<String, String>();
		DebugLog.log("InvitedUserListDialog", "userID=" + person.userId);
		DebugLog.log("InvitedUserListDialog", "mRoomId=" + mRoomId);
		// Both ids are sent as strings, and programId is -1 if setData has not been called.
		data.put("invitedUserId", "" + person.userId);
		data.put("programId", "" + mRoomId);

		CmdBody cmdBody = new CmdBody();
		cmdBody.cmd = "doubleLiveInvite";
		cmdBody.data = data;

		List<CmdBody> oList = new ArrayList<CmdBody>();
		oList.add(cmdBody);

		// The header is built from a time cost stored under the same command name as the body.
		CmdHeader cmdHeader = new CmdHeader(getContext(), SPManager.getTimeCost(getContext(), "doubleLiveInvite"));

		CmdData cmdData = new CmdData(oList, cmdHeader);

		DoubleLiveInviteRequest task = new DoubleLiveInviteRequest();
		// The callbacks receive the request object and the invited nickname before the task runs.
		successCallback.request = task;
		successCallback.invitedUserName = person.nickName;
		errorCallback.invitedUserName = person.nickName;
		task.execute(cmdData, null, successCallback, errorCallback);
	}

	/**
	 * Dismisses only when the loading dialog exists and is showing; hideLoadingDialog below skips
	 * the showing check.
	 */
	public void dismissLoadingDialog() {
		if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
			mLoadingDialog.dismiss();
		}
	}
	
	public void hideLoadingDialog(){
		if(mLoadingDialog != null){
			mLoadingDialog.dismiss();
		}
	}

	/**
	 * Only the list view's height is replaced on rotation, and the other layout params stay as
	 * they were.
	 */
	public void OnConfigurationChange(Configuration newConfig) {
		if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) { // 横屏
			resetLandParam();
		}else{
			resetPortraitParam();
		}
	}

	private void resetLandParam() {
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mUsersListView.getLayoutParams();
		params.height = (getContext().getResources()
				.getDimensionPixelSize(R.dimen.invitedusers_dialog_land_hiegh));
		mUsersListView.setLayoutParams(params);
	}

	private void resetPortraitParam() {
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mUsersListView.getLayoutParams();
		params.height = (getContext().getResources()
				.getDimensionPixelSize(R.dimen.invitedusers_dialog_land_hiegh));
		mUsersListView.setLayoutParams(params);
	}

	class LabelViewHolder {
	    public TextView mLabelTextView;
	}

	class ViewHolder {
		public RoundImageView mIcoImageView;
		public TextView mNameTextView;
		public ImageView mInviteImageView;
	}

	public class UsersAdapter extends BaseAdapter {
		private Context mContext;
		private List<ItemInfo> mInfos;

		public UsersAdapter(Context context, List<ItemInfo> infos) {
			this.mContext = context;
			if (infos != null) {
				mInfos = infos;
			}
		}

		@Override
		public int getCount() {
			return mInfos.size();
		}

		@Override
		public Object getItem(int position) {
			return mInfos.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			// Rows of type 2 use the person layout with a ViewHolder, and any other type is
			// rendered as a section label.
			ItemInfo item = mInfos.get(position);
			if (item.type == 2) {
				ViewHolder holder = null;
				if (convertView == null) {
					convertView = LayoutInflater.from(mContext).inflate(
							R.layout.layout_inviteduser_item, null);
					holder = new ViewHolder();
					holder.mIcoImageView = (RoundImageView) convertView
							.findViewById(R.id.layout_inviteduser_item_ico);
					holder.mNameTextView = (TextView) convertView
							.findViewById(R.id.layout_inviteduser_item_name);
					holder.mInviteImageView = (ImageView) convertView
							.findViewById(R.id.layout_inviteduser_item_invite);

					convertView.setTag(holder);
				} else {
					// Label rows never set a tag, so a recycled label view arrives with a null
					// tag. It is replaced by a freshly inflated person row instead of being cast.
					if (convertView.getTag() != null) {
						holder = (ViewHolder) convertView.getTag();
					} else {
						convertView = LayoutInflater.from(mContext).inflate(
								R.layout.layout_inviteduser_item, null);
						holder = new ViewHolder();
						holder.mIcoImageView = (RoundImageView) convertView
								.findViewById(R.id.layout_inviteduser_item_ico);
						holder.mNameTextView = (TextView) convertView
								.findViewById(R.id.layout_inviteduser_item_name);
						holder.mInviteImageView = (ImageView) convertView
								.findViewById(R.id.layout_inviteduser_item_invite);

						convertView.setTag(holder);
					}
				}
				Gson gson = new Gson();
				OnLineInvitedPerson person = gson.fromJson(item.content,
						OnLineInvitedPerson.class);

				holder.mNameTextView.setText(person.nickName);
				// The click handler reads the person from the view's tag and ignores the tap if
				// the tag is missing or of another type.
				holder.mInviteImageView.setTag(person);
				holder.mInviteImageView
						.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								if (v.getTag() != null
										&& v.getTag() instanceof OnLineInvitedPerson) {
									OnLineInvitedPerson person = (OnLineInvitedPerson) v
											.getTag();
									sendInviteRequest(person);
								}
							}
						});
				// The avatar is loaded through the shared ImageLoader with the avatar display
				// options.
				ImageLoader.getInstance().displayImage(person.userIcon,
						holder.mIcoImageView, ImageLoaderUtil.getAvatrOptions());
			} else {
				// Label rows are inflated anew on every call and never reuse convertView.
				convertView = LayoutInflater.from(mContext).inflate(
						R.layout.layout_inviteduser_label, null);

				LabelViewHolder label_holder = new LabelViewHolder();
				label_holder.mLabelTextView = (TextView) convertView
						.findViewById(R.id.dialog_inviteduserlist_label);
				label_holder.mLabelTextView.setText(item.content);
			}
			return convertView;
		}

	}
}
