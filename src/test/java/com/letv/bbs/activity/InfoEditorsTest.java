/*
 * Checks the editors reached from settings and the value each hands back. Settings are opened
 * through SettingsScreensTest.openSettings, the header or row is clicked, and the editor is built
 * from the started intent. Its result is then fed back with receiveResult to check the field that
 * settings shows. Other tests cover the shop editor's save on back, the service picker opened
 * before its list arrives, and the shop address map page.
 */
package com.letv.bbs.activity;

import static com.letv.bbs.AppTestSupport.awaitText;
import static com.letv.bbs.AppTestSupport.waitFor;
import static com.letv.bbs.activity.SettingsScreensTest.openSettings;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.TextView;

import com.letv.bbs.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The editors that settings open (shop information, signature, contact), each returning its value under the key settings reads; the shop address map. */
@RunWith(RobolectricTestRunner.class)
public class InfoEditorsTest extends ForumScreenTest {

    /** Clicks the settings header once the user has loaded; returns the editor it starts. */
    private static Intent openHeader(SetUpActivity settings, String uid) throws Exception {
        // The header is clicked only once settings has loaded this uid, so the started editor
        // carries it.
        assertTrue(waitFor(() -> uid.equals(settings.userId)));
        settings.findViewById(R.id.rl_setup_header).performClick();
        // Only the intent of the started-for-result activity is kept; the request code is not
        // checked.
        return shadowOf(settings).getNextStartedActivityForResult().intent;
    }

    @Test
    public void shopInformationShowsTheShopAndReturnsTheSavedName() throws Exception {
        // A "lepa" user with uid 3 gets the shop editor from the header, and the "me" user with
        // uid 1 gets the nickname editor.
        SetUpActivity settings = openSettings("lepa", "3");
        Intent started = openHeader(settings, "3");
        // The shop editor takes the uid under "uid", while the nickname editor below uses
        // "persionuid".
        assertEquals("3", started.getStringExtra("uid"));

        EssentialInformationActivity editor = Robolectric.buildActivity(EssentialInformationActivity.class, started).setup().get();
        assertTrue(waitFor(() -> "阿刚的乐帕".equals(editor.nameInput.getText().toString())));
        assertEquals("北京市朝阳区", editor.addressInput.getText().toString());
        assertEquals("9:00-21:00", editor.titleView.getText().toString());
        // The adapter holds one entry more than the shop's two services; that last entry, position
        // 2, is the one clicked next.
        assertEquals(2, editor.infoAdapter.getCount() - 1);
        GridView services = (GridView) editor.findViewById(R.id.gridview);
        // Clicking position 2 opens the service picker dialog, which fills from the server.
        services.performItemClick(null, 2, 2);
        assertTrue(editor.pickerDialog.isShowing());
        assertNotNull(awaitText(editor.pickerDialog.getWindow().getDecorView(), "贴膜"));

        editor.nameInput.setText("阿刚的新店");
        editor.findViewById(R.id.rank).performClick();
        assertTrue(waitFor(editor::isFinishing));
        // A save from the shop editor returns result code 1, and settings is given that same code
        // so it takes the new name.
        assertEquals(1, shadowOf(editor).getResultCode());
        shadowOf(settings).receiveResult(started, 1, shadowOf(editor).getResultIntent());
        assertEquals("阿刚的新店", settings.accountView.getText().toString());
    }

    @Test
    public void goingBackFromShopInformationSavesOnlyAfterAnEdit() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EssentialInformationActivity.class).putExtra("uid", "3");
        EssentialInformationActivity unchanged = Robolectric.buildActivity(EssentialInformationActivity.class, intent).setup().get();
        assertTrue(waitFor(() -> "阿刚的乐帕".equals(unchanged.nameInput.getText().toString())));
        // With nothing edited, back finishes at once.
        unchanged.findViewById(R.id.back).performClick();
        assertTrue(unchanged.isFinishing());

        EssentialInformationActivity edited = Robolectric.buildActivity(EssentialInformationActivity.class, intent).setup().get();
        assertTrue(waitFor(() -> "阿刚的乐帕".equals(edited.nameInput.getText().toString())));
        edited.addressInput.setText("北京市海淀区");
        edited.findViewById(R.id.back).performClick();
        // After an edit, back does not finish immediately; the screen finishes only after the save
        // returns.
        assertFalse(edited.isFinishing());
        assertTrue(waitFor(edited::isFinishing));
        // The new address is read back from the server to show that the save reached it.
        assertTrue(ThreadScreensTest.fetch("/rest/1/lepar/show?uid=1").contains("北京市海淀区"));
    }

    @Test
    public void servicePickerConfirmedBeforeItsListArrivesStaysOpen() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EssentialInformationActivity.class).putExtra("uid", "3");
        EssentialInformationActivity editor = Robolectric.buildActivity(EssentialInformationActivity.class, intent).setup().get();
        assertTrue(waitFor(() -> "阿刚的乐帕".equals(editor.nameInput.getText().toString())));
        ((GridView) editor.findViewById(R.id.gridview)).performItemClick(null, 2, 2);
        // confirmed before the picker's service list has come back
        editor.pickerDialog.findViewById(R.id.tv_poppup_essential_close).performClick();
        // The early confirm leaves the picker open, and its list still fills in afterwards.
        assertTrue(editor.pickerDialog.isShowing());
        assertNotNull(awaitText(editor.pickerDialog.getWindow().getDecorView(), "贴膜"));
    }

    @Test
    public void nicknameEditorRefusesAShortNameAndReturnsANewOneUnderMe() throws Exception {
        SetUpActivity settings = openSettings("me", "1");
        Intent started = openHeader(settings, "1");
        assertEquals("1", started.getStringExtra("persionuid"));

        PersionalEssentionalInformationActivity editor = Robolectric.buildActivity(PersionalEssentionalInformationActivity.class, started).setup().get();
        assertTrue(waitFor(() -> "乐迷小明".equals(editor.nameEdit.getText().toString())));
        // A one-character name is refused, so the editor stays open.
        editor.nameEdit.setText("明");
        editor.findViewById(R.id.rank).performClick();
        assertFalse(editor.isFinishing());

        editor.nameEdit.setText("乐迷大明");
        editor.findViewById(R.id.rank).performClick();
        assertTrue(waitFor(editor::isFinishing));
        // The nickname editor ends with RESULT_CANCELED even after a save, and settings still
        // shows the new name when given that code.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(editor).getResultCode());
        shadowOf(settings).receiveResult(started, Activity.RESULT_CANCELED, shadowOf(editor).getResultIntent());
        assertEquals("乐迷大明", settings.accountView.getText().toString());
    }

    @Test
    public void shopAddressOpensTheMapOfTheShop() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LepaAddressActivity.class);
        // Latitude and longitude are passed as strings and appear in the map address as "lat,lng".
        intent.putExtra("lat", "39.92");
        intent.putExtra("lng", "116.46");
        intent.putExtra("title", "阿刚的乐帕");
        intent.putExtra("address", "北京市朝阳区");
        LepaAddressActivity activity = Robolectric.buildActivity(LepaAddressActivity.class, intent).setup().get();
        assertEquals("阿刚的乐帕", ((TextView) activity.findViewById(R.id.title_text)).getText().toString());
        String url = shadowOf((WebView) activity.findViewById(R.id.webview)).getLastLoadedUrl();
        // The WebView's loaded address is a map marker built from location and title; only its
        // start is compared.
        assertTrue(url.startsWith("http://api.map.baidu.com/marker?location=39.92,116.46&title=阿刚的乐帕"));
    }

    @Test
    public void signatureEditorReturnsItsValueToSettings() throws Exception {
        SetUpActivity settings = openSettings("me", "1");
        // The signature row starts SpaceBinnerActivity, checked by class name below.
        settings.findViewById(R.id.rl_setup_space).performClick();
        Intent started = shadowOf(settings).getNextStartedActivityForResult().intent;
        assertEquals(SpaceBinnerActivity.class.getName(), started.getComponent().getClassName());

        SpaceBinnerActivity editor = Robolectric.buildActivity(SpaceBinnerActivity.class, started).setup().get();
        editor.tagInput.setText("爱拍照");
        editor.findViewById(R.id.rank).performClick();
        assertTrue(waitFor(editor::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
        // The editor's own result code and intent are handed back, as a finished activity's result
        // would be.
        shadowOf(settings).receiveResult(started, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        assertEquals("爱拍照", settings.interestView.getText().toString());
    }

    @Test
    public void contactEditorResultIsShownAndAnEmptyValueSendsNothing() throws Exception {
        SetUpActivity settings = openSettings("me", "1");
        settings.findViewById(R.id.rl_setup_contact).performClick();
        Intent started = shadowOf(settings).getNextStartedActivityForResult().intent;
        ContactInformationActivity editor = Robolectric.buildActivity(ContactInformationActivity.class, started).setup().get();
        // A value of spaces only counts as empty, so saving neither finishes nor sends anything.
        editor.phoneInput.setText("   ");
        editor.findViewById(R.id.rank).performClick();
        assertFalse(editor.isFinishing());

        editor.phoneInput.setText("13800000000");
        editor.findViewById(R.id.rank).performClick();
        assertTrue(waitFor(editor::isFinishing));
        shadowOf(settings).receiveResult(started, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        // Settings shows the returned contact in tagView.
        assertEquals("13800000000", settings.tagView.getText().toString());
    }
}
