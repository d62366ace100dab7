/*
 * Shows a popup of up to three reaction icons beside an anchor view. A tap sends a judge-creation
 * request for the chosen reaction against targetId. The judge list comes from SharedPreManager's
 * cached data for judgeType and is posted to a Handler in the constructor, so judges and the icons
 * are set only when that message is handled. onClick picks judge 0, 1 or 2 by the row tapped and
 * calls createStatusJudge for the slide type or createVideoJudge for the video type. It also
 * records the picked judge where JudgeCreateCallback, which receives this popup, can read it. Any
 * other judgeType loads no icons and sends no request.
 */
package com.letv.bbs.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.letv.bbs.R;
import com.letv.bbs.bean.CommonJudgeCreateBean;
import com.letv.bbs.bean.CommonJudgeInfoBean.CommonJudgeInfo;
import com.letv.bbs.bitmap.BitmapHelper;
import com.letv.bbs.download.HttpRequestFactory;
import com.letv.bbs.manager.DetectionManager;
import com.letv.bbs.manager.SharedPreManager;
import com.letv.bbs.utils.LemeLog;
import com.lidroid.xutils.BitmapUtils;

import java.util.ArrayList;
import java.util.List;

public class ExpressionPopup extends PopupWindow implements View.OnClickListener {

	private final String tag = "ExpressionPopwindow";
	/**
	 * judgeType is compared with these by content through TextUtils.equals, so an equal string
	 * from any source selects the matching branch.
	 */
	public static String slideJudgeType = "slide_judge";
	public static String videoJudgeType = "video_judge";
	Context context;
	/**
	 * Serves only as the message what value that ties the posted list to handleMessage.
	 */
	private final int mode = 1;
	/**
	 * Set together with judgeName on slide-type taps; video-type taps set selectedJudge instead.
	 */
	String judgeCode;
	String judgeType, judgeName;
	private View contentView;
	ImageView imageA, imageB, imageC;
	LinearLayout item1, item2, item3;
	List<CommonJudgeInfo> judges;
	private DetectionManager userManager;
	TripleStringListener judgeCallback;
	CommonJudgeInfoCallback expressionCallback;
	BitmapUtils bitmapUtils;
	private String targetId;
	private SharedPreManager judgeManager;

	/**
	 * Set only by video-type taps.
	 */
	CommonJudgeInfo selectedJudge;

	public ExpressionPopup(Context context, String judgeType, String targetId) {
		super();
		this.context = context;
		this.targetId = targetId;
		this.judgeType = judgeType;
		userManager = DetectionManager.getInstance(context);
		bitmapUtils = BitmapHelper.getBitmapUtils();
		judgeManager = new SharedPreManager(context);

		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		contentView = inflater
				.inflate(R.layout.layout_created_expression, null);

		imageA = (ImageView) contentView.findViewById(R.id.iv_expression_1);
		imageB = (ImageView) contentView.findViewById(R.id.iv_expression_2);
		imageC = (ImageView) contentView.findViewById(R.id.iv_expression_3);

		item3 = (LinearLayout) contentView.findViewById(R.id.ll_expression_3);
		item1 = (LinearLayout) contentView.findViewById(R.id.ll_expression_1);
		item2 = (LinearLayout) contentView.findViewById(R.id.ll_expression_2);

		item1.setOnClickListener(this);
		item2.setOnClickListener(this);
		item3.setOnClickListener(this);

		// handler is a field initialiser, so it already exists when this body runs. The message is
		// queued rather than handled here, so judges stays null until the Handler's looper
		// processes it. The Handler's no-argument constructor binds to the constructing thread's
		// Looper, so this popup must be built on such a thread.
		if (TextUtils.equals(judgeType, slideJudgeType)) {
			handler.obtainMessage(mode, judgeManager.getStatusJudgeInfo().data)
					.sendToTarget();
		} else if (TextUtils.equals(judgeType, videoJudgeType)) {
			handler.obtainMessage(mode, judgeManager.getVideoJudgeInfo().data)
					.sendToTarget();
		}

		setContentView(contentView);
		setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
		setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

		// A spec of 0 means UNSPECIFIED, giving the layout's natural size before it is shown;
		// showAtAnchor places the popup using the two values read here.
		contentView.measure(0, 0);
		contentWidth = contentView.getMeasuredWidth();
		contentHeight = contentView.getMeasuredHeight();
		location = new int[2];

		setFocusable(true);
		setOutsideTouchable(true);
	}

	/**
	 * Declared below the constructor but assigned inside it, before any call to showAtAnchor.
	 */
	private int contentWidth, contentHeight;
	private int[] location;

	public void showAtAnchor(View anchor) {
		if (!isShowing()) {
			// Fills the reused two-element array with the anchor's screen x and y.
			anchor.getLocationOnScreen(location);
			LemeLog.printD(
					tag,
					String.valueOf(location[0] + (anchor.getWidth() / 2)
							- (contentWidth / 2))
							+ "~~"
							+ String.valueOf(location[1] - contentHeight));
			// Example: an anchor at (500, 800) with content measuring 200 by 100 gives x = 500 -
			// 200 - 30 = 270 and y = 800 - 50 + 30 = 780, so the popup sits to the left of the
			// anchor and overlaps it vertically.
			showAtLocation(anchor, Gravity.NO_GRAVITY,
					location[0] - contentWidth - 30, location[1]
							- (contentHeight / 2) + 30);
		}
	}

	// 收到缓存的表情列表后加载表情图标
	private Handler handler = new Handler() {

		@SuppressWarnings("unchecked")
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == mode) {
				// msg.obj is the cached data list, which can be null; the loop condition below
				// handles that.
				judges = (List<CommonJudgeInfo>) msg.obj;
				List<ImageView> list = new ArrayList<ImageView>();
				list.add(imageA);
				list.add(imageB);
				list.add(imageC);
				// Stops at the shorter of the judge list and the three image views, so extra
				// judges are ignored and a shorter list leaves the remaining icons unset.
				for (int i = 0; judges != null && i < judges.size() && i < list.size(); i++) {
					bitmapUtils.display(list.get(i), judges.get(i).icon);
				}
			}
		}
	};

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.ll_expression_1) {
			if (TextUtils.equals(judgeType, slideJudgeType)) {
				// Needs a non-empty targetId and at least one judge; otherwise the tap does
				// nothing. The second row needs two judges and the third needs three.
				if (!TextUtils.isEmpty(targetId) && judges != null
						&& judges.size() > 0) {
					HttpRequestFactory.createStatusJudge(v.getContext(),
							userManager.request(CommonJudgeCreateBean.class,
									new JudgeCreateCallback(this)), targetId,
							judges.get(0).jid + "");
					// Stored on this popup, which JudgeCreateCallback holds, so the callback can
					// read which reaction was sent.
					judgeName = judges.get(0).jname;
					judgeCode = judges.get(0).code;
				}
			} else if (TextUtils.equals(judgeType, videoJudgeType)) {
				if (!TextUtils.isEmpty(targetId) && judges != null
						&& judges.size() > 0) {
					LemeLog.printD(tag, "jid:=" + judges.get(0).jid);
					HttpRequestFactory.createVideoJudge(v.getContext(),
							userManager.request(CommonJudgeCreateBean.class,
									new JudgeCreateCallback(this)), targetId,
							judges.get(0).jid + "");
					selectedJudge = judges.get(0);
				}
			}
		} else if (v.getId() == R.id.ll_expression_2) {
			if (TextUtils.equals(judgeType, slideJudgeType)) {
				if (!TextUtils.isEmpty(targetId) && judges != null
						&& judges.size() > 1) {
					HttpRequestFactory.createStatusJudge(v.getContext(),
							userManager.request(CommonJudgeCreateBean.class,
									new JudgeCreateCallback(this)), targetId,
							judges.get(1).jid + "");
					judgeName = judges.get(1).jname;
					judgeCode = judges.get(1).code;
				}
			} else if (TextUtils.equals(judgeType, videoJudgeType)) {
				if (!TextUtils.isEmpty(targetId) && judges != null
						&& judges.size() > 1) {
					HttpRequestFactory.createVideoJudge(v.getContext(),
							userManager.request(CommonJudgeCreateBean.class,
									new JudgeCreateCallback(this)), targetId,
							judges.get(1).jid + "");
					selectedJudge = judges.get(1);
				}
			}
		} else if (v.getId() == R.id.ll_expression_3) {
			LemeLog.printD(tag, "11111" + targetId);
			LemeLog.printD(tag, judgeType);
			if (TextUtils.equals(judgeType, slideJudgeType)) {
				if (!TextUtils.isEmpty(targetId) && judges != null
						&& judges.size() > 2) {
					HttpRequestFactory.createStatusJudge(v.getContext(),
							userManager.request(CommonJudgeCreateBean.class,
									new JudgeCreateCallback(this)), targetId,
							judges.get(2).jid + "");
					judgeName = judges.get(2).jname;
					judgeCode = judges.get(2).code;
				}
			} else if (TextUtils.equals(judgeType, videoJudgeType)) {
				if (!TextUtils.isEmpty(targetId) && judges != null
						&& judges.size() > 2) {
					HttpRequestFactory.createVideoJudge(v.getContext(),
							userManager.request(CommonJudgeCreateBean.class,
									new JudgeCreateCallback(this)), targetId,
							judges.get(2).jid + "");
					selectedJudge = judges.get(2);
				}
			}
		}
	}

	public void setJudgeCallback(TripleStringListener judgeCallback) {
		this.judgeCallback = judgeCallback;
	}

	public void setExpressionCallback(CommonJudgeInfoCallback expressionCallback) {
		this.expressionCallback = expressionCallback;
	}
}
