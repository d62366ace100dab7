/*
 * Parses a report reply into a ReportInfo whose report value is the "data" entry of the first
 * "results" element, read as a string. Any exception is logged and yields null.
 */
package com.ixdeto.sdk.ui.request;

import com.ixdeto.sdk.core.common.request.cmd.LetvCmdPostRequest;
import com.ixdeto.sdk.core.util.DebugLog;
import com.ixdeto.sdk.ui.bean.ReportInfo;
import com.ixdeto.sdk.ui.util.UIConstants;

import org.json.JSONArray;
import org.json.JSONObject;

public class OrderRequest extends LetvCmdPostRequest {

	private final String TAG = "OrderRequest";

	@Override
	public String getUrl() {
		return UIConstants.getBaseUrl();
	}

	@Override
	public Object parser(Object rawResponse) {
		ReportInfo mReportInfo = null;

		try {
			String response = (String) rawResponse;
			JSONObject jsonObj = new JSONObject(response);
			if (jsonObj == null)
				return null;
			JSONObject resultsObj = null;
			if (jsonObj.has("results")) {
				JSONArray arr = jsonObj.getJSONArray("results");
				if (arr != null) {
					for (int i = 0; i < arr.length(); i++) {
						resultsObj = (JSONObject) arr.get(i);
						if (resultsObj != null) {
							break;
						}
					}
				}
			}

			mReportInfo = new ReportInfo();
			// Unlike the other requests, "data" is read directly as a string rather than as an
			// object. A missing key throws, so the method returns null instead of a ReportInfo.
			mReportInfo.setIsReport(resultsObj.getString("data"));
		} catch (Exception e) {
			DebugLog.logErr(TAG, e.getMessage());
			mReportInfo = null;
		}
		return mReportInfo;
	}
}
