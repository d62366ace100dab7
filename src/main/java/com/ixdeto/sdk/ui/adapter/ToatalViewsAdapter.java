/*
 * Lists viewers of a LiveLookerListInfo, each row with a portrait, a nickname and a status button.
 * Tapping a portrait fetches that user's profile with a "userAccount" command and opens a
 * FollowDialog. Tapping the button sends a "focusAction" command through OperListener. The
 * returned status is written back into the item and shown as one of three button images. Both
 * requests record their time cost in SPManager under their command name. Each header is built from
 * the cost that was stored before the request.
 */
package com.ixdeto.sdk.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixdeto.sdk.core.common.callback.LetvCallback.OnLetvErrorListener;
import com.ixdeto.sdk.core.common.callback.LetvCallback.OnLetvSuccessListener;
import com.ixdeto.sdk.core.common.request.cmd.bean.CmdBody;
import com.ixdeto.sdk.core.common.request.cmd.bean.CmdData;
import com.ixdeto.sdk.core.http.exception.HttpException;
import com.ixdeto.sdk.core.util.DebugLog;
import com.ixdeto.sdk.ui.bean.LiveLookerInfo;
import com.ixdeto.sdk.ui.bean.LiveLookerListInfo;
import com.ixdeto.sdk.ui.bean.LoginUserInfo;
import com.ixdeto.sdk.ui.bean.OperFriendInfo;
import com.ixdeto.sdk.ui.bean.UserInfo;
import com.ixdeto.sdk.ui.core.R;
import com.ixdeto.sdk.ui.header.CmdHeader;
import com.ixdeto.sdk.ui.request.OperFriendRequest;
import com.ixdeto.sdk.ui.request.UserInfoRequest;
import com.ixdeto.sdk.ui.util.ImageLoaderUtil;
import com.ixdeto.sdk.ui.util.LoginUtil;
import com.ixdeto.sdk.ui.util.SPManager;
import com.ixdeto.sdk.ui.util.ToastUtil;
import com.ixdeto.sdk.ui.view.RoundImageView;
import com.ixdeto.sdk.ui.window.FollowDialog;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ToatalViewsAdapter extends BaseAdapter {
	private final String TAG="ToatalViewsAdapter";
	Context context;
	private LayoutInflater mLayoutInflater;
	private LiveLookerListInfo data;
	private boolean isLivePattern=true;

	public ToatalViewsAdapter(Context context, LiveLookerListInfo _data,boolean _isLivePattern) {
		this.context = context;
		this.data = _data;
		mLayoutInflater = LayoutInflater.from(this.context);
		isLivePattern = _isLivePattern;
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so the list view asks for no rows.
		return data != null ? data.size() : 0;
	}

	@Override
	public LiveLookerInfo getItem(int position) {
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final LiveLookerInfo item = getItem(position);

		// Rows are recycled. A new row's child views are looked up once and kept in a ViewHolder
		// tag, and later binds reuse them.
		ViewHolder holder = null;
		if (convertView == null) {
			convertView = mLayoutInflater.inflate(R.layout.item_totalviewers, null);
			RoundImageView portraitView = (RoundImageView) convertView
					.findViewById(R.id.totalviewers_portrait_imageView);
			holder = new ViewHolder();
			holder.portraitView = portraitView;
			holder.nicknameTV = (TextView) convertView.findViewById(R.id.totalviewers_nickname);
			holder.inviteButton = (ImageView) convertView.findViewById(R.id.totalviewers_add);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// The click reads the item back from the view tag. A recycled portrait therefore requests
		// the uid of the item bound most recently.
		holder.portraitView.setTag(item);
		holder.portraitView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				LiveLookerInfo tag = (LiveLookerInfo) v.getTag();
				requestUserInfo(tag.uid, false);
			}
		});

		// The portrait and nickname are set only when non-empty. An empty value leaves whatever
		// the reused view already showed.
		if (!TextUtils.isEmpty(item.portrait)) {
			ImageLoader.getInstance().displayImage(item.portrait, holder.portraitView, ImageLoaderUtil.getOptions());
		}
		if (!TextUtils.isEmpty(item.nickname)) {
			holder.nicknameTV.setText(item.nickname);
		}
		// Status 0 shows btn_add_selector, 1 shows btn_fed_selector, and any other value shows
		// btn_fea_selector.
		if (item.status == 0) {
			holder.inviteButton.setImageResource(R.drawable.btn_add_selector);
		} else if (item.status == 1) {
			holder.inviteButton.setImageResource(R.drawable.btn_fed_selector);
		} else {
			holder.inviteButton.setImageResource(R.drawable.btn_fea_selector);
		}
		// The logged-in user's own row gets no button image. The status image set just above is
		// cleared.
		if (LoginUtil.getLoginUserInfo(context) != null && item.uid.equals(LoginUtil.getLoginUserInfo(context).getUid())) {
			holder.inviteButton.setImageDrawable(null);
		}
		// OperListener reads the holder from this tag to change the image after the request, and
		// it gets the position bound here.
		holder.inviteButton.setTag(holder);
		holder.inviteButton.setOnClickListener(new OperListener(this, position));
		return convertView;
	}

	/**
	 * 更新数据
	 * 
	 * @param status
	 * @param position
	 */
	void updateData(int status, int position) {
		// There is no bounds check, so the position must be a valid index into the list.
		// Refreshing the list rebinds rows, and each row's button image follows the new status.
		LiveLookerInfo liveLookerInfo = data.get(position);
		liveLookerInfo.status = status;
		notifyDataSetChanged();
	}

	public static final class ViewHolder {
		public RoundImageView portraitView;
		public ImageView inviteButton;
		public TextView nicknameTV;
	}

	/**
	 * 关注用户事件注册类
	 * 
	 *
	 */
	static class OperListener implements View.OnClickListener {
		final ToatalViewsAdapter adapter;
		/**
		 * The position at bind time, used to read the item when the button is clicked.
		 */
		int mPosition;

		public OperListener(ToatalViewsAdapter adapter, int mPosition) {
			super();
			this.adapter = adapter;
			this.mPosition = mPosition;
		}

		@Override
		public void onClick(View v) {
			final ViewHolder tag = (ViewHolder) v.getTag();
			final LiveLookerInfo item = adapter.getItem(mPosition);
			final LoginUserInfo loginUserInfo = LoginUtil.getLoginUserInfo(adapter.context);
			// A uid of "0" sends no request.
			if (item.uid.equals("0")) {
				return;
			}
			// The request goes out when nobody is logged in or the item belongs to another user,
			// so tapping your own row does nothing.
			if (loginUserInfo == null || !item.uid.equals(loginUserInfo.getUid())) {
				// The requested status toggles. A current status of 1 or 2 sends 0, and 0 or any
				// other value sends 1.
				int status = 1;
				if (item.status == 2 || item.status == 1) {
					status = 0;
				}
				long currentTimeMillis = System.currentTimeMillis();
				Map<String, String> taskMap = new HashMap<String, String>();
				// The current time in milliseconds is sent as sid.
				taskMap.put("sid", String.valueOf(System.currentTimeMillis()));
				// Parsing and reformatting normalises the uid, so "007" is sent as "7". A
				// non-numeric uid makes parseInt throw before any request is made.
				taskMap.put("fId", String.valueOf(Integer.parseInt(item.uid)));
				taskMap.put("status", String.valueOf(status));
				CmdBody body = new CmdBody();
				body.cmd = "focusAction";
				body.data = taskMap;
				List<CmdBody> cmds = new ArrayList<CmdBody>();
				cmds.add(body);
				CmdHeader header = new CmdHeader(adapter.context, SPManager.getTimeCost(adapter.context, "focusAction"));
				CmdData data = new CmdData(cmds, header);
				final OperFriendRequest request = new OperFriendRequest();
				request.execute(data, null, new OnLetvSuccessListener() {

					@Override
					public void onSuccess(Object result) {
						long onSuccessTime = System.currentTimeMillis();
						SPManager.setTimeCost(adapter.context, "focusAction", currentTimeMillis, onSuccessTime);
						// A null result changes nothing.
						if (result != null) {
							OperFriendInfo operFriendInfo = (OperFriendInfo) request.parser(result);
							if (operFriendInfo != null) {
								// The server's status is stored in the item, so later binds and
								// clicks toggle from it. The image is changed on the holder
								// directly, with no list refresh.
								item.status = operFriendInfo.getStatus();
								// Status 2 and status 1 both toast addFollow and differ only in
								// the image. Any other status shows the add image and toasts
								// removeFollow.
								if (operFriendInfo.getStatus() == 2) {
									tag.inviteButton.setImageResource(R.drawable.btn_fea_selector);
									ToastUtil.showMessage(adapter.context, R.string.addFollow);
								} else if (operFriendInfo.getStatus() == 1) {
									tag.inviteButton.setImageResource(R.drawable.btn_fed_selector);
									ToastUtil.showMessage(adapter.context, R.string.addFollow);
								} else {
									tag.inviteButton.setImageResource(R.drawable.btn_add_selector);
									ToastUtil.showMessage(adapter.context, R.string.removeFollow);
								}
							}
						}
					}
				}, new OnLetvErrorListener() {

					@Override
					public void onError(HttpException error) {
						long onErrorTime = System.currentTimeMillis();
						// The time cost is recorded and the error is logged. The switch has only a
						// default branch, so no toast appears.
						SPManager.setTimeCost(adapter.context, "focusAction", currentTimeMillis, onErrorTime);
						DebugLog.logErr(adapter.TAG, error.getMessage());
						switch (error.getErrorCode()) {
						default:
							break;
						}
					}
				});
			}
		}
	}
	
	/**
	 * 通过uid取用户人员资料
	 * 
	 * @param uid
	 * @param edit
	 */
	final void requestUserInfo(String uid, boolean edit) {
		long currentTimeMillis = System.currentTimeMillis();
		Map<String, String> taskMap = new HashMap<String, String>();
		// The uid is passed through exactly as the item holds it.
		taskMap.put("userId", uid);
		CmdBody body = new CmdBody();
		body.cmd = "userAccount";
		body.data = taskMap;
		List<CmdBody> cmds = new ArrayList<CmdBody>();
		cmds.add(body);
		CmdHeader header = new CmdHeader(context, SPManager.getTimeCost(context, "userAccount"));
		CmdData data = new CmdData(cmds, header);
		final UserInfoRequest request = new UserInfoRequest();
		request.execute(data, null, new OnLetvSuccessListener() {

			@Override
			public void onSuccess(Object result) {
				long onSuccessTime = System.currentTimeMillis();
				SPManager.setTimeCost(context, "userAccount", currentTimeMillis, onSuccessTime);
				UserInfo userInfo = (UserInfo) request.parser(result);
				if (userInfo == null) {
					ToastUtil.showMessage(context, R.string.error_toast_message_net_connect);
				} else {
					new FollowDialog((Activity) context, userInfo, uid).show();
				}
			}
		}, new OnLetvErrorListener() {
			@Override
			public void onError(HttpException error) {
				long onErrorTime = System.currentTimeMillis();
				SPManager.setTimeCost(context, "userAccount", currentTimeMillis, onErrorTime);
				DebugLog.logErr(TAG, error.getMessage());
				// The codes map to toasts the same way as in ShowDetailDialogListener: 1003 shows
				// nonetwork, the listed others show the net-connect message, and the rest are only
				// logged.
				switch (error.getErrorCode()) {
				case 1001:
				case 1004:
				case 1005:
				case 1006:
				case 1007:
				case 1008:
					ToastUtil.showMessage(context, R.string.error_toast_message_net_connect);
					break;
				case 1002:
					ToastUtil.showMessage(context, R.string.error_toast_message_net_connect);
					break;
				case 1003:
					ToastUtil.showMessage(context, R.string.nonetwork);
					break;
				default:
					break;
				}
			}
		});
	}
}
