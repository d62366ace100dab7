/*
 * Screen for trying out share actions: onCreate binds six buttons of activity_share_test to
 * separate click listeners, each built with this activity. The uiListener and weiboListener fields
 * are created once per instance in field initializers. onActivityResult passes results with
 * request code 10103 to Tencent together with the shared uiListener, so that listener receives the
 * outcome.
 */
package com.letv.bbs.test;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.letv.bbs.R;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;

public class ShareTestActivity extends Activity {
    String tagName = "ShareTestActivity";
    IUiListener uiListener = new QQUiListener(this);
    WeiboAuthListener weiboListener = new WeiboListener(this);

    public ShareTestActivity() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_share_test);
        this.findViewById(R.id.share_weixin_H5).setOnClickListener(new ShareClickListener(this));
        this.findViewById(R.id.share_weixin_img).setOnClickListener(new ShareWXMomentsClickListener(this));
        this.findViewById(R.id.btn_share_h5_qq).setOnClickListener(new ShareH5ClickListener(this));
        this.findViewById(R.id.btn_share_img_qq).setOnClickListener(new ShareImageClickListener(this));
        this.findViewById(R.id.btn_share_h5_weibo).setOnClickListener(new ShareWeiboClickListener(this));
        this.findViewById(R.id.btn_share_img_weibo).setOnClickListener(new NoopClickListener(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results with any other request code get only the superclass handling above.
        if(requestCode == 10103) {
            Tencent.onActivityResultData(requestCode, resultCode, data, this.uiListener);
        }

    }
}
