/*
 * Collects the steps a user takes through the flow, plus input flags, SMS timings, resource ids
 * and liveness scores, and sends them together as one experience log. addStep appends [name,
 * milliseconds since previous step] pairs to segments, while the setters and add methods fill the
 * rest. upload does nothing until at least one step exists; it then builds the report and passes
 * everything to ExperienceLogRequest with two listeners that hold this instance. The success
 * listener resets the state, and the failure listener changes nothing, so after a failure the data
 * remains for a later upload.
 */
package com.fendetia.facesdk.analytics;

import android.content.Context;
import android.hardware.Camera;
import android.os.Build;

import com.fendetia.facesdk.api.ExperienceLogRequest;
import com.fendetia.facesdk.api.NetworkUtil;
import com.fendetia.facesdk.common.FaceSdkUtils;
import com.fendetia.facesdk.common.UserInfoStore;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BehaviourCollector {
    /**
     * Time of the previous step. addStep measures each new step's duration from here, then moves
     * it forward to now.
     */
    private long                       segmentStartTime;
    private long                       segmentEndTime;
    /**
     * The pair most recently built by addStep. It is replaced on every call, so it only ever
     * refers to the newest entry of segments.
     */
    private JSONArray                  currentSegment;
    /**
     * Ordered [stepName, durationMillis] arrays. While this is empty, upload sends nothing. These
     * collections are package-visible so the success listener can replace them.
     */
    JSONArray                          segments         = new JSONArray();
    JSONArray                          resourceIds         = new JSONArray();
    JSONArray                          livenessScores         = new JSONArray();
    /**
     * Reused across buildReport calls. Keys are added but never removed here, so a flag reported
     * once stays in the report until the success listener installs a new object.
     */
    JSONObject                         report           = new JSONObject();
    private static BehaviourCollector instance         = null;
    /**
     * Each time is reported only when nonzero, so 0 means "not recorded".
     */
    long                               smsBtnTime       = 0;
    long                               smsNetTime       = 0;
    /**
     * Each flag is reported only when it equals exactly 1. Any other value, such as 0 or 2, leaves
     * its key out of the report.
     */
    int                                loginPhoneBackspace       = 0;
    int                                bindingPhoneBackspace       = 0;
    int                                verificationCodeBackspace     = 0;
    int                                loginPhoneBackspace11 = 0;
    int                                bindingPhoneBackspace11 = 0;
    int                                verificationCodeBackspace4 = 0;
    int                                loginPhoneRemove      = 0;
    int                                bindingPhoneRemove      = 0;
    int                                isPhoneFromToken        = 0;

    int                                isPhoneFromSim     = 0;

    private Context                    context;


    /**
     * Public, so callers can also create separate collectors that share no state with the instance
     * from getInstance.
     */
    public BehaviourCollector(Context context){
        this.context = context;
    }



    /**
     * Returns the shared collector, creating it with the first context passed. Contexts passed in
     * later calls are ignored.
     */
    public static BehaviourCollector getInstance(Context context){
        if(instance == null){

            instance = new BehaviourCollector(context);

        }

        return instance;
    }

    /**
     * Adds to report each flag equal to 1, each nonzero time and each nonempty array, then
     * overwrites net, cameranum and screensize with current readings. If getScreenSize yields
     * {1080, 1920}, screensize becomes "1080*1920". A JSONException is only printed, so keys after
     * the failing put may be missing from the returned string.
     */
    private  String buildReport() {
        try {
            if(isPhoneFromSim == 1){
                report.put("IsPhoneFromSim",isPhoneFromSim);
            }
            if(isPhoneFromToken == 1){
                report.put("IsPhoneFromToken",isPhoneFromToken);
            }
            if(loginPhoneBackspace == 1){
                report.put("LoginPhoneBackspace",loginPhoneBackspace);
            }
            if(loginPhoneBackspace11 == 1){
                report.put("LoginPhoneBackspace11",loginPhoneBackspace11);
            }
            if(loginPhoneRemove == 1){
                report.put("LoginPhoneRemove",loginPhoneRemove);
            }

            if(bindingPhoneBackspace == 1){
                report.put("BindingPhoneBackspace",bindingPhoneBackspace);
            }
            if(bindingPhoneBackspace11 == 1){
                report.put("BindingPhoneBackspace11",bindingPhoneBackspace11);
            }
            if(bindingPhoneRemove == 1){
                report.put("BindingPhoneRemove",bindingPhoneRemove);
            }
            if(verificationCodeBackspace == 1){
                report.put("VerificationCodeBackspace",verificationCodeBackspace);
            }
            if(verificationCodeBackspace4 == 1){
                report.put("VerificationCodeBackspace4",verificationCodeBackspace4);
            }

            if(smsBtnTime != 0){
                report.put("SMSBtnTime",smsBtnTime);
            }
            if(smsNetTime != 0){
                report.put("SMSNetTime",smsNetTime);
            }
            if(resourceIds.length() >0){
                report.put("resoureid",resourceIds);
            }
            if(livenessScores.length() >0){
                report.put("livenessScore",livenessScores);
            }
            report.put("net", NetworkUtil.getCurrnetNetworkName(context));
            report.put("cameranum", Camera.getNumberOfCameras());
            report.put("screensize", String.valueOf(FaceSdkUtils.getScreenSize(context)[0])+"*"+String.valueOf(FaceSdkUtils.getScreenSize(context)[1]));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return report.toString();
    }

    /**
     * Returns early when no step has been recorded, even if flags or scores are set. Otherwise it
     * passes the stored app_token, the device model, a fixed string, the SDK level, segments as
     * JSON text and the report string to a new ExperienceLogRequest. The request object is not
     * kept, so only its two listeners react to the outcome.
     */
    public void upload(){
        if(segments.length() == 0){
            return;
        }
        new ExperienceLogRequest(context,UserInfoStore.getString(context,"app_token") ,android.os.Build.MODEL,"20160809",String.valueOf(Build.VERSION.SDK_INT),String.valueOf(segments),buildReport(),new BehaviourUploadSuccessListener(this),new BehaviourUploadFailureListener(this));
    }

    public void setLoginPhoneBackspace(int loginPhoneBackspace) {
        this.loginPhoneBackspace = loginPhoneBackspace;
    }
    public void setSmsBtnTime(long smsBtnTime) {
        this.smsBtnTime = smsBtnTime;
    }
    public void setLoginPhoneBackspace11(int loginPhoneBackspace11) {
        this.loginPhoneBackspace11 = loginPhoneBackspace11;
    }
    public void setSmsNetTime(long smsNetTime) {
        this.smsNetTime = smsNetTime;
    }
    /**
     * Empty strings are skipped, while duplicates are kept in call order. The argument must not be
     * null, since equals is called on it.
     */
    public void addResourceId(String resourceid) {
            if(!resourceid.equals("")) {
                resourceIds.put(resourceid);
            }
     }
    public void setBindingPhoneBackspace(int bindingPhoneBackspace) {
        this.bindingPhoneBackspace = bindingPhoneBackspace;
    }
    /**
     * Scores are stored as strings in call order, and empty ones are skipped. A null argument is
     * not allowed, because equals is called on it.
     */
    public void addLivenessScore(String livenessScore) {
        if(!livenessScore.equals("")) {
            livenessScores.put(livenessScore);
        }
    }


    public void setBindingPhoneBackspace11(int b) {
        this.bindingPhoneBackspace11 = b;
    }
    public void setVerificationCodeBackspace(int bindingPhoneBackspace) {
        this.verificationCodeBackspace = bindingPhoneBackspace;
    }
    public void setVerificationCodeBackspace4(int b) {
        this.verificationCodeBackspace4 = b;
    }
    public void setLoginPhoneRemove(int loginPhoneRemove) {
        this.loginPhoneRemove = loginPhoneRemove;
    }
    public void setBindingPhoneRemove(int bindingPhoneRemove) {
        this.bindingPhoneRemove = bindingPhoneRemove;
    }
    /**
     * buildReport treats any value other than 1 as unset.
     */
    public void setIsPhoneFromToken(int phonefromsdk) {
        this.isPhoneFromToken = phonefromsdk;
    }
    public void setIsPhoneFromSim(int phonefromsdk) {
        this.isPhoneFromSim = phonefromsdk;
    }


    // Records a step with the time elapsed since the previous step (0 for the first)
    public void addStep(String stepName) {
        long duration = 0;
        // The first step, including the first after a successful upload resets segments, only
        // starts the clock and gets duration 0. Example: steps at 1000, 1400 and 2100 ms get
        // durations 0, 400 and 700.
        if (segments.length() == 0) {
            segmentStartTime = System.currentTimeMillis();
        } else {
            segmentEndTime = System.currentTimeMillis();
            duration = segmentEndTime - segmentStartTime;
            segmentStartTime = segmentEndTime;
        }
        currentSegment = new JSONArray();
        currentSegment.put(stepName);
        currentSegment.put(duration);
        segments.put(currentSegment);

    }
}
