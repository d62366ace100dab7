/*
 * Shows a modal prompt with a title, a message, a confirm button and a cancel button, styled by
 * the rounded-corner prompt theme. The constructor only stores the text map, the title-style flag
 * and the two callbacks. The views are looked up and filled in initView, which onCreate calls once
 * the layout is inflated, so the view fields stay null until the dialog is first shown. Each
 * button runs its own callback when one was given, then dismisses the dialog.
 */
package com.letv.loginsdk.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.letv.loginsdk.R;

import java.util.Map;

/**
 * 
 * @ClassName: PromptDialog
 * @Description: 提示弹框.
 */
public class PromptDialog extends Dialog { 

    private Context mContext; 
	private TextView mTitle;
	private TextView mContent;
	private TextView mYesBt;
	private TextView mNoBt;
	PromptDialogCallback mPromptDialogCallback;
	PromptDialogCancelCallback mPromptDialogCancelCallback;
	private boolean mIsTitleFontChange=false;
	/**
	 * map键值对应如下 title 标题 content 内容文字 YES 确定按钮文字
	 */
	private Map<String,String> mTextMap;

	/**
	 * Either callback may be null; that button then only closes the dialog.
	 */
	public PromptDialog(Context context,boolean isTitleFontChange,Map<String,String> textMap,PromptDialogCallback callback,
			PromptDialogCancelCallback cancelCallback) {
		super(context, R.style.prompt_dialog_with_corner);
		mContext=context;
		mIsTitleFontChange=isTitleFontChange;
		mTextMap=textMap;
		mPromptDialogCallback=callback;
		mPromptDialogCancelCallback=cancelCallback;

	}
	
	// 确定回调
	public interface PromptDialogCallback {
		public void onclick();
	}
	
	// 取消回调
	public interface PromptDialogCancelCallback {
		public void onclick();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.prompt_dialog_layout);
		initView();
	}
	
	/**
	 * 初始化
	 */
	private void initView(){
		mTitle=(TextView)findViewById(R.id.dialog_title_tx);
		mContent=(TextView)findViewById(R.id.dialog_content_tx);
		mYesBt=(TextView)findViewById(R.id.dialog_yes_tx);
		mNoBt=(TextView)findViewById(R.id.dialog_no_tx);
		
		// With a null map, no text is set and the title keeps its layout styling, even when the
		// flag is true. A key that is missing from the map makes get return null for that view.
		if(mTextMap!=null){
			if(mIsTitleFontChange){
				mTitle.setTextColor(mContext.getResources().getColor(R.color.letv_color_333333));
				// The single-argument setTextSize takes scaled pixels, so this is 20sp.
				mTitle.setTextSize(20);
			}
			
			mTitle.setText(mTextMap.get("title"));
			mContent.setText(mTextMap.get("content"));
			mYesBt.setText(mTextMap.get("YES"));
		}
		
		mYesBt.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The callback runs before dismiss, so the dialog is still showing while it
				// executes.
				if(mPromptDialogCallback!=null){
					mPromptDialogCallback.onclick();
				}
			
				PromptDialog.this.dismiss();
			}
		});
		
		mNoBt.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The cancel button's label always comes from the layout; the map has no key for
				// it.
				if(mPromptDialogCancelCallback!=null){
					mPromptDialogCancelCallback.onclick();
				}
				PromptDialog.this.dismiss();
			}
		});
		
	}
     
	
	
		
}
