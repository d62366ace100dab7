/*
 * A title bar that inflates a fixed layout of back image, title, subtitle and right-side views,
 * then fills the right container either with icons for a FunctionalAreas list or with one share
 * icon. setFunctionals stores a Handler and builds the feature icons. initShareFunction adds the
 * share icon only while hasFunctionals is false, since both write to the same container. Every
 * icon's click returns to onClick, which tells them apart by tag.
 */
package com.letv.bbs.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.letv.bbs.bean.FunctionalAreas;
import com.letv.bbs.bean.ShareBean;
import com.letv.bbs.bitmap.BitmapHelper;
import com.letv.bbs.R;
import com.letv.bbs.utils.DensityUtils;
import com.letv.bbs.utils.LemeLog;
import com.letv.bbs.utils.ShareUtil;

public class TitleView extends LinearLayout implements View.OnClickListener {
	private static final String TAG = "TitleView";
	private static final String SHARE_TAG = "share_tag";
	private Context context;
	private LayoutInflater layoutInflater;
	public ImageView leftImage;
	public TextView titleText;
	public TextView subtitleText;
	public ImageView rightImage;
	public LinearLayout functionalContainer;
	/**
	 * Becomes true once feature icons are built, after which initShareFunction leaves the
	 * container alone.
	 */
	public boolean hasFunctionals = false;
	private ImageView[] functionalIcons;
	private int iconSize = 23; // dp
	private Handler handler;
    private ShareBean shareBean;
    private String initFrom;

	public TitleView(Context context) {
		super(context);
		this.context = context;
		initViews();
	}
	public TitleView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initViews();
	}

	public TitleView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		initViews();
	}

	@SuppressLint("NewApi")
	public TitleView(Context context, AttributeSet attrs, int defStyle,
			int defStyleRes) {
		super(context, attrs, defStyle, defStyleRes);
		this.context = context;
		initViews();
	}

	/**
	 * Every constructor calls this, so the public view fields are set before any setter runs; the
	 * layout is inflated directly into this LinearLayout.
	 */
	private void initViews() {
		layoutInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		layoutInflater.inflate(R.layout.view_title, this);
		leftImage = (ImageView) findViewById(R.id.title_left_imageView);
		titleText = (TextView) findViewById(R.id.title_center_title);
		subtitleText = (TextView) findViewById(R.id.title_center_subtitle);
		rightImage = (ImageView) findViewById(R.id.title_right_imageView);
		functionalContainer = (LinearLayout) findViewById(R.id.title_right_functionalContainer);
	}

	private void initFunctionals(FunctionalAreas functionals) {
		if (functionals == null) {
			LemeLog.printE(TAG, "initFunctionals functionals is null!");
			return;
		}
		// A title equal to the emergency-notice string resource returns early, leaving
		// hasFunctionals false and the container untouched, so a share icon can still be added
		// later.
		if (TextUtils.equals(functionals.title, context
				.getString(R.string.goods_shopping_emergency_notice))) {
			return;
		}
		hasFunctionals = true;
		functionalContainer.removeAllViews();
		// One params object, square at iconSize dp converted to pixels and with a 30 px left
		// margin, is shared by every icon added below.
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
				DensityUtils.dip2px(context, iconSize),
				DensityUtils.dip2px(context, iconSize));
		layoutParams.setMargins(30, 0, 0, 0);
		if (!TextUtils.equals(functionals.title, titleText.getText())) {
			titleText.setText(functionals.title);
			LemeLog.printD(TAG, "functionals.title:=" + functionals.title);
		}
		int size = functionals.features.size();
		functionalIcons = new ImageView[size];
		for (FunctionalAreas.Functional functional : functionals.features) {
			ImageView functionalIcon = new ImageView(context);
			// The Functional object itself is the tag, so onClick can pass it to the Handler as
			// the message payload.
			functionalIcon.setTag(functional);
			functionalIcon.setScaleType(ImageView.ScaleType.CENTER_CROP);
			BitmapHelper.display(functionalIcon, functional.icon);
			functionalIcon.setAdjustViewBounds(true);
			functionalIcon.setOnClickListener(this);
			functionalContainer.addView(functionalIcon, layoutParams);
		}
	}

	/**
	 * The Handler is stored before the icons are built because onClick posts feature clicks to it.
	 */
	public void setFunctionals(Handler handler, FunctionalAreas functionals) {
		this.handler = handler;
		initFunctionals(functionals);
	}

	@Override
	public void onClick(View functional) {
        if (SHARE_TAG.equals(functional.getTag())) {
            // context is cast to Activity, so this view must sit in an Activity; sharing is
            // skipped when no ShareBean was given or while the Activity is finishing or destroyed.
            if (shareBean != null && !((Activity) context).isDestroyed() && !((Activity) context).isFinishing()) {
                ShareUtil.shareWebLinks(context, 2001,
                        shareBean.getUrl(), shareBean.getTitle(), shareBean.getDes(), null, null);
                LemeLog.printD(TAG, "do share -- >  " + shareBean.getUrl());
            }
        } else {
            // Any icon not tagged for sharing sends its Functional tag as obj, with what 0x2712,
            // to the Handler given to setFunctionals.
            Message message = new Message();
            message.obj = functional.getTag();
            message.what = 0x2712;
            handler.sendMessage(message);
        }
	}

    public void initShareFunction(ShareBean shareBean) {
        LemeLog.printD(TAG,"initShareFunction--> go  go " );
        // The bean is stored even when no icon is built, so a share click uses the latest bean.
        this.shareBean = shareBean;
        if (!hasFunctionals && this.shareBean != null &&
                !TextUtils.equals("initsharefromset" , initFrom)) {
            // initFrom is taken from the bean that built the icon; once it equals
            // "initsharefromset", later calls only swap the bean. E.g. a first call with that
            // initFrom adds the icon, and a second call does not rebuild it.
            initFrom = this.shareBean.getInitFrom();
            // Clearing first keeps a single share icon across repeated calls.
            functionalContainer.removeAllViews();
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    DensityUtils.dip2px(context, iconSize),
                    DensityUtils.dip2px(context, iconSize));
            layoutParams.setMargins(30, 0, 0, 0);
            ImageView functionalIcon = new ImageView(context);
            functionalIcon.setTag(SHARE_TAG);
            functionalIcon.setImageResource(R.drawable.share_icon);
            functionalIcon.setScaleType(ImageView.ScaleType.CENTER);
            functionalIcon.setOnClickListener(this);
            functionalContainer.addView(functionalIcon, layoutParams);

        }
    }

    public void setShareFunction(ShareBean shareBean) {
    }

}
