/*
 * Logs in before every test and opens PersonalInfoActivity with the uid and stored token. Each
 * test drives one part of the profile page. Changing the nickname saves it on the server's
 * account, finishes the page and reopens it. A picked and cropped bitmap is uploaded and then
 * shown as the avatar. The password row on a profile that failed to load only shows the network
 * toast. A failed area list hides the loading mark again.
 */
package com.letv.loginsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.letv.loginsdk.activity.ModifyNickNameActivity;
import com.letv.loginsdk.activity.PersonalInfoActivity;
import com.letv.loginsdk.bean.UserBean;
import com.letv.loginsdk.db.PreferencesManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import sso.server.SsoServer;

@RunWith(RobolectricTestRunner.class)
public class ProfileEditTest extends LoginSdkTestSupport {
    /**
     * A new login runs before every test, so each profile page opens with a token the current
     * server knows.
     */
    private UserBean user;

    @Before
    public void setUp() throws Exception {
        user = LoginSdkTestSupport.logIn("letv_user", "123456");
    }

    private PersonalInfoActivity openProfile() throws Exception {
        // The token is read back from where the login stored it, the same place the app takes it
        // from.
        Intent intent = new Intent().putExtra("uid", user.getUid()).putExtra("sso_token", PreferencesManager.getInstance().getSso_tk());
        PersonalInfoActivity profile = Robolectric.buildActivity(PersonalInfoActivity.class, intent).setup().get();
        return profile;
    }

    @Test
    public void nicknameIsChangedOnTheAccount() throws Exception {
        PersonalInfoActivity profile = openProfile();
        TextView nick = (TextView) profile.findViewById(R.id.nick_name);
        LoginSdkTestSupport.waitFor(() -> "乐迷".equals(nick.getText().toString()));

        profile.findViewById(R.id.nickname_layout).performClick();
        // Clicking the nickname row starts the editor for a result. The same intent then builds
        // ModifyNickNameActivity, so the editor gets the extras the profile page gave it.
        ShadowActivity.IntentForResult toEdit = shadowOf(profile).getNextStartedActivityForResult();
        ModifyNickNameActivity edit = Robolectric.buildActivity(ModifyNickNameActivity.class, toEdit.intent).setup().get();
        ((EditText) edit.findViewById(R.id.nick_name_edittext)).setText("新昵称");
        edit.findViewById(R.id.save_nickname).performClick();
        LoginSdkTestSupport.waitFor(edit::isFinishing);

        assertEquals("新昵称", server.findAccount("letv_user").nickname);
        // The editor's result code is handed back by hand, and the profile page then finishes. The
        // reopened profile was started by the editor, so it is read from the editor's shadow, not
        // the profile's.
        shadowOf(profile).receiveResult(toEdit.intent, shadowOf(edit).getResultCode(), null);
        assertTrue(profile.isFinishing());
        Intent reopened = shadowOf(edit).getNextStartedActivity();
        assertEquals(PersonalInfoActivity.class.getName(), reopened.getComponent().getClassName());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the new picture is decoded as on a device
    public void aCroppedPictureBecomesTheAvatar() throws Exception {
        PersonalInfoActivity profile = openProfile();
        ImageView head = (ImageView) profile.findViewById(R.id.head_iamgeview);
        LoginSdkTestSupport.waitFor(() -> "乐迷".equals(((TextView) profile.findViewById(R.id.nick_name)).getText().toString()));

        head.performClick();
        // Clicking the avatar opens a popup window, found through the application's shadow. Its
        // gallery entry starts an ACTION_PICK for a result.
        shadowOf(profile.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.select_from_image_tv).performClick();
        ShadowActivity.IntentForResult toGallery = shadowOf(profile).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, toGallery.intent.getAction());
        // Answering the pick with a media URI makes the page start a crop request next.
        shadowOf(profile).receiveResult(toGallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/1")));
        ShadowActivity.IntentForResult toCrop = shadowOf(profile).getNextStartedActivityForResult();
        assertEquals("com.android.camera.action.CROP", toCrop.intent.getAction());
        // A 150x150 red bitmap comes back in the data extra, as a crop result carries it. The
        // width of 150 is checked again after upload and download.
        Bitmap cropped = Bitmap.createBitmap(150, 150, Bitmap.Config.ARGB_8888);
        cropped.eraseColor(Color.RED);
        shadowOf(profile).receiveResult(toCrop.intent, Activity.RESULT_OK, new Intent().putExtra("data", cropped));

        SsoServer.Account account = server.findAccount("letv_user");
        // The upload has finished once the server holds a non-empty picture URL for the account,
        // which must lie under its /avatar/ path.
        LoginSdkTestSupport.waitFor(() -> !account.picture.isEmpty());
        assertTrue(account.picture.startsWith(server.getBase() + "/avatar/"));
        // the new picture is fetched and decoded on the cache helper's thread, then shown
        Drawable before = head.getDrawable();
        // The new drawable is detected by identity against the one shown before. A width of 150
        // matches the bitmap that was cropped.
        LoginSdkTestSupport.waitFor(() -> head.getDrawable() != before);
        assertEquals(150, ((BitmapDrawable) head.getDrawable()).getBitmap().getWidth());
        assertFalse(profile.isFinishing());
    }

    @Test
    public void thePasswordRowOfAProfileThatDidNotLoadDoesNotCrash() throws Exception {
        // a uid the server does not know: the profile request fails
        Intent intent = new Intent().putExtra("uid", "99999").putExtra("sso_token", PreferencesManager.getInstance().getSso_tk());
        PersonalInfoActivity profile = Robolectric.buildActivity(PersonalInfoActivity.class, intent).setup().get();
        // The failed profile request is reported by the net_no toast. The reset afterwards ensures
        // the next assert sees a toast raised by the password row click, not by the load.
        String netNo = profile.getString(R.string.net_no);
        LoginSdkTestSupport.waitFor(() -> netNo.equals(ShadowToast.getTextOfLatestToast()));
        ShadowToast.reset();

        profile.findViewById(R.id.modify_password_layout).performClick();

        // With no profile loaded, the password row shows the same net_no toast and the page stays
        // open.
        assertEquals(netNo, ShadowToast.getTextOfLatestToast());
        assertFalse(profile.isFinishing());
    }

    @Test
    public void aFailedAreaListTakesTheLoadingMarkAway() throws Exception {
        PersonalInfoActivity profile = openProfile();
        LoginSdkTestSupport.waitFor(() -> "乐迷".equals(((TextView) profile.findViewById(R.id.nick_name)).getText().toString()));
        // The loading mark is taken to be the last child of the page's root view inside the
        // content frame.
        ViewGroup page = (ViewGroup) ((ViewGroup) profile.findViewById(android.R.id.content)).getChildAt(0);
        View loadingMark = page.getChildAt(page.getChildCount() - 1);

        // the server serves no area list
        profile.findViewById(R.id.address_area_layout).performClick();
        // The mark is visible right after the click, while the area list request is still running.
        assertEquals(View.VISIBLE, loadingMark.getVisibility());
        LoginSdkTestSupport.waitFor(() -> profile.getString(R.string.net_no).equals(ShadowToast.getTextOfLatestToast()));

        // After the failure toast the mark must be hidden again, not left covering the page.
        assertEquals(View.GONE, loadingMark.getVisibility());
    }
}
