/*
 * Shows a verification-code dialog that loads a code image over the network and collects the typed
 * code. The image is fetched once in initView and again on every tap of the image, and each
 * response replaces both the bitmap and the stored cookie id. A TextWatcher copies the trimmed
 * input into mVerificationCode and enables the confirm button only when it has exactly four
 * characters. The confirm click hands the code and the latest cookie id to the callback, then
 * dismisses the dialog.
 */
package com.letv.loginsdk.view;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.letv.loginsdk.R;
import com.letv.loginsdk.network.task.GetResponseTask;
import com.letv.loginsdk.network.task.VfResponseCallback;
import com.letv.loginsdk.utils.LogInfo;
import com.letv.loginsdk.utils.NetworkUtils;
import com.letv.loginsdk.utils.UITools;

public class VerificationCodeDialog extends Dialog {
    Context mContext;
    EditText mVerficationCodeEditText;
    ImageView mVerficationImageView;
    /**
     * Written by LoginOnTextChangeListener after every edit; the confirm button stays disabled
     * until this holds four characters.
     */
    String mVerificationCode;
    /**
     * Cookie id from the most recently delivered image response; it stays null until the first
     * response arrives.
     */
    String mVerCookeid;
    Button mSureButton;
    VerificationCodeDialogCallback mCallback;

    public VerificationCodeDialog(Context context, VerificationCodeDialogCallback callback) {
        super(context, R.style.prompt_dialog_with_corner);
        mContext = context;
        mCallback = callback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.verficationcode_dialog_layout);
        initView();
    }

    /**
     * 初始化View
     */
    private void initView() {
        mVerficationCodeEditText = (EditText) findViewById(R.id.verificationCode_dialog_edit);
        mVerficationImageView = (ImageView) findViewById(R.id.verificationCode_dialog_imageview);
        mSureButton = (Button) findViewById(R.id.verfication_dialog_sure_btn);
        // The button starts in its disabled look, and only the text watcher can switch it to the
        // enabled style.
        mSureButton.setEnabled(false);
        mSureButton.setBackgroundResource(R.drawable.letvloginsdk_btn_enable);
        mSureButton.setTextColor(mContext.getResources().getColor(R.color.login_color_8dc6ed));
        mSureButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (mCallback != null) {
                    // mVerCookeid is whatever the last delivered fetch stored, so it is null if no
                    // image response has arrived yet.
                    mCallback.onclick(mVerificationCode, mVerCookeid);
                }
                dismiss();

            }

        });

        mVerficationImageView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Tapping the image requests a fresh one, which replaces both the picture and
                // mVerCookeid.
                getRequestGetverificationTask();
            }
        });
        mVerficationCodeEditText.addTextChangedListener(new LoginOnTextChangeListener(this));
        // 获取验证码
        getRequestGetverificationTask();

    }

    /**
     * 获得验证图片
     */
    final void getRequestGetverificationTask() {
        // Without a network only a toast appears, and the image and cookie id keep their previous
        // values.
        if (!NetworkUtils.isNetworkAvailable()) {
            UITools.showToast(mContext, R.string.net_no);
        } else {
            GetResponseTask.getGetResponseTaskInstance().getGetverification(mContext, new VfResponseCallback() {
                @Override
                public void responseBitmap(Bitmap bitmap, String cookeId) {
                    mVerficationImageView.setImageBitmap(bitmap);
                    mVerCookeid = cookeId;
                    LogInfo.log("YDD  mVerCookeid=" + mVerCookeid);
                }
            });
        }
    }

    public interface VerificationCodeDialogCallback {
        /** "确定"按钮点击*/
        public void onclick(String verificationCode,String cookieId);
    }

    /**
     * EditText 的OnTextChangeListener
     */
    static class LoginOnTextChangeListener implements TextWatcher {
    	/**
    	 * The class is static, so it holds an explicit reference to the dialog and writes the
    	 * dialog's fields through it.
    	 */
    	final VerificationCodeDialog dialog;
    	LoginOnTextChangeListener(VerificationCodeDialog dialog){
    		this.dialog=dialog;
    	}
    	@Override
    	public void beforeTextChanged(CharSequence s, int start, int count,
    			int after) {
    	}

    	@Override
    	public void onTextChanged(CharSequence s, int start, int before, int count) {
    	}

    	@SuppressLint("ResourceAsColor")
    	@Override
    	public void afterTextChanged(Editable s) {
    		// Reads the EditText rather than s and trims it, so " ab12 " becomes "ab12" with
    		// length 4 and enables the button.
    		dialog.mVerificationCode =dialog.mVerficationCodeEditText.getText().toString().trim();
    		int accountSize = dialog.mVerificationCode.length();
    		// Any other length, such as "123" or "12345", falls to the else branch and restores
    		// the disabled look.
    		if ((!TextUtils.isEmpty(dialog.mVerificationCode) ) && (accountSize == 4)) {
    			dialog.mSureButton.setEnabled(true);
    			dialog.mSureButton.setBackgroundResource(R.drawable.letvloginsdk_btn_blue_selecter);
    			dialog.mSureButton.setTextColor(dialog.mContext.getResources().getColor(R.color.letv_color_ffffff));

    		} else {
    			dialog.mSureButton.setEnabled(false);
    			dialog.mSureButton.setBackgroundResource(R.drawable.letvloginsdk_btn_enable);
    			dialog.mSureButton.setTextColor(dialog.mContext.getResources().getColor(R.color.login_color_8dc6ed));
    		}
    	}
    }
}
