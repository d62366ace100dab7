/*
 * Builds a titled screen: onCreate inflates a fixed layout holding a title bar, a content frame
 * and an empty-state view, puts the subclass view from createContentView into the frame, and makes
 * a tap on the empty view rerun loadData. It then calls requestStoragePermission and loadData, in
 * that order. Subclasses supply those three hooks and may remove the title or empty view from the
 * root layout.
 */
package com.letv.bbs.base;

import static com.letv.bbs.ResourceIds.id;
import static com.letv.bbs.ResourceIds.layout;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.letv.bbs.widget.CommonTitleView;
import com.letv.bbs.widget.EmptyLayout;

public abstract class BaseTitleActivity extends BasePageReportActivity{


	/**全局的上下文**/
	public Context context;
	protected LinearLayout rootLayout;
	protected CommonTitleView titleView;
	protected FrameLayout contentLayout;
	public EmptyLayout emptyLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(layout.activity_base_with_title);
		context = getApplicationContext();
		titleView = (CommonTitleView) findViewById(id.title);
		contentLayout = (FrameLayout) findViewById(id.content);
		emptyLayout = (EmptyLayout) findViewById(id.layout_empty);
		rootLayout = (LinearLayout) findViewById(id.layout_root);
		// Index 0 places the subclass view first in the frame, before any children the layout
		// already puts there.
		contentLayout.addView(createContentView(), 0);
		emptyLayout.setOnLayoutClickListener(new RetryListener(this));
		requestStoragePermission();
		loadData();
	}

	/** 是否显示TitleLayout **/
	protected void removeTitleView(boolean isRemove) {
		// Passing false leaves the view in place, and nothing here adds it back once it is
		// removed.
		if (isRemove) {
			rootLayout.removeView(titleView);
		}
	}

	/** 是否显示EmptyLayout **/
	protected void removeEmptyLayout(boolean isRemove) {
		if (isRemove) {
			rootLayout.removeView(emptyLayout);
		}
	}

	protected abstract View createContentView();
	protected abstract void requestStoragePermission();
	protected abstract void loadData();

}
