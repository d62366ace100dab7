/*
 * Uploads a local image file as a multipart POST on a new background thread and reports the
 * outcome through UpdateHeadCallback. The constructor starts the upload at once. The runnable
 * builds signed request headers, then writes the text fields, the file and the closing boundary
 * through NetUtil, and reads the response. Every callback is posted through mHandler, so callbacks
 * run on the thread that created the task. Success requires HTTP 200 and a JSON status of 1; any
 * other code, a parse error or an exception ends in updateHeadFailure.
 */
package com.letv.loginsdk.utils;

import android.os.Handler;
import android.text.TextUtils;

import com.letv.loginsdk.LetvLoginSdkManager;
import com.letv.loginsdk.db.PreferencesManager;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.DataOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class UpdateHeadTask {
    String mPostUrl;
    String mImgUrl;
    UpdateHeadCallback mCallback;
    String mResultStr = "";
    /**
     * new Handler() binds to the constructing thread's Looper, so the task must be created on a
     * thread that has one, such as the main thread.
     */
    Handler mHandler = new Handler();
    String mPictureUrl;
    int mStatus;
    String mErrorMessage;

    public interface UpdateHeadCallback {
        public void updateHeadSuccess(int status, String picture);

        public void updateHeadFailure(String message);
    }

    public UpdateHeadTask(String postUrl, String imgUrl, UpdateHeadCallback callback) {
        this.mPostUrl = postUrl;
        this.mImgUrl = imgUrl;
        this.mCallback = callback;
        // Field initializers run before this body, so uploadImageRunnable and mHandler already
        // exist when the thread starts.
        new Thread(uploadImageRunnable).start();
    }

    Runnable uploadImageRunnable = new Runnable() {
        @Override
        public void run() {
            HashMap<String, String> textMap = new HashMap<>();
            HashMap<String, File> fileMap = new HashMap<String, File>();
            try {
                URL url = new URL(mPostUrl);
                Map<String, String> textParams = new HashMap<>();
                Map<String, File> fileparams = new HashMap<>();
                fileparams.put("img", new File(mImgUrl));

                HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                conn.setConnectTimeout(5 * 1000);
                conn.setDoOutput(true);
                conn.setRequestMethod("POST");
                conn.setUseCaches(false);//设置缓存为false
                conn.setRequestProperty("Charset", "UTF-8");
                conn.setRequestProperty("ser-Agent", "Fiddler");
                conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=--my_boundary--");

                // Request time in seconds, shifted by the value getSCTime returns; it goes into
                // both the signature and the header suffix.
                long currentime = System.currentTimeMillis() / 1000 + PreferencesManager.getInstance().getSCTime();
                textParams.put("tk", PreferencesManager.getInstance().getSso_tk());
                textParams.put("lang", LetvLoginSdkManager.LANGUAGE);
                textParams.put("version", "3.0");

                // Signature over the sorted, non-empty parameters
                Set<String> keys = textParams.keySet();
                List<String> keyStrings = new ArrayList<>(keys);
                StringBuilder paramsBuilder = new StringBuilder();
                // For example, tk "abc", lang "en" and version "3.0" give
                // "lang=en&tk=abc&version=3.0", while an empty tk gives "lang=en&version=3.0".
                Collections.sort(keyStrings);
                for (int i = 0; i < keyStrings.size(); i++) {
                    if (!TextUtils.isEmpty(textParams.get(keyStrings.get(i)))) {
                        if (!TextUtils.isEmpty(paramsBuilder)) {
                            paramsBuilder.append("&");
                        }
                        paramsBuilder.append(keyStrings.get(i) + "=" + textParams.get(keyStrings.get(i)));
                    }
                }
                // The TK header is the MD5 of the fixed key string, the time, and the URL-decoded
                // post URL joined directly to the parameter string, followed by a dot and the same
                // time. Headers must be set before getOutputStream opens the connection.
                conn.setRequestProperty("TK", MD5.toMd5("YOUR_SIGN_KEY" + currentime + URLDecoder.decode(mPostUrl + paramsBuilder, "UTF-8")) + "."
                        + currentime);


                /**
                 * 发送
                 */
                OutputStream os = conn.getOutputStream();
                DataOutputStream dos = new DataOutputStream(os);
                // Text fields go first, then the "img" file part, and paramsEnd closes the
                // multipart body.
                NetUtil.writeStringParams(textParams, dos);
                NetUtil.writeFileParams(fileparams, dos);
                NetUtil.paramsEnd(dos);
                os.close();

                /**
                 * 接收
                 */
                int res = conn.getResponseCode();
                // Reading the response code completes the request. The body is read here on the
                // worker thread, while JSON parsing happens later on the handler thread.
                if (res == 200) {
                    InputStream is = conn.getInputStream();
                    mResultStr = NetUtil.readString(is);
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (mCallback != null) {
                                try {
                                    LogInfo.log("YDD", "==修改头像==response=data=" + mResultStr);
                                    JSONObject object = new JSONObject(mResultStr);
                                    // size298 is read from bean.result before status, so a reply
                                    // lacking it goes to the JSONException branch.
                                    JSONObject result = object.getJSONObject("bean").getJSONObject("result");
                                    mPictureUrl = result.getString("size298");
                                    mStatus = object.getInt("status");
                                    mErrorMessage = object.getString("message");
                                    // Only status 1 counts as success; for any other status the
                                    // reply's message field is passed on.
                                    if (mStatus == 1) {
                                        mCallback.updateHeadSuccess(mStatus, mPictureUrl);
                                    } else {
                                        mCallback.updateHeadFailure(mErrorMessage);
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    mCallback.updateHeadFailure(mErrorMessage);
                                }

                            }
                        }
                    });

                } else {
                    // A non-200 code is reported as failure without reading the body.
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (mCallback != null) {
                                mCallback.updateHeadFailure(mErrorMessage);
                            }
                        }
                    });

                }

            } catch (Exception e) {
                e.printStackTrace();
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (mCallback != null) {
                            mCallback.updateHeadFailure(mErrorMessage);
                        }
                    }
                });
            }
        }
    };

}
