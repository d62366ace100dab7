package com.quadatec.stvpush;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quadatec.stvpush.service.StvPushService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

/**
 * The push library's own screen starts the push service from its button.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MainActivityTest {

    @Test
    public void buttonStartsThePushService() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        LinearLayout root = (LinearLayout) ((android.view.ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        ((Button) root.getChildAt(0)).performClick();

        Intent started = Shadows.shadowOf(activity).getNextStartedService();
        assertEquals(StvPushService.class.getName(), started.getComponent().getClassName());
        assertEquals("推送服务开启", ((TextView) activity.findViewById(R.id.tv_show)).getText().toString());
    }
}
