/*
 * Shows a non-cancelable end-of-stream prompt with a title and a list of viewers, and hands either
 * button press to one caller-supplied listener. The list object lvs is shared by reference with
 * ToatalViewsAdapter, so setShowData refills it in place and notifies the adapter. Views are bound
 * in onCreate, so setShowData and setStayClickable need the dialog to have been shown first.
 */
package com.ixdeto.sdk.ui.window;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.ixdeto.sdk.ui.adapter.ToatalViewsAdapter;
import com.ixdeto.sdk.ui.bean.LiveLookerListInfo;
import com.ixdeto.sdk.ui.core.R;

public class StreamEndDialog extends Dialog {
	
	/**
	 * Created once and never replaced, so the adapter always sees this instance.
	 */
	LiveLookerListInfo lvs=new LiveLookerListInfo();
	
	private ListView mListView;
	private Button mSwitchBtn;
	private Button mStayBtn;
	private TextView mTitleTV;
	private Button mCloseBtn;
	private ToatalViewsAdapter mAdapter;
	private Activity mActivity;
	private StreamEndData mData;
	
	/**
	 * 切换按钮点击事件
	 */
	View.OnClickListener mOnSwitchListener;
	
	public StreamEndDialog(Context context) {
		super(context,R.style.Dialog);
		// mActivity stays null when the context is not an Activity, and that null is what the
		// adapter receives.
		if(context instanceof Activity){
			mActivity = (Activity) context;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.dialog_streamend);
		
		initView();
		
		setCancelable(false);
		setCanceledOnTouchOutside(false);
	}
	
	void initView(){
		mCloseBtn=(Button) findViewById(R.id.streamenddialog_cancel_btn);
		mTitleTV=(TextView) findViewById(R.id.streamenddialog_title);
		mSwitchBtn=(Button) findViewById(R.id.streamenddialog_left_btn);
		mStayBtn=(Button) findViewById(R.id.streamenddialog_right_btn);
		mListView=(ListView) findViewById(R.id.streamenddialog_listview);
		
		mAdapter=new ToatalViewsAdapter(mActivity,lvs,false);
		mListView.setAdapter(mAdapter);
		
		// The close button is wired but hidden, leaving the two action buttons as the way out.
		mCloseBtn.setVisibility(View.INVISIBLE);
		mCloseBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
		// Stay and switch both call the same mOnSwitchListener with the pressed button, so the
		// listener tells them apart by view. Both buttons dismiss even without a listener.
		mStayBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(mOnSwitchListener!=null)
					mOnSwitchListener.onClick(v);
				dismiss();
			}
		});
		mSwitchBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(mOnSwitchListener!=null)
					mOnSwitchListener.onClick(v);
				dismiss();
			}
		});
	}
	
	/**
	 * The background changes with the state, so the disabled button looks different.
	 */
	public void setStayClickable(boolean enable){
		mStayBtn.setClickable(enable);
		if(enable){
			mStayBtn.setBackgroundResource(R.drawable.dialog_right_btn_bg);
		}
		else{
			mStayBtn.setBackgroundResource(R.drawable.dialog_disabled_bg);
		}
	}
	public void setShowData(StreamEndData data){
		// A null argument is ignored and leaves the previous title and list on screen.
		if(data!=null){
			lvs.clear();
			mData=data;
			mTitleTV.setText(mData.title);
			lvs.addAll(mData.listInfo);
			mAdapter.notifyDataSetChanged();
		}
	}

	public View.OnClickListener getmOnSwitchListener() {
		return mOnSwitchListener;
	}

	public void setmOnSwitchListener(View.OnClickListener mOnSwitchListener) {
		this.mOnSwitchListener = mOnSwitchListener;
	}

	public static class StreamEndData {
		public String title;
		public LiveLookerListInfo listInfo;
	}
	
}
