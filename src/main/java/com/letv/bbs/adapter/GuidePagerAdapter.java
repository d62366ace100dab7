/*
 * Pages through a fixed array of guide images, inflating one view per page and adding it to the
 * pager container. Every page but the last shows a try button, and the last page shows a start
 * button. Both buttons route to onClick, which stores a preference flag and then opens the home
 * page for a logged-in user or the login screen otherwise. It then finishes the guide activity.
 * The level reported on a try click is whatever setPosition last stored, not the page index passed
 * to instantiateItem.
 */
package com.letv.bbs.adapter;

import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import com.letv.bbs.ResourceIds;
import com.letv.bbs.account.AccountHelper;
import com.letv.bbs.activity.GuideActivity;
import com.letv.bbs.activity.HomePageActivity;
import com.letv.bbs.activity.LoginActivity;
import com.letv.bbs.report.ReportDispatcher;
import com.letv.bbs.utils.PreferencesUtil;

/**
 * 引导页
 */
public class GuidePagerAdapter extends PagerAdapter implements View.OnClickListener {
	private GuideActivity activity;
	private int position;
	private int[] imageResIds;

	public GuidePagerAdapter(int[] imageResIds, GuideActivity activity) {
		super();
		this.imageResIds = imageResIds;
		this.activity = activity;
	}

	@Override
	public int getCount() {

		return imageResIds.length;
	}

	@Override
	public boolean isViewFromObject(View arg0, Object arg1) {
		// A page's key object is the view itself, as returned by instantiateItem.
		return arg0 == arg1;
	}

	@Override
    public Object instantiateItem(ViewGroup container, final int position) {
        View view = View.inflate(container.getContext(), ResourceIds.layout.item_pager_guide, null);
        ImageView contentImage = (ImageView) view.findViewById(ResourceIds.id.iv_content);
        Button tryButton = (Button) view.findViewById(ResourceIds.id.btn_try);
        Button startButton = (Button) view.findViewById(ResourceIds.id.btn_start);
        // With a single image, position 0 is already the last page, so only the start button
        // appears.
        if (position==imageResIds.length-1) {
            tryButton.setVisibility(View.INVISIBLE);
            startButton.setVisibility(View.VISIBLE);
            startButton.setOnClickListener(this);
        }else {
            tryButton.setVisibility(View.VISIBLE);
            startButton.setVisibility(View.INVISIBLE);
            tryButton.setOnClickListener(this);
        }
        contentImage.setBackgroundResource(imageResIds[position]);
        container.addView(view);
        return view;
    }
	
	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// The object is the view added in instantiateItem, so removing it undoes exactly that add.
		container.removeView((View) object);
	}

	@Override
	public void onClick(View v) {
        boolean isLoggedIn = AccountHelper.getInstance(activity.getApplicationContext()).isLoggedIn();
	    if (v.getId() == ResourceIds.id.btn_try) {
	        PreferencesUtil.getInstance(activity).putBooleanNow("isgoto", true);
            ReportDispatcher.getInstance(activity.getApplicationContext()).setLevel(position);
	    }else if (v.getId() == ResourceIds.id.btn_start) {
	        PreferencesUtil.getInstance(activity).putBooleanNow("isstart", true);
	    }
        if (isLoggedIn) {
            activity.startActivity(new Intent(activity, HomePageActivity.class));
        }else {
            Intent intent = new Intent(activity, LoginActivity.class);
            intent.putExtra("from", "guide");
            // The extra holds the home activity's fully qualified name, built from its package
            // name plus the class's simple name.
            intent.putExtra("qualifiedName",HomePageActivity.class.getPackage().getName() + ".HomePageActivity");
            intent.putExtra("isshowenter", true);
            activity.startActivity(intent);
        }
		activity.finish();
	}

    public void setPosition(int position) {
        this.position = position;
    }
}
