/*
 * Builds the POST body for a command request. A CmdData body is serialized to JSON with Gson, then
 * gzipped and encrypted through ZipUtils, then turned into a String using the params encoding. It
 * asks for gzip in Accept-Encoding and returns null for both the URL and parser.
 */
package com.ixdeto.sdk.core.common.request.cmd;

import com.google.gson.Gson;
import com.ixdeto.sdk.core.common.request.LetvPostRequest;
import com.ixdeto.sdk.core.common.request.cmd.bean.CmdData;
import com.ixdeto.sdk.core.util.DebugLog;
import com.ixdeto.sdk.core.util.ZipUtils;

import java.io.UnsupportedEncodingException;

/**
 * send cmd over http to tv
 * 
 */
public class LetvCmdPostRequest extends LetvPostRequest {

	private static final String TAG = "LetvCmdPostRequest";
	private static final String ENCODING_GZIP = "gzip";

	@Override
	public String getAcceptEncoding() {
		return ENCODING_GZIP;
	}

	@Override
	public String getUrl() {
		return null;
	}

	@Override
	public Object parser(Object response) {
		return null;
	}

	@Override
	public String getBody() throws UnsupportedEncodingException {
		Object  objData = getBodyContents();
		// Any body that is not a CmdData, including null, gives a null body.
		if (objData == null || !(objData instanceof CmdData)) {
			return  null;
		}

		CmdData data = (CmdData) getBodyContents();
		if (data == null) {
			return null;
		}

		Gson gson = new Gson();
		String response = gson.toJson(data);

		DebugLog.log(TAG, "bodyContents:" + response);
		String gzipBody = null;
		byte[] gzipBytes = ZipUtils.gzipAndEncryptBody(response);
		// The bytes are decoded with getParamsEncoding, which is UTF-8 in HttpRequest unless
		// overridden.
		gzipBody = new String(gzipBytes, getParamsEncoding());

		return gzipBody;
	}
}
