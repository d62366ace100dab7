/*
 * Caches a country row's four child views so getView skips repeated findViewById calls.
 */
package com.fendetia.facesdk.country;

import android.view.View;
import android.widget.TextView;

class ViewHolder{
	TextView catalogView;
	View lineView;
	TextView nameView;
	TextView codeView;
}
