/*
 * Checks the first launch path of the splash screen for a user who is not signed in. The test
 * grants every runtime permission the splash asks for, registers a task holding only the splash,
 * and stores the earlier network consent. With those set, the splash's timer runs and it must
 * start LoginActivity, marked to show the enter button and to continue to HomePageActivity.
 */
package com.letv.bbs.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.letv.bbs.AppTestSupport;
import com.letv.bbs.utils.PreferencesUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {

    @Before
    public void forgetSingletons() throws Exception {
        // Resets the app's singletons to this test's Application, so state from other tests does
        // not leak in.
        AppTestSupport.useThisApplication();
    }

    @Test
    public void launchWithoutLoginOpensLoginThatLeadsToHome() {
        Application app = RuntimeEnvironment.getApplication();
        // Granting these up front keeps the splash from stopping at a permission prompt before its
        // timer starts.
        shadowOf(app).grantPermissions("android.permission.ACCESS_FINE_LOCATION",
                "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_PHONE_STATE",
                "android.permission.CAMERA", "android.permission.GET_ACCOUNTS",
                "android.permission.RECORD_AUDIO");
        // Started from the launcher: the app's task holds only the splash.
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = new ComponentName(app, WelcomeActivity.class);
        task.numActivities = 1;
        // Sets the task list that ActivityManager reports, so the splash sees a launcher start
        // with itself as the only activity.
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE))
                .setTasks(Collections.singletonList(task));
        // The network-use consent was given on an earlier start.
        PreferencesUtil.getInstance(app).putString("pression_net", "net");

        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // No cached ad: the splash waits 1.5 s, then checks the login state.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);

        Intent next = shadowOf(welcome).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // isshowenter must be true and qualifiedName must name HomePageActivity, so that login
        // carries the user on to home.
        assertTrue(next.getBooleanExtra("isshowenter", false));
        assertEquals("com.letv.bbs.activity.HomePageActivity", next.getStringExtra("qualifiedName"));
    }
}
