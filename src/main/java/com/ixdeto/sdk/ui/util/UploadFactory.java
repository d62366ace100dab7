/*
 * Connects the upload library to the app's command requests: a lazily created singleton registers
 * a local broadcast receiver when it is built, fetches an upload token for each job, and asks the
 * server to compress a job's thumbnail once the upload finishes. initUploadToken sends a
 * getUpToken command and, when a token parses, stores it on the job and starts the job through
 * UploadManager. A later broadcast with code 11 looks that job up by id and passes it to
 * doImageCompressTask, which sends compressPic with the token's thumbnail outkey and tells the
 * static listener "success" on result "200". Each request saves its elapsed time in SPManager
 * under its command name, and the next request of that kind reads it into its header.
 */
package com.ixdeto.sdk.ui.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

import com.letv.upload.config.LetvUploadConfiguration;
import com.letv.upload.config.LetvUploadSetting;
import com.letv.upload.core.FileID;
import com.letv.upload.http.bean.TokenBean;
import com.letv.upload.impl.UploadJob;
import com.letv.upload.impl.UploadManager;
import com.letv.upload.inf.IUploadFactory;
import com.letv.upload.utils.LogUtils;
import com.ixdeto.sdk.core.common.callback.LetvCallback.OnLetvErrorListener;
import com.ixdeto.sdk.core.common.callback.LetvCallback.OnLetvSuccessListener;
import com.ixdeto.sdk.core.common.request.cmd.bean.CmdBody;
import com.ixdeto.sdk.core.common.request.cmd.bean.CmdData;
import com.ixdeto.sdk.core.http.exception.HttpException;
import com.ixdeto.sdk.core.util.DebugLog;
import com.ixdeto.sdk.ui.bean.ImageCompressBean;
import com.ixdeto.sdk.ui.header.CmdHeader;
import com.ixdeto.sdk.ui.request.ImageCompressRequest;
import com.ixdeto.sdk.ui.request.UploadInitRequeset;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UploadFactory implements IUploadFactory {

    private final String TAG = "UploadFactory";

    private LocalBroadcastManager mLocalBroadcastManager = null;

    private BroadcastReceiver mReceiver = null;

    Context mContext;

    /**
     * Single shared instance, built on the first getInstance call and kept in this static field
     * after that.
     */
    private static UploadFactory mUploadFactory = null;

    /**
     * Static, so one listener serves the singleton; it is told about each compression that
     * succeeds.
     */
    static IUploadListener iUploadListener = null;

    /**
     * Private so instances come only from getInstance; the receiver is registered here, so it
     * starts listening as soon as the singleton exists.
     */
    private UploadFactory(Context context) {
        mContext = context;
        registerReceiver(context);
    }

    /**
     * Only the first call's context is used; later calls return the existing instance and ignore
     * their argument.
     */
    public static UploadFactory getInstance(Context context) {
        if (mUploadFactory == null)
            mUploadFactory = new UploadFactory(context);
        return mUploadFactory;
    }

    /**
     * A null listener leaves any listener set earlier in place, so passing null never clears it.
     */
    public static UploadFactory getInstance(Context context, IUploadListener listener) {
        if (listener != null) {
            iUploadListener = listener;
        }
        getInstance(context);
        return mUploadFactory;
    }

    @Override
    public void registerReceiver(Context context) {
        mLocalBroadcastManager = LocalBroadcastManager.getInstance(context);
        final IntentFilter filter = new IntentFilter();
        filter.addAction("receiver_upload_msg");
        // The receiver handles two codes from the intent extras: 10 carries progress as a float
        // under msg, and 11 marks an upload as finished.
        mReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent.getAction().equals("receiver_upload_msg")) {
                    // A missing code defaults to 0, which matches no case, so such broadcasts are
                    // dropped.
                    switch (intent.getIntExtra("code", 0)) {
                        case 10: // 上传进度
                            String progressId = intent.getStringExtra("id");
                            float ratio = intent.getFloatExtra("msg", 0f);
                            LogUtils.log(LetvUploadConfiguration.UPLOAD_LOG_TAG, getClass().getName(), "接收到图片上传进度 id:" + progressId + " msg：" + ratio);
                            break;
                        case 11: // 上传完成，开始图片压缩
                            String uploadedId = intent.getStringExtra("id");
                            LogUtils.log(LetvUploadConfiguration.UPLOAD_LOG_TAG, getClass().getName(), "图片上传完成 id:" + uploadedId + "，是否进行后续图片压缩及第三方分享由用户自己决定");
                            // The finished job is found by id in the UploadManager singleton so
                            // the compression step can read its token and thumbnail.
                            UploadJob job = UploadManager.getInstance(mContext).findUploadJobById(uploadedId);

                            doImageCompressTask(job);
                            break;
                    }
                }
            }
        };
        mLocalBroadcastManager.registerReceiver(mReceiver, filter);
    }

    /**
     * @param job 上传任务，获取到token后会把token设置到任务中并开启上传。
     */
    @Override
    public void initUploadToken(final UploadJob job) {
        // The job's type and vid are sent as vType and outkey in the command data.
        int type = job.getType();
        int id = job.getVid();

        // Taken before the request is sent; both callbacks pass it with the completion time to
        // SPManager to record how long getUpToken took.
        final long timeCost = System.currentTimeMillis();
        Map dataMap = new HashMap<>();
        dataMap.put("sid", String.valueOf(System.currentTimeMillis()));
        dataMap.put("vType", type + "");
        dataMap.put("outkey", id + "");
        dataMap.put("timeCost", String.valueOf(LetvUploadSetting.getTimeCost(mContext, "D11")));

        CmdBody body = new CmdBody();
        body.cmd = "getUpToken";
        body.data = dataMap;

        List data = new ArrayList();
        data.add(body);

        // The header carries the time cost stored by the previous getUpToken request.
        CmdHeader cmdHeader = new CmdHeader(mContext, SPManager.getTimeCost(mContext, "getUpToken"));
        final CmdData cmdData = new CmdData(data, cmdHeader);

        final UploadInitRequeset requeset = new UploadInitRequeset(mContext, System.currentTimeMillis());
        requeset.execute(cmdData, null, new OnLetvSuccessListener() {
            @Override
            public void onSuccess(Object response) {
                long nowTimeCost = System.currentTimeMillis();
                SPManager.setTimeCost(mContext, "getUpToken", timeCost, nowTimeCost);

                // If parsing yields null the job gets no token and is not started.
                TokenBean tokenBean = (TokenBean) requeset.parser(response);
                if (tokenBean != null) {
                    job.setTokenBean(tokenBean);
                    // The token is set first so the job starts with it already attached.
                    UploadManager.getInstance(mContext).startJob(job.getId());
                }
            }
        }, new OnLetvErrorListener() {
            @Override
            public void onError(HttpException exception) {
                long nowTimeCost = System.currentTimeMillis();
                SPManager.setTimeCost(mContext, "getUpToken", timeCost, nowTimeCost);

                // Failures are only logged; the job is neither retried nor started.
                DebugLog.logErr(TAG, exception.getMessage());

                switch (exception.getErrorCode()) {
                    default:
                        break;
                }

            }
        });
    }

    @Override
    public void doImageCompressTask(UploadJob job) {
        LogUtils.log(LetvUploadConfiguration.UPLOAD_LOG_TAG, getClass().getName(), "准备图片压缩");

        try {
            // The id is computed from the local thumbnail file and sent as fsha1 next to the
            // thumbnail's uploaded URL.
            String fileId = FileID.calc(job.getThumbnailPath()).getId();

            TokenBean tokenBean = job.getTokenBean();

            String fileUrl = job.getThumbnailUrl();

            final long timeCost = System.currentTimeMillis();

            Map dataMap = new HashMap<>();
            dataMap.put("sid", String.valueOf(System.currentTimeMillis()));
            // Reads the token set by initUploadToken; a job without one throws here and lands in
            // the catch below with no request sent.
            dataMap.put("outkey", tokenBean.thumbnail_outkey);
            dataMap.put("fsha1", fileId);
            dataMap.put("fileUrl", fileUrl);

            CmdBody body = new CmdBody();
            body.cmd = "compressPic";
            body.data = dataMap;

            List data = new ArrayList();
            data.add(body);

            // Same timing pattern as the token request, under the compressPic key.
            CmdHeader cmdHeader = new CmdHeader(mContext, SPManager.getTimeCost(mContext, "compressPic"));
            final CmdData cmdData = new CmdData(data, cmdHeader);

            final ImageCompressRequest requeset = new ImageCompressRequest();

            requeset.execute(cmdData, null, new OnLetvSuccessListener() {
                @Override
                public void onSuccess(Object response) {
                    long nowTimeCost = System.currentTimeMillis();
                    SPManager.setTimeCost(mContext, "compressPic", timeCost, nowTimeCost);

                    ImageCompressBean imageCompressBean = (ImageCompressBean) requeset.parser(response);

                    // The listener is told only when the parsed result equals the string 200;
                    // other results pass silently.
                    if (imageCompressBean != null&&imageCompressBean!=null&&"200".equals(imageCompressBean.result)) {

                        LogUtils.log(LetvUploadConfiguration.UPLOAD_LOG_TAG, getClass().getName(), "图片压缩成功");

                        if(iUploadListener!=null){
                            iUploadListener.callback("success");
                        }
                    }
                }
            }, new OnLetvErrorListener() {
                @Override
                public void onError(HttpException exception) {
                    long nowTimeCost = System.currentTimeMillis();
                    SPManager.setTimeCost(mContext, "compressPic", timeCost, nowTimeCost);

                    DebugLog.logErr(TAG, exception.getMessage());

                    switch (exception.getErrorCode()) {
                        default:
                            break;
                    }

                }
            });

        } catch (Exception e) {
            // Any exception while building or sending the request is printed and swallowed, so
            // callers get no signal.
            e.printStackTrace();
        }
    }

    @Override
    public void doShareTask(UploadJob job) {

    }

    @Override
    public void doUGCChangeTask(UploadJob uploadJob, String s) {

    }

    /**
     * Callback for upload results; in this class it only receives the string success after a
     * compression succeeds.
     */
    public interface IUploadListener {

        void callback(String msg);
    }


}
