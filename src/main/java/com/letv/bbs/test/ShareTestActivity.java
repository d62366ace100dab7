package com.letv.bbs.test;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;

/**
 * Activity with one button per share action; it sends Tencent results to uiListener.
 */
public class ShareTestActivity extends Activity {
    String tagName = "ShareTestActivity";
    /**
     * These listeners are created along with the activity so they already exist when callbacks
     * arrive.
     */
    IUiListener uiListener = new QQUiListener(this);
    WeiboAuthListener weiboListener = new WeiboListener(this);

    public ShareTestActivity() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Resource ids are raw integers here, so they have to match the generated resource values
        // of this build.
        this.setContentView(2130969040);
        this.findViewById(2131429297).setOnClickListener(new ShareClickListener(this));
        this.findViewById(2131429298).setOnClickListener(new ShareWXMomentsClickListener(this));
        this.findViewById(2131429299).setOnClickListener(new ShareH5ClickListener(this));
        this.findViewById(2131429300).setOnClickListener(new ShareImageClickListener(this));
        this.findViewById(2131429301).setOnClickListener(new ShareWeiboClickListener(this));
        this.findViewById(2131429302).setOnClickListener(new NoopClickListener(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only this request code goes to Tencent; any other activity result is ignored after the
        // super call.
        if(requestCode == 10103) {
            Tencent.onActivityResultData(requestCode, resultCode, data, this.uiListener);
        }

    }
}
