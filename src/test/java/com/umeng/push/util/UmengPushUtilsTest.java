/*
 * Checks the app's Umeng push helper. After init on a fresh instance, the agent has a registration
 * id. Builder id 1 produces the app's own notification layout, and other ids produce the SDK
 * default. A click with a scheme_uri opens WelcomeActivity with that URI, and updating tags
 * replaces the whole set.
 */
package com.umeng.push.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.app.Notification;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.umeng.message.PushAgent;
import com.umeng.message.entity.UMessage;
import com.umeng.message.lib.R;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.HashSet;

/**
 * Umeng push: the app registers with its channel, shows messages in its own notification layout,
 * opens the welcome screen with a message's scheme and keeps the user's tags.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UmengPushUtilsTest {

    private Application app;
    private UmengPushUtils utils;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // The static instance is cleared so getmInstance builds a new helper for each test instead
        // of reusing the last one.
        UmengPushUtils.mInstance = null;
        utils = UmengPushUtils.getmInstance(app);
        utils.init("lemi_channel", new int[] {23, 0, 7, 30});
        // Drains work that init posted to the main looper before the tests read registration or
        // tags.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void registersAndShowsCustomNotification() throws Exception {
        // Registration must have produced an id once setUp has finished.
        assertNotNull(PushAgent.getInstance(app).getRegistrationId());

        UMessage msg = new UMessage(new JSONObject(
                "{\"body\":{\"title\":\"新回复\",\"text\":\"有人回复了你\",\"ticker\":\"t\",\"builder_id\":1}}"));
        // builder_id 1 selects the app's layout. Applying the RemoteViews into a FrameLayout gives
        // real views whose title and text can be read.
        Notification n = utils.messageHandler.getNotification(app, msg);
        View view = n.contentView.apply(app, new FrameLayout(app));
        assertEquals("新回复", ((TextView) view.findViewById(R.id.notification_title)).getText().toString());
        assertEquals("有人回复了你", ((TextView) view.findViewById(R.id.notification_text)).getText().toString());

        // Any other builder id gets the SDK's default notification, without the app's layout.
        UMessage plain = new UMessage(new JSONObject("{\"body\":{\"title\":\"a\",\"text\":\"b\",\"builder_id\":0}}"));
        Notification d = utils.messageHandler.getNotification(app, plain);
        // The default notification exposes its title through the standard EXTRA_TITLE extra.
        assertEquals("a", d.extras.getString(Notification.EXTRA_TITLE));
    }

    @Test
    public void clickOpensWelcomeWithScheme() throws Exception {
        UMessage msg = new UMessage(new JSONObject(
                "{\"body\":{\"title\":\"a\"},\"extra\":{\"scheme_uri\":\"lemeapp://thread?tid=42\"}}"));
        // The scheme_uri from the message's extra map becomes the data of the intent that starts
        // WelcomeActivity.
        utils.notificationClickHandler.dealWithCustomAction(app, msg);
        Intent started = Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals("com.letv.bbs.activity.WelcomeActivity", started.getComponent().getClassName());
        assertEquals("lemeapp://thread?tid=42", started.getDataString());

        UMessage none = new UMessage(new JSONObject("{\"body\":{\"title\":\"a\"}}"));
        // Without a scheme_uri nothing is started, so the next started activity is null.
        utils.notificationClickHandler.dealWithCustomAction(app, none);
        assertNull(Shadows.shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void updateReplacesTags() {
        utils.addPushTAG(new String[] {"old"});
        // After the update only the new tags remain, and "old" from addPushTAG is gone.
        utils.updatePushTAG(new String[] {"camera", "music"});
        assertEquals(new HashSet<String>(Arrays.asList("camera", "music")),
                PushAgent.getInstance(app).getTagManager().getTags());
        // Deleting one tag leaves the other.
        utils.delPushTAG(new String[] {"camera"});
        assertEquals(new HashSet<String>(Arrays.asList("music")), PushAgent.getInstance(app).getTagManager().getTags());
    }
}
