/*
 * Drives the SDK's activities with Robolectric under a Chinese locale, finding views by resource
 * name through ResourceUtil2 and reading result codes and started intents from the activity
 * shadows. Screens that use the network talk to the shared face-login server, whose recorded
 * request paths the tests inspect. Several tests follow a screen through to its result code and
 * extras. The avatar test chains the album pick, the clip screen and the edit screen by handing
 * each result back to the previous screen by hand.
 */
package com.fendetia.facesdk.aty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.fendetia.facelogin.FaceLoginServer;
import com.fendetia.facesdk.FaceLoginTestServer;
import com.fendetia.facesdk.common.ResourceUtil2;
import com.fendetia.facesdk.common.UserInfoStore;

import com.letv.bbs.AppTestSupport;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;

/** The face SDK's own screens: country picker, terms page, security e-mail, authorization, user info and avatar. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, qualifiers = "zh-rCN")
public class FaceSdkScreensTest {
    /**
     * Shared face-login server; its requests list holds the paths the SDK has called.
     */
    static FaceLoginServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = FaceLoginTestServer.get();
    }

    /**
     * The SDK's view ids are resolved by name at run time, so tests pass names instead of R
     * constants.
     */
    static View view(Activity activity, String name) {
        return activity.findViewById(ResourceUtil2.getViewId(activity, name));
    }

    @Test
    public void pickingACountryReturnsItsNameAndDialCode() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Aty_CountryPage.class).putExtra("requestcode", 81);
        Aty_CountryPage page = Robolectric.buildActivity(Aty_CountryPage.class, intent).setup().get();
        ListView list = (ListView) view(page, "list_country");
        int china = -1;
        // Each row is a String array whose second entry is the country name; china keeps the index
        // of the matching row.
        for (int i = 0; i < page.countries.size(); i++) {
            if ("中国".equals(((String[]) page.countries.get(i))[1])) {
                china = i;
            }
        }
        // Position and id are both the row index.
        list.performItemClick(null, china, china);
        assertTrue(page.isFinishing());
        // The result code is the requestcode extra, 81, not RESULT_OK.
        assertEquals(81, shadowOf(page).getResultCode());
        assertEquals("中国", shadowOf(page).getResultIntent().getStringExtra("countryname"));
        assertEquals("86", shadowOf(page).getResultIntent().getStringExtra("countrycode"));
    }

    @Test
    public void termsPageLoadsTheChinesePageForChina() {
        Aty_AgreeItem page = Robolectric.buildActivity(Aty_AgreeItem.class).setup().get();
        WebView web = (WebView) view(page, "webView");
        assertEquals("http://docs.example/html/fwtk.html", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void secureEmailIsRefusedWithoutALicensedAppToken() throws Exception {
        // Only the request token is seeded; app_token stays unset.
        UserInfoStore.putStrings(RuntimeEnvironment.getApplication(), "request_token", "rt-1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Aty_SecureEmail.class).putExtra("type", "");
        final Aty_SecureEmail page = Robolectric.buildActivity(Aty_SecureEmail.class, intent).setup().get();
        // Waits for the check made on opening, so the click below doesn't overlap it.
        AppTestSupport.waitFor(() -> server.requests.contains("/v1/user/secure_email/check"));
        ((EditText) view(page, "ed_secureemail")).setText("me@mail.example");
        view(page, "btn_savemail").performClick();

        // the server refuses the app token that the SDK never obtained: retry or back, nothing set
        assertTrue(AppTestSupport.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null));
        // The refusal shows the network-error dialog.
        assertEquals("网络错误，请重试", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertTrue(server.requests.contains("/v1/user/secure_email/send_verify"));
        // The not-received-mail link stays hidden because no mail was sent.
        assertEquals(View.GONE, view(page, "tv_notreceivemail").getVisibility());
        // the user can submit again
        assertTrue(view(page, "btn_savemail").isEnabled());
    }

    @Test
    public void authorizationScreenShowsTheUserAndOpensEditAndSecureEmail() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Aty_Auth.class)
                .putExtra("name", "Tom").putExtra("intent_phonenum", "8613800000000");
        Aty_Auth page = Robolectric.buildActivity(Aty_Auth.class, intent).setup().get();
        assertEquals("Tom", ((TextView) view(page, "tv_name")).getText().toString());

        view(page, "avatar").performClick();
        // getNextStartedActivity removes intents from the shadow's queue in order, so each check
        // sees the next one started.
        Intent edit = shadowOf(page).getNextStartedActivity();
        assertEquals(Aty_EditUserinfo.class.getName(), edit.getComponent().getClassName());
        assertEquals("Tom", edit.getStringExtra("name"));

        // The click handler is called directly, with null as the view.
        page.btnSetMail(null);
        Intent mail = shadowOf(page).getNextStartedActivity();
        assertEquals(Aty_SecureEmail.class.getName(), mail.getComponent().getClassName());
        assertEquals("judgefromnet", mail.getStringExtra("type"));

        view(page, "btn_back").performClick();
        assertEquals(110, shadowOf(page).getResultCode());
        assertTrue(page.isFinishing());
    }

    @Test
    public void editedNameIsReturnedOnlyWithAnAvatar() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Aty_EditUserinfo.class)
                .putExtra("name", "Tom").putExtra("avatar", "").putExtra("intent_phonenum", "8613900000000");
        Aty_EditUserinfo page = Robolectric.buildActivity(Aty_EditUserinfo.class, intent).setup().get();
        ((EditText) view(page, "ed_name")).setText("Jerry");
        page.btnSave(null);
        // Without the avatar file the screen stays open.
        assertTrue(!page.isFinishing());

        // The avatar path is SDK_DIR plus the phone number plus .JPEG; an empty file is enough
        // here.
        File avatar = new File(com.fendetia.facesdk.common.SdkConstants.SDK_DIR, "8613900000000.JPEG");
        avatar.getParentFile().mkdirs();
        new java.io.FileOutputStream(avatar).close();
        // A new screen is built with the same intent once the file exists.
        page = Robolectric.buildActivity(Aty_EditUserinfo.class, intent).setup().get();
        ((EditText) view(page, "ed_name")).setText(" Jerry ");
        page.btnSave(null);
        assertTrue(page.isFinishing());
        assertEquals(202, shadowOf(page).getResultCode());
        assertEquals("Jerry", shadowOf(page).getResultIntent().getStringExtra("name"));
    }

    @Test
    public void anAlbumPictureIsClippedAndBecomesTheAvatar() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Aty_EditUserinfo.class)
                .putExtra("name", "Tom").putExtra("avatar", "").putExtra("intent_phonenum", "8613700000000");
        Aty_EditUserinfo page = Robolectric.buildActivity(Aty_EditUserinfo.class, intent).setup().get();
        // Kept to compare identity once the new avatar is set.
        Object placeholder = page.avatarView.getDrawable();
        view(page, "edit_avatar").performClick();
        // Item 0 is the album choice, as the ACTION_PICK check below confirms.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        ShadowActivity.IntentForResult pick = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());

        File picture = File.createTempFile("album", ".jpg");
        FileOutputStream out = new FileOutputStream(picture);
        // A real 400x300 JPEG is written so the clip screen has an image it can decode.
        Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        out.close();
        // Returns the file's Uri as if a gallery app had answered the pick.
        shadowOf(page).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        ShadowActivity.IntentForResult toClip = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(Aty_ClipPicture.class.getName(), toClip.intent.getComponent().getClassName());
        assertEquals(picture.getPath(), toClip.intent.getStringExtra("path"));

        Aty_ClipPicture clip = Robolectric.buildActivity(Aty_ClipPicture.class, toClip.intent).setup().get();
        view(clip, "btn_save").performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(clip).getResultCode());
        assertTrue(new File(com.fendetia.facesdk.common.SdkConstants.SDK_DIR, "8613700000000.JPEG").exists());
        // The clip screen's result intent is handed back to the edit screen as the reply to its
        // clip request.
        shadowOf(page).receiveResult(toClip.intent, Activity.RESULT_OK, shadowOf(clip).getResultIntent());
        assertNotSame(placeholder, page.avatarView.getDrawable());
    }
}
