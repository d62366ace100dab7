/*
 * Screen whose button handler starts the push service and shows a status text.
 */
package com.quadatec.stvpush;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.quadatec.stvpush.service.StvPushService;

public class MainActivity extends Activity {

    private TextView mShow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        mShow = (TextView) findViewById(R.id.tv_show);
    }

    /**
     * Starting a service that is already running only delivers another start request to it, and
     * the text is set either way.
     */
    public void startPushService(View view) {
        startService(new Intent(MainActivity.this, StvPushService.class));
        mShow.setText("推送服务开启");
    }
}
