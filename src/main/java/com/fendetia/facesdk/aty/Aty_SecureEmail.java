/*
 * Lets the user set or view a security email. preInit reads the "type" extra and the stored
 * request token. initView either shows the input at once for "notsetemail", or hides the layout,
 * shows loading and calls presenter.checkPhone, whose callbacks then show the bound address or the
 * input. Submitting goes through presenter.checkPhoneCode, and showEmailSent moves to a sent state
 * where the same save-mail button closes the screen.
 */
package com.fendetia.facesdk.aty;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.fendetia.facesdk.callback.SecureEmailCallback;
import com.fendetia.facesdk.common.FaceSdkUtils;
import com.fendetia.facesdk.common.ResourceUtil2;
import com.fendetia.facesdk.common.UserInfoStore;
import com.fendetia.facesdk.login.PhoneCheckPresenter;
import com.fendetia.facesdk.view.LoadingView;

public class Aty_SecureEmail extends BaseActivity implements SecureEmailCallback{

    PhoneCheckPresenter presenter;
    private TextView tipsText;
    private TextView emailText;
    private TextView notReceiveText;
    private TextView titleText;
    private EditText emailEdit;
    Button clearButton;
    Button saveMailButton;
    private Button saveButton;
    private String type;
    private String requestToken;
    private LinearLayout secureLayout;
    private LoadingView loadingView;

    @Override
    protected int getLayoutId() {
        return ResourceUtil2.getLayoutId(this, "superid_activity_secureemail");
    }

    @Override
    public void setSecureLayoutVisibility(int visibility) {
        secureLayout.setVisibility(visibility);
    }

    @Override
    public void showBoundEmail(String email) {
        // A bound address is shown read-only: the input, clear button, not-received link and
        // save-mail button are all hidden.
        emailEdit.setVisibility(View.GONE);
        clearButton.setVisibility(View.GONE);
        notReceiveText.setVisibility(View.GONE);
        saveMailButton.setVisibility(View.GONE);
        emailText.setVisibility(View.VISIBLE);
        emailText.setText(email);
        tipsText.setText(ResourceUtil2.getResourceId(getApplication(), "string", "superid_tips_secureemailtextc"));
    }

    @Override
    public void setLoading(boolean loading) {
        // dismissAfterDelay gets the flag in both cases; only the false case re-enables the
        // save-mail button.
        loadingView.dismissAfterDelay(this, loading);
        if(!loading){
            saveMailButton.setEnabled(true);
        }
    }

    @Override
    protected void initData() {
        loadingView = (LoadingView) findViewByName("wiget_loading");
        secureLayout = (LinearLayout) findViewByName("ll_sercure");
        tipsText = (TextView) findViewByName("tips_sercure");
        emailText = (TextView) findViewByName("tv_secureemail");
        notReceiveText = (TextView) findViewByName("tv_notreceivemail");
        emailEdit = (EditText) findViewByName("ed_secureemail");
        clearButton = (Button) findViewByName("edit_emailclear");
        saveMailButton = (Button) findViewByName("btn_savemail");
        saveButton = (Button) findViewByName("btn_save");
        titleText = (TextView) findViewByName("bar_title");
        saveButton.setVisibility(View.GONE);
        saveButton.setText(ResourceUtil2.getStringId(this, "superid_aciton_close"));
        titleText.setText(ResourceUtil2.getStringId(this, "superid_title_secureemail"));
        presenter = new PhoneCheckPresenter(this, this);
    }

    @Override
    public void showToast(String toast) {
        loadingView.showTitle(toast);
    }

    public void btnBack(View v) {
        sdkContext.addStep("000");
        finish();
    }

    public void btnEmailEdClear(View v) {
        emailEdit.setText("");
    }

    public void btnNotReceivEmail(View v) {
        sdkContext.addStep("015");
        // Returns to input mode. showEmailInput hides the not-received link, so the next save-mail
        // tap submits instead of closing, and the resubmit label makes that tap log step 016.
        showEmailInput();
        emailEdit.setVisibility(View.VISIBLE);
        saveMailButton.setText(ResourceUtil2.getResourceId(getApplication(), "string", "superid_aciton_resubmit"));
    }

    public void btnSave(View v) {
        sdkContext.addStep("014");
        finish();
    }

    public void btnSaveMail(View v) {
        // Disabled at once so that repeat taps cannot submit twice. It is re-enabled on an invalid
        // address, in showEmailSent, or when loading ends (as on a failed request).
        saveMailButton.setEnabled(false);
        // The not-received link is visible only after showEmailSent, so here the button closes the
        // screen.
        if(notReceiveText.getVisibility() == View.VISIBLE){
            sdkContext.addStep("014");
            finish();
        }else{
            // The button label tells a first submit (013) from a resubmit (016) for the step log.
            if(saveMailButton.getText().equals(getText(ResourceUtil2.getResourceId(getApplication(), "string", "superid_aciton_resubmit")))){
                sdkContext.addStep("016");
            }else{
                sdkContext.addStep("013");
            }
            String email = emailEdit.getText().toString();
            // Only an address that passes isValidEmail is sent, together with the request token
            // read in preInit.
            if(FaceSdkUtils.isValidEmail(email)){
                loadingView.showTitle("");
                presenter.checkPhoneCode(email, requestToken);
            }else{
                saveMailButton.setEnabled(true);
                Toast.makeText(this, ResourceUtil2.getResourceId(getApplication(), "string", "superid_tips_secureemailfail"), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    protected void preInit() {
        type = this.getIntent().getExtras().getString("type", "");
        requestToken = UserInfoStore.getString(this, "request_token");
    }

    @Override
    public void showEmailSent(String email) {
        // Moves to the sent state: shows the address, relabels the button to close the view, and
        // shows the not-received link that btnSaveMail checks.
        loadingView.dismissAfterDelay(this, false);
        saveMailButton.setEnabled(true);
        emailEdit.setVisibility(View.GONE);
        clearButton.setVisibility(View.GONE);
        emailText.setVisibility(View.VISIBLE);
        emailText.setText(email);
        tipsText.setText(ResourceUtil2.getStringId(getApplication(), "superid_tips_secureemailtextb"));
        saveMailButton.setText(ResourceUtil2.getStringId(getApplication(), "superid_aciton_closeview"));
        notReceiveText.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initView() {
        // "notsetemail" skips the lookup. Any other type, the "" default included, queries the
        // presenter with the layout hidden; setSecureLayoutVisibility can show it again.
        if(type.equals("notsetemail")){
            showEmailInput();
        }else{
            secureLayout.setVisibility(View.GONE);
            loadingView.showTitle("");
            presenter.checkPhone(requestToken);
        }
        emailEdit.addTextChangedListener(new EmailTextWatcher(this));
    }

    @Override
    public void setEmailText(String email) {
        emailEdit.setText(email);
    }

    @Override
    public void showEmailInput() {
        emailText.setVisibility(View.GONE);
        notReceiveText.setVisibility(View.GONE);
        tipsText.setText(ResourceUtil2.getResourceId(getApplication(), "string", "superid_tips_secureemailtexta"));
    }

}
