/*
 * Builds error reports and stores them as JSON rows through the content resolver. buildErrorMsg
 * gathers the network type, header strings, HTTP code, report code and message, and a timestamp
 * into an ErrorMsg. insertError serializes the report with Gson and inserts it only when the app's
 * version name passes the comparison against report_log_version in shared preferences.
 */
package com.letv.bbs.db;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.letv.bbs.bean.ErrorMsg;
import com.letv.bbs.constants.AppConstants;
import com.letv.bbs.utils.LemeLog;

import java.util.Date;

import org.apache.http.Header;

public class ErrorReporter {
    public static Uri insertMessage(Context context, String strJson) {
        ContentResolver resolver = context.getContentResolver();
        ContentValues values = new ContentValues();
        // The JSON string is stored as-is under the message column.
        values.put(ErrorTable.COLUMN_MESSAGE, strJson);
        return resolver.insert(AppConstants.ERROR_URI, values);
    }

    public static Uri insertError(Context context, ErrorMsg error) {
        Uri uri = null;
        // Returns null and writes nothing when the version check turns reporting off.
        if (shouldReport(context)) {
            Gson gson = new Gson();
            String strJson = gson.toJson(error);
            uri = insertMessage(context, strJson);
        }
        return uri;
    }

    public static ErrorMsg buildErrorMsg(Context context, String api_url, Header[] api_header, String api_http_code, String report_code, String report_msg) {
        // Same report, with an empty error log.
        return buildErrorMsg(context, api_url, api_header, api_http_code, report_code, report_msg, "");
    }


    public static ErrorMsg buildErrorMsg(Context context, String api_url, Header[] api_header, String api_http_code, String report_code, String report_msg, String error_msg) {
        String network = getNetworkType(context);

        String[] api_header0 = headersToStrings(api_header);

        String api_http_code0 = api_http_code;
        // An HTTP code of "0" is stored as an empty string; any other value, including null,
        // passes through unchanged.
        if ("0".equals(api_http_code)) api_http_code0 = "";

        String datetime = LemeLog.formatter.format(new Date());

        ErrorMsg message = new ErrorMsg();
        message.setAccess(network);
        message.setApi_http_code(api_http_code0);
        message.setApi_url(api_url);
        message.setApi_http_header(api_header0);
        message.setReport(report_code);
        message.setReport_msg(report_msg);
        message.setDatetime(datetime);
        message.setError_log(error_msg);
        return message;
    }

    public static String getNetworkType(Context context) {
        String str = "";
        ConnectivityManager connect = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = connect.getActiveNetworkInfo();
        // No active network gives ""; Wi-Fi gives "wifi"; any other network type gives its subtype
        // name, such as "LTE".
        if (info != null) {
            if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                str = "wifi";
            } else {
                str = info.getSubtypeName();
            }
        }
        return str;
    }

    private static boolean shouldReport(Context context) {
        boolean result = false;
        SharedPreferences preferences = context.getSharedPreferences("leme_config", Context.MODE_PRIVATE);

        // A missing or empty setting turns reporting off.
        String config_log_version = preferences.getString("report_log_version", "");
        if(!TextUtils.isEmpty(config_log_version)){
            String[] appVersions = getAppVersionName(context).split("\\.");
            String[] configVersions = config_log_version.split("\\.");

            // Compares dot-separated parts as integers up to the shorter length. Example: app
            // 2.3.1 against setting 2.3 has equal parts, so true; app 2.2.9 against 2.3 has 2 < 3
            // at the second part, so false; app 3.0 against 2.9 returns true at the first part.
            int minLen = Math.min(appVersions.length, configVersions.length);
            for(int i = 0; i < minLen; i ++){
                if(Integer.valueOf(appVersions[i]) > Integer.valueOf(configVersions[i])){
                    return true;
                }else if(Integer.valueOf(appVersions[i]) < Integer.valueOf(configVersions[i])){
                    return false;
                }
            }
            // all compared parts are equal
            result = true;
        }
        return result;
    }

    private static String getAppVersionName(Context context) {
        String versionName = "";
        try {
            // Stays "" if the package lookup fails.
            PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionName = pi.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

    public static String[] headersToStrings(Header[] headers) {
        String[] strs;
        // Null or empty input gives a one-element array holding "", not an empty array.
        if (headers == null || headers.length <= 0) {
            strs = new String[]{""};
        } else {
            strs = new String[headers.length];
            for (int i = 0; i < headers.length; i++) {
                strs[i] = headers[i].toString();
            }
        }
        return strs;
    }

}
