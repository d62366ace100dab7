/*
 * Drives the SMS-code login from MessageLoginActivity through the area chooser and
 * MessageAuthCodeActivity against the server. Results between these pages are handed back by hand
 * through their shadows. A new number in a chosen area registers and finishes the chain with 250.
 * A wrong code clears the input and creates no account. A plus-typed number under area 0020
 * reaches the server with the right prefix. The chooser also opens with no area selected.
 */
package com.letv.loginsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.letv.loginsdk.activity.ChooseCountryAreaActivity;
import com.letv.loginsdk.activity.MessageAuthCodeActivity;
import com.letv.loginsdk.activity.MessageLoginActivity;
import com.letv.loginsdk.bean.CountryAreaBeanList.CountryAreaBean;
import com.letv.loginsdk.bean.UserBean;
import com.letv.loginsdk.constant.LoginConstant;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import sso.server.SsoServer;

@RunWith(RobolectricTestRunner.class)
public class SmsCodeLoginTest extends LoginSdkTestSupport {

    @Before
    public void setUp() throws Exception {
        // Granted, so the SMS login page asks for none; a permission request would otherwise be
        // the next screen it starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_PHONE_STATE",
                "android.permission.GET_ACCOUNTS", "android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_SMS");
    }

    @Test
    public void aNewNumberInAChosenAreaRegistersWithTheTextedCode() throws Exception {
        // The shadow is kept because every later result and started screen of this page is read
        // and fed through it.
        MessageLoginActivity login = Robolectric.buildActivity(MessageLoginActivity.class).setup().get();
        ShadowActivity shadowLogin = shadowOf(login);

        // choose the area: Hong Kong, 00852
        login.findViewById(R.id.message_register_phone_code_relativelayout).performClick();
        ShadowActivity.IntentForResult toAreas = shadowLogin.getNextStartedActivityForResult();
        assertEquals(ChooseCountryAreaActivity.class.getName(), toAreas.intent.getComponent().getClassName());
        ChooseCountryAreaActivity areas = Robolectric.buildActivity(ChooseCountryAreaActivity.class, toAreas.intent).setup().get();
        ListView list = (ListView) areas.findViewById(R.id.MessageLoginActivity_listView);
        LoginSdkTestSupport.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        // This stays -1 when no row carries 00852. If several rows do, the last one found wins.
        int hongKong = -1;
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if ("00852".equals(((CountryAreaBean) list.getAdapter().getItem(i)).getCountryAreaId())) {
                hongKong = i;
            }
        }
        // Clicking the row makes the chooser finish with its result. That code and intent are then
        // passed to the login page by hand.
        list.performItemClick(list.getAdapter().getView(hongKong, null, list), hongKong, hongKong);
        assertTrue(areas.isFinishing());
        shadowLogin.receiveResult(toAreas.intent, shadowOf(areas).getResultCode(), shadowOf(areas).getResultIntent());

        // ask for a code, then type the one the server texted
        ((EditText) login.findViewById(R.id.message_register_phone_number_et)).setText("61234567");
        login.findViewById(R.id.short_register_btn).performClick();
        // Both conditions must hold. The server records the code under area code plus number,
        // 00852 then 61234567, and the page must have started the code screen.
        LoginSdkTestSupport.waitFor(() -> server.sentCode("0085261234567") != null && shadowLogin.peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult toCode = shadowLogin.getNextStartedActivityForResult();
        MessageAuthCodeActivity code = Robolectric.buildActivity(MessageAuthCodeActivity.class, toCode.intent).setup().get();
        ((EditText) code.findViewById(R.id.edittext)).setText(server.sentCode("0085261234567"));
        LoginSdkTestSupport.waitFor(code::isFinishing);

        assertEquals(250, shadowOf(code).getResultCode());
        Intent data = shadowOf(code).getResultIntent();
        UserBean user = (UserBean) data.getSerializableExtra("userBean");
        assertTrue(user.isRegister());
        SsoServer.Account account = server.findAccount("0085261234567");
        assertNotNull(account);
        assertEquals(account.uid, server.accountOfToken(user.getSsoTK()).uid);

        // Passing the code screen's result back makes the login page finish with the same code
        // 250.
        shadowLogin.receiveResult(toCode.intent, 250, data);
        assertTrue(login.isFinishing());
        assertEquals(250, shadowLogin.getResultCode());
    }

    @Test
    public void aWrongCodeIsRefusedAndTheCellsAreCleared() throws Exception {
        MessageLoginActivity login = Robolectric.buildActivity(MessageLoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.message_register_phone_number_et)).setText("13900000000");
        login.findViewById(R.id.short_register_btn).performClick();
        LoginSdkTestSupport.waitFor(() -> shadowOf(login).peekNextStartedActivityForResult() != null);
        MessageAuthCodeActivity code = Robolectric.buildActivity(MessageAuthCodeActivity.class,
                shadowOf(login).getNextStartedActivityForResult().intent).setup().get();
        // Chooses a six-digit code that must differ from the one sent: 111111 when the server sent
        // 000000, otherwise 000000.
        String wrong = "000000".equals(server.sentCode("13900000000")) ? "111111" : "000000";
        EditText cells = (EditText) code.findViewById(R.id.edittext);
        cells.setText(wrong);
        LoginSdkTestSupport.waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));

        // After the refusal the input is emptied, the screen stays open and no account exists for
        // the number.
        assertEquals("", cells.getText().toString());
        assertFalse(code.isFinishing());
        assertNull(server.findAccount("13900000000"));
    }

    @Test
    public void aNumberTypedWithPlusInAnAreaWhoseCodeHoldsAZeroGetsTheCode() throws Exception {
        MessageLoginActivity login = Robolectric.buildActivity(MessageLoginActivity.class).setup().get();
        ShadowActivity shadowLogin = shadowOf(login);
        // the chooser's answer for Egypt, 0020
        login.findViewById(R.id.message_register_phone_code_relativelayout).performClick();
        ShadowActivity.IntentForResult toAreas = shadowLogin.getNextStartedActivityForResult();
        shadowLogin.receiveResult(toAreas.intent, LoginConstant.CHOOSECOUNTRYAREASUCCESS,
                new Intent().putExtra("IMAGEDATA", server.getBase() + "/flag/EG.png").putExtra("COUNTRYCODE", "0020"));

        ((EditText) login.findViewById(R.id.message_register_phone_number_et)).setText("+201012345678");
        login.findViewById(R.id.short_register_btn).performClick();
        LoginSdkTestSupport.waitFor(() -> shadowLogin.peekNextStartedActivityForResult() != null);

        assertNotNull(server.sentCode("00201012345678"));
    }

    @Test
    public void theAreaListOpensInANewProcess() throws Exception {
        // a new process: no launch has handed the chooser the selected area
        Field selected = ChooseCountryAreaActivity.class.getDeclaredField("mCountryImageURL");
        // The field is static, so it is cleared with a null target. Null means no launch has set a
        // selected area.
        selected.setAccessible(true);
        selected.set(null, null);
        ChooseCountryAreaActivity areas = Robolectric.buildActivity(ChooseCountryAreaActivity.class).setup().get();
        ListView list = (ListView) areas.findViewById(R.id.MessageLoginActivity_listView);
        LoginSdkTestSupport.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);

        // Every row must render even when no area is selected.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            assertNotNull(list.getAdapter().getView(i, null, list));
        }
        assertFalse(areas.isFinishing());
    }
}
