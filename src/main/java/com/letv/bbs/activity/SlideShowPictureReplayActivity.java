/*
 * Shows a full-width input panel docked at the bottom of the window for replying to a slide status
 * or a slide video. onCreate sizes the window, wires the views and then reads the replay_slid,
 * replay_replayid and tag extras. A text watcher keeps content set to the trimmed input. The send
 * button posts that text, with replyId as the comment being answered, through a status or a video
 * comment request chosen by tag. Tapping the surrounding layout closes the panel.
 */
package com.letv.bbs.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.letv.bbs.ResourceIds;
import com.letv.bbs.base.BasePageReportActivity;
import com.letv.bbs.bean.StatusCommentCreateBean;
import com.letv.bbs.bean.VideoCommentCreateBean;
import com.letv.bbs.net.RequestCallBackAdapter;
import com.letv.bbs.download.HttpRequestFactory;
import com.letv.bbs.manager.DetectionManager;
import com.letv.bbs.utils.LemeLog;

public class SlideShowPictureReplayActivity extends BasePageReportActivity implements View.OnClickListener {
	
	private EditText replyInput;
	private TextView sendButton;
	private LinearLayout replyLayout;
	
	/**
	 * Trimmed input text, updated after every edit; it is null before the first edit, and the send
	 * check treats null as empty.
	 */
	String content;
	private String slideId, replyId;
	private String tag;
	/**
	 * Values of the tag extra that choose between the video and the slide comment request.
	 */
	public static String typeVideo = "video";
	public static String typeSlide = "slide";
	
	private final String logTag = "SlideShowPictureReplayActivity";
	
	private DetectionManager requestHelper;
	
	
	@Override
	public void initData() {
		
	}
	
	@Override
	public void initView() {
		currentActivity = this;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(ResourceIds.layout.activity_slide_pictureshow_replay);
		
		//窗体样式
		Window window = getWindow();
		// Spans the screen width but only the content height, and gravity keeps the window at the
		// bottom edge.
		window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		window.setGravity(Gravity.BOTTOM);
		
		initContentViews();
		
		readIntentExtras();
	}

	/**
	 * Any missing extra stays null; a null or empty slideId later makes the send button do
	 * nothing.
	 */
	private void readIntentExtras() {
		Intent bundle = getIntent();
		if (bundle != null) {
			slideId = bundle.getStringExtra("replay_slid");
			LemeLog.printD(logTag, "stid:=" + slideId);
			
			replyId = bundle.getStringExtra("replay_replayid");
			LemeLog.printD(logTag, "repliedcid:=" + replyId);
			
			tag = bundle.getStringExtra("tag");
			LemeLog.printD(logTag, "translationTag:=" + tag);
		}
	}
	
	
	private void initContentViews() {
		replyLayout = (LinearLayout) findViewById(ResourceIds.id.slide_pictureview_replay_layout);
		replyInput = (EditText) findViewById(ResourceIds.id.slide_pictureview_replay_input);
		sendButton = (TextView) findViewById(ResourceIds.id.slide_pictureview_replay_send_btn);
		
		requestHelper = DetectionManager.getInstance(getApplicationContext());
		replyInput.addTextChangedListener(new TextWatcher() {
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			public void afterTextChanged(Editable s) {
				// Trimming means whitespace-only input counts as empty when send is pressed.
				content = s.toString().trim();
			}
		});
		replyLayout.setOnClickListener(this);
		sendButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		
		// Tapping the panel's background layout closes the activity and hides the keyboard.
		if (id == ResourceIds.id.slide_pictureview_replay_layout) {
			
			finish();
			requestStoragePermission();
			
		} else if (id == ResourceIds.id.slide_pictureview_replay_send_btn) {
			
			// Empty content shows cannot_empty. With content but no slideId, or with a tag that is
			// neither slide nor video, no request is made and no message appears.
			if (! TextUtils.isEmpty(content)) {
				
				if ( !TextUtils.isEmpty(slideId)) {
					//回复精品秀
					if (TextUtils.equals(tag, typeSlide)) {
						HttpRequestFactory.createStatusComment(getApplicationContext(), requestHelper.request(
								StatusCommentCreateBean.class, new ReplayCommentCreateCallback(this)), slideId, content, replyId);
					}
					
					//回复精品秀视频
					else if (TextUtils.equals(typeVideo, tag)) {
						HttpRequestFactory.createVideoComment(getApplicationContext(), requestHelper.request(
								VideoCommentCreateBean.class, commentCallback), slideId, content, replyId);
					}
				} 
				
				
			} else{
				Toast.makeText(getApplicationContext(), ResourceIds.string.cannot_empty, Toast.LENGTH_SHORT).show();
			}
			
		}
	}
	
	/**
	 * One video callback, built with the activity, is shared by every video reply sent from this
	 * screen.
	 */
	private RequestCallBackAdapter<VideoCommentCreateBean> commentCallback = new ReplayVideoCommentCallback(this);
	
	
	/**
	 * Hides the soft keyboard attached to replyInput's window.
	 */
	public void requestStoragePermission() {
		InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		im.hideSoftInputFromWindow(replyInput.getWindowToken(), 0);
		im.hideSoftInputFromWindow(replyInput.getWindowToken(), 0);
	}
	
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}
