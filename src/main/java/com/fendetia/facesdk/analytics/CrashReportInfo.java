/*
 * Builds the two text payloads of a crash report: a JSON string with network name, camera count
 * and screen size, and the stack trace text of the throwable together with its causes.
 */
package com.fendetia.facesdk.analytics;

import android.content.Context;
import android.hardware.Camera;

import com.fendetia.facesdk.api.NetworkUtil;
import com.fendetia.facesdk.common.FaceSdkUtils;

import java.io.PrintWriter;
import java.io.StringWriter;

import org.json.JSONException;
import org.json.JSONObject;

public class CrashReportInfo {

    /**
     * A JSONException is only printed, and keys put before it remain. screensize joins the two
     * elements of getScreenSize with "*", so {720, 1280} gives "720*1280".
     */
    static String buildDeviceInfo(Context context) {
        JSONObject devicesinfo = new JSONObject();
        try {
            devicesinfo.put("net",NetworkUtil.getCurrnetNetworkName(context));
            devicesinfo.put("cameranum",Camera.getNumberOfCameras());
            devicesinfo.put("screensize",String.valueOf(FaceSdkUtils.getScreenSize(context)[0])+"*"+String.valueOf(FaceSdkUtils.getScreenSize(context)[1]));

        } catch (JSONException e) {
            e.printStackTrace();

        }
        return devicesinfo.toString();
    }

    /**
     * Prints the throwable, then walks getCause and prints each cause into the same buffer.
     * printStackTrace already includes the "Caused by" chain, so cause traces appear more than
     * once in the result.
     */
    static String stackTraceToString(Throwable throwable) {
			StringWriter info = new StringWriter();
		PrintWriter printWriter = new PrintWriter(info);
                    throwable.printStackTrace(printWriter);
			Throwable cause = throwable.getCause();
			while (cause != null) {
				cause.printStackTrace(printWriter);

			cause = cause.getCause();
		}
		printWriter.close();
		String result = info.toString();
		return result;
	}

}
