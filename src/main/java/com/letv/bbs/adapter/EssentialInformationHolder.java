/*
 * Holds one row's text and footer layout views between getView calls.
 */
package com.letv.bbs.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

class EssentialInformationHolder {
	EssentialInformationHolder(){}
	TextView text ;
	LinearLayout layout;
}
