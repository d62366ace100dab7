/*
 * Shows one status (author, time, text, image grid and score in a list header) above a paged list
 * of its comments, and lets the user post a comment or a reply. onCreate inflates the header and
 * wires views and listeners in initContentViews. loadStatusAndComments then reads the stid extra
 * and requests the first comment page and the status detail through DetectionManager. Judging,
 * sending, profile links and image preview all read statusShow and skip their work while it is
 * null. Stopping a scroll at the last row asks for the next page, and onReply stores cid and sets
 * a hint so the next send targets that comment.
 */
package com.letv.bbs.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.letv.bbs.ResourceIds;
import com.letv.bbs.account.AccountHelper;
import com.letv.bbs.adapter.AvatarGridAdapter;
import com.letv.bbs.adapter.OnCommentActionListener;
import com.letv.bbs.adapter.StatusCommentsAdapter;
import com.letv.bbs.base.BasePageReportActivity;
import com.letv.bbs.bean.StatusCommentCreateBean;
import com.letv.bbs.bean.StatusCommentsBean;
import com.letv.bbs.bean.StatusShowBean;
import com.letv.bbs.download.HttpRequestFactory;
import com.letv.bbs.manager.DetectionManager;
import com.letv.bbs.report.PageCode;
import com.letv.bbs.utils.SharedState;
import com.letv.bbs.utils.DensityUtils;
import com.letv.bbs.utils.LemeLog;
import com.letv.bbs.utils.PreferencesUtil;
import com.letv.bbs.utils.ToastUtils;
import com.letv.bbs.ui.DualButtonDialog;
import com.letv.bbs.ui.ExpressionPopup;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own click, scroll, grid-item and comment-action listener, so onClick has to tell its
 * sources apart by view id.
 */
public class SlidePictureDetalisActivity extends BasePageReportActivity implements View.OnClickListener, AbsListView.OnScrollListener,AdapterView.OnItemClickListener,
																	OnCommentActionListener{
  	
	private ListView listView;
	private ImageView backButton;
	private ImageView judgeButton;
	
	private View headerView;
	ImageView authorAvatar;
	ImageView headerImage;
	
	TextView authorName;
	TextView timeView;
	TextView contentView;
	TextView statusView;
	TextView moreButton;
	TextView scoreView;
	EditText commentInput;
	private TextView sendButton;
	
	private RelativeLayout rootLayout;
	GridView imageGrid;
	
	StatusCommentsAdapter adapter;
	AvatarGridAdapter imageAdapter;
	DualButtonDialog menuDialog;
	
	List<StatusCommentsBean.StatusComments> comments;
	
	DetectionManager requestHelper;
	
	/**
	 * Status id read from the replay_all extra; every comment-page and detail request on this
	 * screen is keyed by it.
	 */
	private String stid;
	/**
	 * cid is the comment being replied to and stays null until onReply runs; commentContent is the
	 * text the send button posts.
	 */
	String userName, commentContent,cid;
	/**
	 * Status detail; each action that reads it checks for null first and does nothing without it.
	 */
	StatusShowBean.StatusShow statusShow; 
	
	private final String logTag = "SlidePictureDetalisActivity";
	
	private final int pageStart = 1;
	/**
	 * Last comment page requested; it starts at 1 and grows by one for each further page request
	 * in onScrollStateChanged.
	 */
	private int page = 1; 		//当前分页
	private int pageSize = 20; 	//一页的条数
	private final int defaultType = 2;
	
	String atSymbol = "@";
	
	List<StatusCommentsBean.StatusComments> allComments = new ArrayList<>();
	List<StatusCommentsBean.StatusComments> pendingComments = new ArrayList<>();
	
	PreferencesUtil helper;
	
	@Override
	public void initData() {
		pageTracker =PageCode.SlidePictureDetalisActivity;
		
	}
	
	@Override
	public void initView() {
		currentActivity = this;
	}
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		
		setTheme(ResourceIds.style.slide_theme);
		
		setContentView(ResourceIds.layout.activity_slide_picturedetails);
		
		// The header is inflated without a parent so it can be added to the list as a header view;
		// it must exist before initContentViews looks up its children.
		headerView = getLayoutInflater().inflate(ResourceIds.layout.slide_picturedetails_header, null);
		
		// initContentViews must run before loadStatusAndComments because it sets requestHelper,
		// which the requests in loadStatusAndComments use.
		initContentViews();
		
		loadStatusAndComments();
	}

	/**
	 * Nothing is requested when the intent or the replay_all extra is missing or empty. Otherwise
	 * two independent requests go out: comment page 1 with 20 items, and the status detail. Each
	 * request gets its own callback object built with this activity.
	 */
	private void loadStatusAndComments() {
		Intent bundle = getIntent();
		if (bundle != null) {
			stid = bundle.getStringExtra("replay_all");
			
			if ( !TextUtils.isEmpty(stid)) {
				LemeLog.printD(logTag, "initData--> stid : " + stid);
				HttpRequestFactory.getStatusComments(getApplicationContext(), 
						requestHelper.request(StatusCommentsBean.class, 
								new SlidePictureCommentsCallback(this)), 
								stid, pageSize, page);
				
				HttpRequestFactory.getStatusShow(getApplicationContext(), 
						requestHelper.request(StatusShowBean.class, 
								new SlidePictureDetailCallback(this)), stid);
			}
		}
	}

	/**
	 * Finds views in the activity layout and in the detached header, and adds the header to the
	 * list before the adapter is set. Then it registers every listener, creates requestHelper and
	 * helper, and builds the menu dialog with a separate listener object for each of its two
	 * buttons.
	 */
	private void initContentViews() {
		listView = (ListView) findViewById(ResourceIds.id.slide_picturedetails_listview);
		backButton = (ImageView) findViewById(ResourceIds.id.slide_picturedetails_back);
		judgeButton = (ImageView) headerView.findViewById(ResourceIds.id.slideshow_detailshow_map_judgeimg);
		authorAvatar = (ImageView) headerView.findViewById(ResourceIds.id.squareItem_author_image);
		headerImage = (ImageView) headerView.findViewById(ResourceIds.id.slide_picturedetails_image);
		authorName = (TextView) headerView.findViewById(ResourceIds.id.squareItem_author_name);
		timeView = (TextView) headerView.findViewById(ResourceIds.id.squareItem_posttime);
		contentView = (TextView) headerView.findViewById(ResourceIds.id.squareItem_content);
		
		statusView = (TextView) headerView.findViewById(ResourceIds.id.slide_picturedetails_status);
		moreButton = (TextView) headerView.findViewById(ResourceIds.id.slideshow_detailshow_delete);
		scoreView = (TextView) headerView.findViewById(ResourceIds.id.sildepicturedetailshow_map_score);
		
		imageGrid = (GridView) headerView.findViewById(ResourceIds.id.squareItem_imagegrid);
		commentInput = (EditText) findViewById(ResourceIds.id.slide_picturedetails_edittext);
		sendButton = (TextView) findViewById(ResourceIds.id.slide_send_button);
		
		rootLayout = (RelativeLayout) findViewById(ResourceIds.id.slide_root_layout);
		adapter = new StatusCommentsAdapter(this);
		
		listView.addHeaderView(headerView);
		listView.setAdapter(adapter);
		
		backButton.setOnClickListener(this);
		judgeButton.setOnClickListener(this);
		moreButton.setOnClickListener(this);
		
		listView.setOnScrollListener(this);
		imageGrid.setOnItemClickListener(this);
		
		sendButton.setOnClickListener(this);
		rootLayout.setOnClickListener(this);
		
		requestHelper = DetectionManager.getInstance(getApplicationContext());
		
		commentInput.addTextChangedListener(new SlidePictureTextWatcher(this));
		commentInput.setOnTouchListener(new SlidePictureTouchListener(this));
		
		adapter.setOnActionListener(this);
		
		helper = PreferencesUtil.getInstance(this);
		
		menuDialog = new DualButtonDialog(this);
		menuDialog.setFirstClickListener(new SlidePictureDeleteClickListener(this));
		menuDialog.setSecondClickListener(new SlidePictureDismissClickListener(this));
				
		authorName.setOnClickListener(this);
		authorAvatar.setOnClickListener(this);
		
		DensityUtils.setKeyboardListener(rootLayout, this);
	}

	Handler handler = new SlidePictureDetailHandler(this);
	

	@Override
	public void onClick(View v) {
		int id = v.getId();
		
		if (id == ResourceIds.id.slide_picturedetails_back) {
			
			finish();
			
		} else if (id == ResourceIds.id.slideshow_detailshow_map_judgeimg) {
			
			if (statusShow != null) {
				
				// Only a status whose judged flag is false opens the popup anchored at
				// judgeButton; a judged one shows the have_voted message instead.
				if (!statusShow.judged) {
					
					ExpressionPopup pop = new ExpressionPopup(this, ExpressionPopup.slideJudgeType, statusShow.stid);
					pop.showAtAnchor(judgeButton);
					
					pop.setJudgeCallback(new SlidePictureCommentCallback(this));
					
				} else{
					ToastUtils.show(appContext, ResourceIds.string.have_voted);
				}
				
			}
			
			
		} else if (id == ResourceIds.id.slideshow_detailshow_delete) {
			
			menuDialog.show();
			
		} else if (id == ResourceIds.id.slide_send_button) {
			
			// Null or empty text shows cannot_empty. Otherwise a logged-out user is sent to
			// LoginActivity with isshowback set to true instead of posting anything.
			if (! TextUtils.isEmpty(commentContent)) {
				
				if (! AccountHelper.getInstance(this).isLoggedIn()) {
					
					Intent intent = new Intent();
					intent.setClass(this, LoginActivity.class);	
					intent.putExtra("isshowback", true);
					startActivity(intent);
					
				} else if (statusShow != null) {
					
					// Sending before the status detail has loaded does nothing. cid stays null
					// until onReply is called, which posts a top-level comment.
					HttpRequestFactory.createStatusComment(getApplicationContext(), 
							requestHelper.request(StatusCommentCreateBean.class, 
									new SlidePictureCommentCreateCallback(this)), 
									statusShow.stid, commentContent, cid);
				}
				
				
			} else{
				Toast.makeText(getApplicationContext(), ResourceIds.string.cannot_empty, Toast.LENGTH_SHORT).show();
			}
			
		} else if (id == rootLayout.getId()) {
			
		} else if (id == authorAvatar.getId() || id == authorName.getId()) {
			
			if (statusShow != null) {
				openUserProfile(statusShow.uid);
			}
		}
	}
	
	
	/**
	 * Opens PersonalActivity with the given uid under the user_id extra; the avatar and author
	 * name both lead here.
	 */
	public void openUserProfile(String uid) {
		Intent intent = new Intent(appContext, PersonalActivity.class);
		intent.putExtra("user_id", uid);
		startActivity(intent);
	}
	
	
	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		
		// Loads more only when scrolling stops with the last row visible. getCount includes the
		// header, so with 20 comments the count is 21 and position 20 must be on screen.
		if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
			
			if (view.getLastVisiblePosition() == view.getCount() - 1) {
				// page is pre-incremented, so the first such request asks for page 2. Each later
				// stop at the bottom asks for the page after that, whatever the earlier replies
				// contained.
				HttpRequestFactory.getStatusComments(getApplicationContext(), 
						requestHelper.request(StatusCommentsBean.class, 
							new SlidePictureCommentsCallback(this)), stid, pageSize, ++page);
				
			}
		}
	}
	
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
	}

	/**
	 * Nothing happens without a status or with no preview images. Otherwise the status's preview
	 * images replace the earlier contents of the shared SharedState.previewImageList.
	 * DetailsPagesPreviewActivity then opens with the tapped grid position passed as a string
	 * under current.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		
		if (statusShow != null) {
			if (  (statusShow.images_preview != null) && (statusShow.images_preview.length > 0) ) {
				
				if ((SharedState.previewImageList != null) && (SharedState.previewImageList.size() > 0)) {
					SharedState.previewImageList.clear();
				}
				
				for (int i = 0; i < statusShow.images_preview.length; i++) {
					SharedState.previewImageList.add(statusShow.images_preview[i]);
				}
				
				Intent intent = new Intent(getApplicationContext(), DetailsPagesPreviewActivity.class);
				intent.putExtra("grouptype", "preview");
				intent.putExtra("current", String.valueOf(position));
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(intent);
				
			}
		}
		
	}

	

	@Override
	public void onReply(String cid, String name) {
		this.cid = cid;
		
		if (name.contains(atSymbol)) {
			String[] nns = name.split(atSymbol);
			if (nns != null) {
				if (! TextUtils.isEmpty(nns[0])) {
					this.userName = nns[0];
				} else {
					this.userName = name;
				}
			} else {
				this.userName = name;
			}
		} else {
			userName = name;
		}
		
		LemeLog.printD(logTag, "cid:==" + cid + "mName:=" + userName);
		commentInput.setFocusable(true);
		commentInput.requestFocus();
        commentInput.setFocusableInTouchMode(true);
        DensityUtils.showKeyboard(commentInput);
        
        commentInput.setHint(atSymbol + userName);
	}
	
	
	/**
	 * Hides the soft keyboard attached to commentInput's window.
	 */
	public void requestStoragePermission() {
		InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		im.hideSoftInputFromWindow(commentInput.getWindowToken(), 0);
		im.hideSoftInputFromWindow(commentInput.getWindowToken(), 0);
	}
	
	
	/**
	 * Hides the keyboard before the activity closes, both from the back button's finish call and
	 * from any other call to finish.
	 */
	@Override
	public void finish() {
		requestStoragePermission();
		super.finish();
	}

}
