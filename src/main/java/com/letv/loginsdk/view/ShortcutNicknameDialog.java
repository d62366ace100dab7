/*
 * Shows a confirmation dialog in one of two button layouts, chosen by a flag passed to the
 * constructor: a confirm/cancel pair with a divider line, or a single confirm-type button.
 * onCreate inflates the layout, and initView then sets which buttons are visible. onClick sends
 * either confirm-type button to the caller's callback and then dismisses the dialog, while cancel
 * only dismisses it.
 */
package com.letv.loginsdk.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.letv.loginsdk.R;

public class ShortcutNicknameDialog extends Dialog implements View.OnClickListener {
    private Context mContext;
    private TextView mSureBt;
    private TextView mModifyBt;
    private TextView mCancleBt;
    private TextView mMiddleLine;
    /**
     * Read only once, in initView during onCreate, so it fixes which button layout the dialog
     * shows.
     */
    private boolean mHasCanleBt;
    private ShortcutNicknameDialogCallback mCallback;

    public ShortcutNicknameDialog(Context context, boolean hasCanleBt, ShortcutNicknameDialogCallback callback) {
        super(context,R.style.prompt_dialog_with_corner);
        mContext = context;
        mHasCanleBt = hasCanleBt;
        mCallback = callback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shortcut_nickname_dialog_layout);
        initView();
    }

    /**
     * 初始化View
     */
    private void initView() {
        mSureBt = (TextView) findViewById(R.id.shortcut_nickname_ensure_tx);
        mCancleBt = (TextView) findViewById(R.id.shortcut_nickname_cancle_tx);
        mModifyBt = (TextView) findViewById(R.id.shortcut_nickname_onlyensure_tx);
        mMiddleLine = (TextView) findViewById(R.id.button_middle_line);
        
        // true shows sure, cancel and the divider and hides the single button; false shows only
        // the single button.
        if (mHasCanleBt) {
            mSureBt.setVisibility(View.VISIBLE);
            mCancleBt.setVisibility(View.VISIBLE);
            mMiddleLine.setVisibility(View.VISIBLE);
            mModifyBt.setVisibility(View.GONE);
        } else {
            mSureBt.setVisibility(View.GONE);
            mCancleBt.setVisibility(View.GONE);
            mMiddleLine.setVisibility(View.GONE);
            mModifyBt.setVisibility(View.VISIBLE);
        }
        
        // All three buttons get the listener, but GONE views receive no clicks, so only the
        // buttons of the chosen layout ever reach onClick.
        mSureBt.setOnClickListener(this);
        mCancleBt.setOnClickListener(this);
        mModifyBt.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Both confirm-type buttons run the callback before dismissing; with a null callback they
        // only close the dialog.
        if(v == mSureBt || v == mModifyBt){
            if(mCallback != null){
                mCallback.onclick();
            }
            dismiss();
        }
        if(v == mCancleBt){
            dismiss();
        }
    }

    public interface ShortcutNicknameDialogCallback {
        /** "确定"和“修改”按钮的IClick点击*/
        public void onclick();
    }

}
