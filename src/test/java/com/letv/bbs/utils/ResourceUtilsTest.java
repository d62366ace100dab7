/*
 * Writes a four-group user_group list into preferences. It checks that getUserType maps a group id
 * to its index in that list, and that openUserProfile and openUserPage start the page for each
 * type. Started intents are read back one at a time, in order, from the shadow application.
 */
package com.letv.bbs.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.Intent;

import com.letv.bbs.constants.IntentKeys;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

/**
 * A user's group from the config's user-group list decides the type of page their name opens.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ResourceUtilsTest {

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Group 10 is index 0, 20 is 1, 30 is 2 and 40 is 3.
        PreferencesUtil.getInstance(app).putString("user_group",
                "[{\"groupid\":\"10\"},{\"groupid\":\"20\"},{\"groupid\":\"30\"},{\"groupid\":\"40\"}]");
    }

    @Test
    public void userTypeIsThePositionOfTheGroup() {
        assertEquals(0, ResourceUtils.getUserType(app, "10"));
        assertEquals(3, ResourceUtils.getUserType(app, "40"));
        // Unknown and null ids fall back to 0, the same type as the first group.
        assertEquals(0, ResourceUtils.getUserType(app, "99"));
        assertEquals(0, ResourceUtils.getUserType(app, null));
    }

    @Test
    public void eachTypeOpensItsPage() {
        // Group 30 is type 2, which opens the shop detail page with the second argument as shopId.
        ResourceUtils.openUserProfile(app, "30", "7");
        Intent shop = Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals("com.letv.bbs.activity.LeparShopDetailActivity", shop.getComponent().getClassName());
        assertEquals("7", shop.getStringExtra("shopId"));

        // Type 1 opens PersonalActivity, passing the id as user_id and the last argument under
        // PAGE_TAB.
        ResourceUtils.openUserPage(app, 1, "8", 2);
        Intent person = Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals("com.letv.bbs.activity.PersonalActivity", person.getComponent().getClassName());
        assertEquals("8", person.getStringExtra("user_id"));
        assertEquals(2, person.getIntExtra(IntentKeys.PAGE_TAB, -1));

        ResourceUtils.openUserPage(app, 3, "9", 0);
        // Type 3 passes the id as accountId instead.
        assertEquals("9", Shadows.shadowOf(app).getNextStartedActivity().getStringExtra("accountId"));

        ResourceUtils.openUserPage(app, 5, "9", 0);
        // Type 5 maps to no page, so nothing is started.
        assertNull(Shadows.shadowOf(app).getNextStartedActivity());
    }
}
