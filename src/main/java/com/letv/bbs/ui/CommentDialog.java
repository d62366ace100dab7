/*
 * Bottom input dialog for writing a comment on a video or a status, sending it to the server and
 * handing the posted text back to the caller. A caller sets a CommentSubmitListener, then calls
 * show with the comment type, target id, target name and a nickname for the hint. The send button
 * either opens the login screen or, for non-empty text, disables itself and starts the request for
 * the current type. VideoCommentCallback and StatusCommentCallback then call submitComment on
 * success or re-enable the button on failure. Keyboard show, keyboard hide and back-key cancel
 * each run 30 ms later through the shared handler.
 */
package com.letv.bbs.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.letv.bbs.ResourceIds;
import com.letv.bbs.account.AccountHelper;
import com.letv.bbs.activity.LoginActivity;
import com.letv.bbs.base.BaseDialog;
import com.letv.bbs.base.WindowSize;
import com.letv.bbs.bean.StatusCommentCreateBean;
import com.letv.bbs.bean.VideoCommentCreateBean;
import com.letv.bbs.download.HttpRequestFactory;
import com.letv.bbs.manager.DetectionManager;
import com.letv.bbs.net.RequestCallBackAdapter;
import com.letv.bbs.utils.ToastUtils;

public class CommentDialog extends BaseDialog implements DialogInterface.OnCancelListener, DialogInterface.OnKeyListener, DialogInterface.OnShowListener, View.OnClickListener {
	
	public static final int VIDEO_COMMENT_TYPE = 11;
	
	public static final int STATUS_COMMENT_TYPE = 12;

	private static final String TAG = "PublishDialog";
	
	/**
	 * -1 matches neither type constant, so onClick starts no request until show sets a real type.
	 */
	private int commentType = -1;
	
	private String targetId;
	
	private String targetName;
	
	/**
	 * Package-visible so the request callbacks can re-enable it and ShowKeyboardTask can reach
	 * inputView.
	 */
	TextView sendButton;
	
	EditText inputView;

	private DetectionManager userManager;

	private CommentSubmitListener submitListener;
	
	/**
	 * Used only to post the delayed keyboard and cancel tasks; DialogHandler adds no message
	 * handling.
	 */
	private Handler handler = new DialogHandler(this);
	
	/**
	 * Both callbacks are built once per dialog and reused for every request it sends.
	 */
	private RequestCallBackAdapter<VideoCommentCreateBean> videoCallback = new VideoCommentCallback(this);
	
	private RequestCallBackAdapter<StatusCommentCreateBean> statusCallback = new StatusCommentCallback(this);
	
	private String hintName;

	public CommentDialog(Context context){
		super(context);
	}
	
	@Override
	protected void initView() {
		View contentView = inflater.inflate(ResourceIds.layout.input_layout, null);
		inputView = (EditText) contentView.findViewById(ResourceIds.id.inputEdit);
		sendButton = (TextView) contentView.findViewById(ResourceIds.id.inputSend);
		setContentView(contentView);
		setWindowStyle(WindowSize.Fill, Gravity.BOTTOM, ResourceIds.style.VideoCommentDialog);
		setOnShowListener(this);
		setOnCancelListener(this);
		setOnKeyListener(this);
		sendButton.setOnClickListener(this);
		// Each finger-down on the input marks a retry with ReportDispatcher without consuming the
		// touch.
		inputView.setOnTouchListener(new EditTouchListener(this));
	}

	@Override
	protected void init() {
		super.init();
		// userManager builds the typed request callbacks that onClick hands to HttpRequestFactory.
		userManager = DetectionManager.getInstance(context);
	}

	public void show(int commentType, String targetId, String targetName, String nickName) {
		// The fields below are set after showing; they are read only on the later send click.
		super.show();
		this.commentType = commentType;
		this.targetId = targetId;
		this.targetName = targetName;
		this.hintName = nickName;
		inputView.setFocusable(true);
		inputView.requestFocus();
		inputView.setFocusableInTouchMode(true);
		// An empty or null nickname leaves the current hint unchanged; otherwise the hint becomes
		// "@ " followed by the nickname.
		if (!TextUtils.isEmpty(hintName)) {
			inputView.setHint("@ " + hintName);
		}
	}

	public void onShow(DialogInterface dialog) {
		// Opens the keyboard 30 ms after showing, through ShowKeyboardTask.
		handler.postDelayed(new ShowKeyboardTask(this), 30L);
	}

	public void onCancel(DialogInterface dialog) {
		handler.postDelayed(new HideKeyboardTask(this), 30L);
	}

	public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
		// Returns false so the back key is not consumed; the posted CancelTask cancels 30 ms
		// later, which triggers onCancel and so the keyboard hide as well.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			handler.postDelayed(new CancelTask(this), 30L);
		}
		return false;
	}
	
	/**
	 * Called by a request callback with the comment id from the response. The order matters:
	 * cancel posts the keyboard hide, the listener gets the trimmed text before setText clears it,
	 * and the send button is re-enabled last. submitListener must have been set, or the onSubmit
	 * call fails.
	 */
	void submitComment(String commentId) {
		ToastUtils.showToast(context, ResourceIds.string.subcribe_success);
		cancel();
		submitListener.onSubmit(inputView.getText().toString().trim(), commentId);
		inputView.setText("");
		sendButton.setClickable(true);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == sendButton.getId()) {
			// Signed out: opens LoginActivity in a new task with isshowback true; the dialog stays
			// open and nothing is sent.
			if (!AccountHelper.getInstance(v.getContext()).isLoggedIn()) {
				Intent intent = new Intent();
				intent.setClass(getContext(), LoginActivity.class);
				intent.putExtra("isshowback", true);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				getContext().startActivity(intent);
			}else {
				String commentString = inputView.getText().toString().trim();
				// Whitespace-only input trims to empty and only shows the please-input toast.
				if (!TextUtils.isEmpty(commentString)) {
					// Stays disabled until a callback submits or reports failure, which blocks a
					// second send of the same text.
					sendButton.setClickable(false);
					switch (commentType) {//提交评论
						case VIDEO_COMMENT_TYPE:
							HttpRequestFactory.createVideoComment(context, userManager.request(VideoCommentCreateBean.class, videoCallback), targetId, commentString, targetName);
							break;
						case STATUS_COMMENT_TYPE:
							// Status request; the fall into default only breaks.
							HttpRequestFactory.createStatusComment(context, userManager.request(StatusCommentCreateBean.class, statusCallback), targetId, commentString, targetName);
						default:
							break;
					}
				} else {
					ToastUtils.showToast(context, ResourceIds.string.input_content_please);
				}
			}
		}
	} 

	public void setSubmitListener(CommentSubmitListener submitListener) {
		this.submitListener = submitListener;
	}
}
