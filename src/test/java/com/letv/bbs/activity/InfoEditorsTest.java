package com.letv.bbs.activity;

import static com.letv.bbs.AppTestSupport.waitFor;
import static com.letv.bbs.activity.SettingsScreensTest.openSettings;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.letv.bbs.AppTestSupport;
import com.letv.bbs.R;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import forum.server.ForumServer;

/** The editors that settings open: shop information, signature, contact; each returns its value under the key settings reads. */
@RunWith(RobolectricTestRunner.class)
public class InfoEditorsTest {

    private static ForumServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = ForumServer.startForApp();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void signIn() throws Exception {
        AppTestSupport.useThisApplication();
        AppTestSupport.signIn();
    }

    @Test
    public void shopInformationShowsTheShopAndReturnsTheSavedName() throws Exception {
        SetUpActivity settings = openSettings("lepa", "3");
        assertTrue(waitFor(() -> "3".equals(settings.userId)));
        settings.findViewById(R.id.rl_setup_header).performClick();
        Intent started = shadowOf(settings).getNextStartedActivityForResult().intent;
        assertEquals("3", started.getStringExtra("uid"));

        EssentialInformationActivity editor = Robolectric.buildActivity(EssentialInformationActivity.class, started).setup().get();
        assertTrue(waitFor(() -> "阿刚的乐帕".equals(editor.nameInput.getText().toString())));
        assertEquals("北京市朝阳区", editor.addressInput.getText().toString());
        assertEquals("9:00-21:00", editor.titleView.getText().toString());
        assertEquals(2, editor.infoAdapter.getCount() - 1);

        editor.nameInput.setText("阿刚的新店");
        editor.findViewById(R.id.rank).performClick();
        assertTrue(waitFor(editor::isFinishing));
        assertEquals(1, shadowOf(editor).getResultCode());
        shadowOf(settings).receiveResult(started, 1, shadowOf(editor).getResultIntent());
        assertEquals("阿刚的新店", settings.accountView.getText().toString());
    }

    @Test
    public void signatureEditorReturnsItsValueToSettings() throws Exception {
        SetUpActivity settings = openSettings("me", "1");
        settings.findViewById(R.id.rl_setup_space).performClick();
        Intent started = shadowOf(settings).getNextStartedActivityForResult().intent;
        assertEquals(SpaceBinnerActivity.class.getName(), started.getComponent().getClassName());

        SpaceBinnerActivity editor = Robolectric.buildActivity(SpaceBinnerActivity.class, started).setup().get();
        editor.tagInput.setText("爱拍照");
        editor.findViewById(R.id.rank).performClick();
        assertTrue(waitFor(editor::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
        shadowOf(settings).receiveResult(started, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        assertEquals("爱拍照", settings.interestView.getText().toString());
    }

    @Test
    public void contactEditorResultIsShownAndAnEmptyValueSendsNothing() throws Exception {
        SetUpActivity settings = openSettings("me", "1");
        settings.findViewById(R.id.rl_setup_contact).performClick();
        Intent started = shadowOf(settings).getNextStartedActivityForResult().intent;
        ContactInformationActivity editor = Robolectric.buildActivity(ContactInformationActivity.class, started).setup().get();
        editor.phoneInput.setText("   ");
        editor.findViewById(R.id.rank).performClick();
        assertFalse(editor.isFinishing());

        editor.phoneInput.setText("13800000000");
        editor.findViewById(R.id.rank).performClick();
        assertTrue(waitFor(editor::isFinishing));
        shadowOf(settings).receiveResult(started, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        assertEquals("13800000000", settings.tagView.getText().toString());
    }
}
