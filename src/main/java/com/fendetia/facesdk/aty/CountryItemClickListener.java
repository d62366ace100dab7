/*
 * Returns the tapped country's name and code to the caller and closes the country list. Each list
 * entry is a String array with the name at index 1 and the code at index 3.
 */
package com.fendetia.facesdk.aty;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class CountryItemClickListener implements AdapterView.OnItemClickListener {
	final Aty_CountryPage activity;

	CountryItemClickListener(Aty_CountryPage activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent();
		intent.putExtra("countryname", ((String[]) activity.countries.get(position))[1]);
		intent.putExtra("countrycode", ((String[]) activity.countries.get(position))[3]);
		// The result code echoes the request: 80 when the list was opened with request 80,
		// otherwise 81.
		if (activity.requestCode == 80) {
			activity.setResult(80, intent);
		} else {
			activity.setResult(81, intent);
		}
		activity.finish();
	}
}
