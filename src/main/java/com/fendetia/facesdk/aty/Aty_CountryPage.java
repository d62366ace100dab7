/*
 * Lists the countries from CountryUtils in a ListView, next to a letter SideBar that shows its
 * popup letter in the dialog text view. The launcher's request code is kept in requestCode, and
 * item clicks and letter touches go to separate listener classes that receive this activity.
 */
package com.fendetia.facesdk.aty;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.fendetia.facesdk.common.ResourceUtil2;
import com.fendetia.facesdk.country.CountryAdapter;
import com.fendetia.facesdk.country.CountryUtils;
import com.fendetia.facesdk.view.SideBar;

import java.util.ArrayList;

/**
 * 国家代码列表页面
 */
public class Aty_CountryPage extends BaseActivity {

	private SideBar sideBar;

	private TextView dialogText;

	ListView countryList;

	TextView titleBar;

	CountryAdapter adapter;

	ArrayList countries;

	int requestCode;

	@Override
	protected void preInit() {
	}

	@Override
	protected int getLayoutId() {
		return ResourceUtil2.getLayoutId(this, "superid_activity_countrypage");
	}

	@Override
	protected void initData() {

		// A missing requestcode extra reads as 0, but if the intent has no extras at all this line
		// throws a NullPointerException.
		requestCode = getIntent().getExtras().getInt("requestcode");
		countries = CountryUtils.getCountryList(this);
	}

	@Override
	protected void initView() {

		sideBar = (SideBar) findViewByName("sidebar");
		dialogText = (TextView) findViewByName("dialog");
		titleBar = (TextView) findViewByName("bar_title");
		countryList = (ListView) findViewByName("list_country");

		sideBar.setTextView(dialogText);
		titleBar.setText(ResourceUtil2.getStringId(this, "superid_title_country"));

		// initData has already run, so countries is loaded when the adapter is built.
		adapter = new CountryAdapter(this, countries);
		countryList.setAdapter(adapter);
		initListeners();
	}

	protected void initListeners() {

		sideBar.setOnTouchingLetterChangedListener(new SideBarTouchListener(this));

		countryList.setOnItemClickListener(new CountryItemClickListener(this));
	}

	public void btnBack(View v) {

		finish();
	}
}
