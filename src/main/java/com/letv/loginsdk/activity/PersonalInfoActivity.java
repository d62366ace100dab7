/*
 * Shows and edits the signed-in user's profile (nickname, gender, birthday, area, avatar) and
 * offers password change and logout. A static launcher records whether the page was opened
 * normally or after registration, and onCreate reads that flag to choose which rows and buttons
 * appear. The profile is loaded by uid through GetResponseTask, and each edit opens a popup or
 * another activity whose callback sends a separate update request. The label text changes only
 * when that request succeeds. Avatar changes go through pick or capture, then crop, then upload,
 * handled in onActivityResult and finished in the UpdateHeadCallback methods.
 */
package com.letv.loginsdk.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.letv.loginsdk.LetvLoginSdkManager;
import com.letv.loginsdk.LoginSdkLogout;
import com.letv.loginsdk.R;
import com.letv.loginsdk.activity.webview.ModifyPasswordActivity;
import com.letv.loginsdk.api.LetvRequest;
import com.letv.loginsdk.api.LoginSdkApi;
import com.letv.loginsdk.bean.AreaBean;
import com.letv.loginsdk.bean.DataHull;
import com.letv.loginsdk.bean.PersonalInfoBean;
import com.letv.loginsdk.bean.UpdateUserInfoBean;
import com.letv.loginsdk.constant.LoginConstant;
import com.letv.loginsdk.db.PreferencesManager;
import com.letv.loginsdk.network.task.GetResponseTask;
import com.letv.loginsdk.network.task.PopWindowCallback;
import com.letv.loginsdk.network.volley.VolleyRequest;
import com.letv.loginsdk.network.volley.VolleyRequest.RequestManner;
import com.letv.loginsdk.network.volley.VolleyResponse.CacheResponseState;
import com.letv.loginsdk.network.volley.VolleyResponse.NetworkResponseState;
import com.letv.loginsdk.network.volley.toolbox.SimpleResponse;
import com.letv.loginsdk.parser.AreaParser;
import com.letv.loginsdk.utils.DataReportUtil;
import com.letv.loginsdk.utils.ImageSDCardCacheHelper;
import com.letv.loginsdk.utils.ImageSDCardCacheHelper.ImageDownloadCallBack;
import com.letv.loginsdk.utils.LogInfo;
import com.letv.loginsdk.utils.UITools;
import com.letv.loginsdk.utils.UpdateHeadTask;
import com.letv.loginsdk.utils.UpdateHeadTask.UpdateHeadCallback;
import com.letv.loginsdk.view.AddressAreaPopwindow;
import com.letv.loginsdk.view.CircleImageView;
import com.letv.loginsdk.view.DatePickerPopwindow;
import com.letv.loginsdk.view.LetvGenderPopWindow;
import com.letv.loginsdk.view.PromptDialog;
import com.letv.loginsdk.view.PromptDialog.PromptDialogCallback;
import com.letv.loginsdk.view.PromptDialog.PromptDialogCancelCallback;
import com.letv.loginsdk.view.PublicLoadLayout;
import com.letv.loginsdk.view.SelectHeadPicPopwindow;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

/**
 * This Class Summery: personal information interface
 */

public class PersonalInfoActivity extends Activity implements
        ActivityCompat.OnRequestPermissionsResultCallback, View.OnClickListener, PopupWindow.OnDismissListener, UpdateHeadCallback {

    /**
     * Created on each avatar click and reused in onActivityResult for cropping and saving, so
     * those result branches expect an avatar click to have happened first.
     */
    private SelectHeadPicPopwindow mSelectHeadPicPopwindow;
    private LinearLayout mRooView;
    private RelativeLayout mModifyPassowordLayout;
    private TextView mModifyPasswordTopLine;
    private TextView mModifyPasswordBottomLine;
    private RelativeLayout mLogoutLayout;
    private TextView mLogoutTopLine;
    private TextView mLogoutBottomLine;
    private RelativeLayout mNickNameLayout;
    TextView mNickNameText;
    TextView mGenderTv;
    TextView mBirthdayTv;
    TextView mAreaTv;
    CircleImageView mCircleImageView;
    private RelativeLayout mGenderLayout;
    private RelativeLayout mAdressAreaLayout;
    private RelativeLayout mBirthdayLayout;
    private ImageView mBtnBack;
    /**
     * Shown while any popup is open and hidden again by each popup callback, by onDismiss and by
     * onResume.
     */
    TextView mPersonalPaddingTv;
    private Button mUpdateUserInfoBtn;
    private TextView mSkipTv;

    /**
     * Page wrapper from PublicLoadLayout; loading() shows its loading state and finish() clears
     * it, and the network callbacks call finish() when they end.
     */
    PublicLoadLayout mRootView;
    private Bitmap bmap;
    private String mUid;
    /**
     * Set only when the profile load succeeds; the change-password click treats null as "profile
     * not loaded" and shows a network toast.
     */
    PersonalInfoBean mPersonalInfoBean;
    public static final int FROM_NARMAL = 99;
    public static final int FROM_REGISTER = 88;
    /**
     * Static, so it is shared by every instance and survives between launches; each lunch overload
     * writes it before starting the activity, and setViewClick reads it during onCreate.
     */
    public static int mFrom = FROM_NARMAL;
    /**
     * Area tree cached after the first successful fetch, so later area clicks open the popup
     * without another request; after a failure it stays null and the next click retries.
     */
    AreaBean mAreaBean;

    /**
     * Launches the personal info page.
     *
     * @param activity the activity
     */
    public static void lunch(Activity activity, String uid, String token) {
        // Both the uid and the token must be non-empty; otherwise nothing is started and only an
        // error toast is shown.
        if (!TextUtils.isEmpty(uid) && !TextUtils.isEmpty(token)) {
            mFrom = FROM_NARMAL;
            Intent intent = new Intent(activity, PersonalInfoActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("uid", uid);
            bundle.putString("sso_token", token);
            intent.putExtras(bundle);
            // Started for a result so that the caller can receive LOGOUTFROMPERSONINFO after a logout.
            activity.startActivityForResult(intent, 0);
        } else {
            UITools.showToast(activity, R.string.bring_paramers_error);
        }
    }

    /**
     * From register
     *
     * @param activity the activity
     */
    public static void lunch(Activity activity, String uid, String token, int fromFlag) {
        if (!TextUtils.isEmpty(uid) && !TextUtils.isEmpty(token)) {
            // Marks the page as a post-registration step: setViewClick then shows the skip and
            // update buttons and hides the password and logout rows.
            mFrom = FROM_REGISTER;
            Intent intent = new Intent(activity, PersonalInfoActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("uid", uid);
            bundle.putString("sso_token", token);
            intent.putExtras(bundle);
            activity.startActivityForResult(intent, 0);
        } else {
            UITools.showToast(activity, R.string.bring_paramers_error);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mRootView = PublicLoadLayout.createPage(this, R.layout.personal_info_activity);
        setContentView(mRootView);
        // The page-view event is reported once per creation, using the platform name as the prefix
        // for both event keys.
        DataReportUtil.getInstance().reportEvent(LetvLoginSdkManager.platName + "_page_userinfo_PV_PV", LetvLoginSdkManager.platName + "_page_userinfo_PV");
        initUI();
    }

    private void initUI() {
        // Requires the extras bundle that both lunch overloads attach; only the uid is read in
        // this class, and the token extra goes unused here.
        mUid = getIntent().getExtras().getString("uid");
        // Sends the country-area request with a SimpleResponse that overrides nothing, so this
        // screen ignores its result; the area popup relies on getAreaData instead.
        GetResponseTask.getGetResponseTaskInstance().getCountryAreaTask(new SimpleResponse<>());
        mModifyPassowordLayout = (RelativeLayout) findViewById(R.id.modify_password_layout);
        mModifyPasswordTopLine = (TextView) findViewById(R.id.modify_password_layout_line);
        mModifyPasswordBottomLine = (TextView) findViewById(R.id.modify_password_layout_bottomline);
        mLogoutLayout = (RelativeLayout) findViewById(R.id.logout_layout);
        mLogoutTopLine = (TextView) findViewById(R.id.logout_layout_line);
        mLogoutBottomLine = (TextView) findViewById(R.id.logout_layout_bottomline);
        mNickNameLayout = (RelativeLayout) findViewById(R.id.nickname_layout);
        mNickNameText = (TextView) findViewById(R.id.nick_name);
        mGenderTv = (TextView) findViewById(R.id.gender_textview);
        mBirthdayTv = (TextView) findViewById(R.id.birthday_textview);
        mAreaTv = (TextView) findViewById(R.id.area_textview);
        mCircleImageView = (CircleImageView) findViewById(R.id.head_iamgeview);
        mGenderLayout = (RelativeLayout) findViewById(R.id.gender_layout);
        mRooView = (LinearLayout) findViewById(R.id.personal_info_activity);
        mAdressAreaLayout = (RelativeLayout) findViewById(R.id.address_area_layout);
        mBirthdayLayout = (RelativeLayout) findViewById(R.id.birthday_layout);
        mBtnBack = (ImageView) findViewById(R.id.btn_back);
        mPersonalPaddingTv = (TextView) findViewById(R.id.personal_padding_tv);
        mSkipTv = (TextView) findViewById(R.id.skip_tv);
        mUpdateUserInfoBtn = (Button) findViewById(R.id.update_userinfo_btn);
        setViewClick();
    }

    private void setViewClick() {
        mModifyPassowordLayout.setOnClickListener(this);
        mLogoutLayout.setOnClickListener(this);
        mNickNameLayout.setOnClickListener(this);
        mGenderLayout.setOnClickListener(this);
        mAdressAreaLayout.setOnClickListener(this);
        mBirthdayLayout.setOnClickListener(this);
        mBtnBack.setOnClickListener(this);
        mCircleImageView.setOnClickListener(this);
        mSkipTv.setOnClickListener(this);
        mUpdateUserInfoBtn.setOnClickListener(this);
        // The update button starts disabled with the inactive background, and each successful edit
        // path turns it on and blue.
        mUpdateUserInfoBtn.setEnabled(false);
        mUpdateUserInfoBtn.setBackgroundResource(R.drawable.letvloginsdk_btn_enable);

        // The logout row is hidden by default and shown only when the SDK flag is set; the
        // registration branch below hides it again in any case.
        if (LetvLoginSdkManager.logoutIsShow) {
            mLogoutLayout.setVisibility(View.VISIBLE);
            mLogoutTopLine.setVisibility(View.VISIBLE);
            mLogoutBottomLine.setVisibility(View.VISIBLE);
        }

        if (mFrom == FROM_REGISTER) {
            mSkipTv.setVisibility(View.VISIBLE);
            mUpdateUserInfoBtn.setVisibility(View.VISIBLE);
            mModifyPassowordLayout.setVisibility(View.GONE);
            mModifyPasswordTopLine.setVisibility(View.GONE);
            mModifyPasswordBottomLine.setVisibility(View.GONE);
            mLogoutLayout.setVisibility(View.GONE);
            mLogoutTopLine.setVisibility(View.GONE);
            mLogoutBottomLine.setVisibility(View.GONE);
        }
        // The profile request starts only after every listener is attached and the visibility is
        // set, so callbacks write into views that are already bound.
        getUserInfoTask();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clears any leftover popup overlay when the page returns, for example after the camera,
        // gallery or nickname screen closes.
        mPersonalPaddingTv.setVisibility(View.GONE);
    }

    private void getUserInfoTask() {
        // Puts the page into its loading state; the cache callback below calls finish() on every
        // outcome, success or failure.
        mRootView.loading(false);
        GetResponseTask.getGetResponseTaskInstance().getUserInfoByUid(mUid, new SimpleResponse<PersonalInfoBean>() {
            @Override
            public void onCacheResponse(VolleyRequest<PersonalInfoBean> request, PersonalInfoBean result, DataHull dataHull, CacheResponseState responseState) {
                // Only onCacheResponse is overridden, so this screen fills its fields from
                // whatever arrives through that callback.
                mRootView.finish();
                if (responseState == CacheResponseState.SUCCESS) {
                    if (result != null) {
                        mPersonalInfoBean = result;
                        if (!TextUtils.isEmpty(result.getNickname())) {
                            mNickNameText.setText(result.getNickname());
                        }
                        // Gender code 2 shows the women label and 1 the men label; any other value
                        // leaves the label as laid out.
                        if (result.getGender() == 2) {
                            mGenderTv.setText(getString(R.string.personalinfo_women));
                        } else if (result.getGender() == 1) {
                            mGenderTv.setText(getString(R.string.personalinfo_men));
                        }
                        // The literal text "null" is skipped as well as empty values, so a missing
                        // birthday never shows up as that word.
                        if (!TextUtils.isEmpty(result.getBirthday()) && !"null".equals(result.getBirthday())) {
                            mBirthdayTv.setText(result.getBirthday());
                        }
                        // The address is skipped if it contains "null" anywhere, so a partly
                        // missing value such as a province followed by "null" stays hidden.
                        if (!TextUtils.isEmpty(result.getAddress()) && !result.getAddress().contains("null")) {
                            mAreaTv.setText(result.getAddress());
                        }
                        // The avatar loads asynchronously through the SD-card cache helper, and a
                        // null bitmap leaves the current image in place.
                        ImageSDCardCacheHelper.getInstance().loadImage(result.getPicture(), new ImageDownloadCallBack() {

                            @Override
                            public void onImageDownload(Bitmap bitmap) {
                                if (bitmap != null) {
                                    mCircleImageView.setImageBitmap(bitmap);
                                }
                            }
                        });
                    }

                } else {
                    UITools.showToast(PersonalInfoActivity.this, R.string.net_no);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v == mNickNameLayout) {
            DataReportUtil.getInstance().reportEvent(LetvLoginSdkManager.platName + "_page_userinfo_click_Nickname", LetvLoginSdkManager.platName + "_page_userinfo_click_Nickname");
            // This if stands apart from the else-if chain below, so a nickname click also runs
            // through that chain, where nothing else matches.
            mUpdateUserInfoBtn.setEnabled(true);
            mUpdateUserInfoBtn.setBackgroundResource(R.drawable.letvloginsdk_btn_blue_selecter);
            mUpdateUserInfoBtn.setTextColor(getResources().getColor(R.color.letv_color_ffffff));
            // The shown nickname is passed as the starting value, along with the uid; this
            // activity is the launching context.
            ModifyNickNameActivity.lunch(
                    (String) mNickNameText.getText(), mUid, this);
        }
        if (v == mModifyPassowordLayout) {
            DataReportUtil.getInstance().reportEvent(LetvLoginSdkManager.platName + "_page_userinfo_click_ResetPassword", LetvLoginSdkManager.platName + "_page_userinfo_click_ResetPassword");
            if (mPersonalInfoBean == null) {
                UITools.showToast(this, R.string.net_no);
            } else if (TextUtils.isEmpty(mPersonalInfoBean.getMobile()) && TextUtils.isEmpty(mPersonalInfoBean.getEmail())) {
                UITools.showToast(this, R.string.third_part_login_tip);
            } else {
                // The password page is given the SSO token stored in PreferencesManager, not the
                // token extra from the intent.
                ModifyPasswordActivity.lunch(PreferencesManager.getInstance().getSso_tk(), this);
            }
        } else if (v == mAdressAreaLayout) {
            if (mAreaBean != null) {
                areaPopwindow();
            } else {
                mRootView.loading(true);
                getAreaData();
            }
        } else if (v == mBtnBack || v == mSkipTv || v == mUpdateUserInfoBtn) {
            // Back, skip and the update button all just close the page, because every edit has
            // already been sent to the server when it was made.
            finish();
        } else if (v == mBirthdayLayout) {
            mPersonalPaddingTv.setVisibility(View.VISIBLE);
            // The popup is seeded with the birthday currently shown so it can open at that value.
            DatePickerPopwindow dateTimePick = new DatePickerPopwindow(mBirthdayTv.getText().toString(), this, new PopWindowCallback() {
                @Override
                public void getCallBackData(String data) {
                    mPersonalPaddingTv.setVisibility(View.GONE);
                    if (!TextUtils.isEmpty(data)) {
                        // The callback expects year-month-day separated by hyphens; any result
                        // that does not split into exactly three parts is ignored with no message.
                        String[] datas = data.split("-");
                        if (datas.length == 3) {
                            // Future dates are rejected with a toast and never sent; today itself
                            // counts as allowed.
                            if (isDateBeforeToday(datas)) {
                                updateBirthday(data);
                            } else {
                                UITools.showToast(PersonalInfoActivity.this, getResources().getString(R.string.personalinfo_birthday_over_current_date));
                            }
                        }
                    }
                }
            });
            dateTimePick.showPopupWindow(mRooView);

            // The dismiss listener also hides the overlay when the popup is closed without a
            // choice, since the data callback may not run then.
            dateTimePick.setOnDismissListener(this);
        } else if (v == mGenderLayout) {
            mPersonalPaddingTv.setVisibility(View.VISIBLE);
            LetvGenderPopWindow letvGenderPopWindow = new LetvGenderPopWindow(mGenderTv.getText().toString(), this, new PopWindowCallback() {
                @Override
                public void getCallBackData(String data) {
                    mPersonalPaddingTv.setVisibility(View.GONE);
                    if (!TextUtils.isEmpty(data)) {
                        updateGender(data);
                    }
                }
            });
            letvGenderPopWindow.showPopupWindow(mRooView);
            letvGenderPopWindow.setOnDismissListener(this);
        } else if (v == mCircleImageView) {
            mPersonalPaddingTv.setVisibility(View.VISIBLE);
            // A new avatar popup is built on every click and replaces the previous field value
            // that onActivityResult uses.
            mSelectHeadPicPopwindow = new SelectHeadPicPopwindow(PersonalInfoActivity.this);
            mSelectHeadPicPopwindow.showPopupWindow(mRooView);
            mSelectHeadPicPopwindow.setOnDismissListener(this);

        } else if (v == mLogoutLayout) {
            Map<String, String> data = new HashMap<String, String>();
            data.put("title", getResources().getString(R.string.logout_prompt_dialog_title));
            data.put("content", getResources().getString(R.string.logout_prompt_dialog_content));
            data.put("YES", getResources().getString(R.string.logout_prompt_dialog_yesbutton));
            // The second argument is false and the cancel callback is empty, so cancelling only
            // closes the dialog.
            PromptDialog dialog = new PromptDialog(this, false, data, new PromptDialogCallback() {

                @Override
                public void onclick() {
                    DataReportUtil.getInstance().reportEvent(LetvLoginSdkManager.platName + "_page_userinfo_click_Signout", LetvLoginSdkManager.platName + "_page_userinfo_click_Signout");
                    new LoginSdkLogout().logout(PersonalInfoActivity.this);
                    // The logout result code tells the caller that started this page for a result
                    // that the session has ended; it is set before finish so the caller receives
                    // it.
                    setResult(LoginConstant.LOGOUTFROMPERSONINFO);
                    finish();
                }
            }, new PromptDialogCancelCallback() {

                @Override
                public void onclick() {

                }
            });
            dialog.show();

        }
    }

    /**
     * Needs mAreaBean to be set; both callers ensure this, either from the cache or from a
     * successful fetch.
     */
    final void areaPopwindow() {
        mPersonalPaddingTv.setVisibility(View.VISIBLE);
        AddressAreaPopwindow addressAreaPopwindow = new AddressAreaPopwindow(mAreaBean, this, new PopWindowCallback() {
            @Override
            public void getAreaCallBackData(String provinceStr, String str) {
                LogInfo.log("YDD getAddressArea  == " + provinceStr + "  city ==" + str);
                mPersonalPaddingTv.setVisibility(View.GONE);
                // An empty province means nothing was chosen, and no request is sent; the city may
                // still be empty.
                if (!TextUtils.isEmpty(provinceStr)) {
                    updateArea(provinceStr, str);
                }
            }
        });
        addressAreaPopwindow.showPopupWindow(mRooView);
        addressAreaPopwindow.setOnDismissListener(this);
    }

    /**
     * Turns on the update button first, then sends the province and city for this uid; the label
     * changes only on success.
     */
    final void updateArea(final String province, final String city) {
        mUpdateUserInfoBtn.setEnabled(true);
        mUpdateUserInfoBtn.setBackgroundResource(R.drawable.letvloginsdk_btn_blue_selecter);
        mUpdateUserInfoBtn.setTextColor(getResources().getColor(R.color.letv_color_ffffff));
        GetResponseTask.getGetResponseTaskInstance().updateAreaInfo(mUid, province, city,
                new SimpleResponse<UpdateUserInfoBean>() {
                    @Override
                    public void onNetworkResponse(VolleyRequest<UpdateUserInfoBean> request, UpdateUserInfoBean result,
                                                  DataHull dataHull, NetworkResponseState responseState) {
                        if (responseState != NetworkResponseState.SUCCESS) {
                            UITools.showToast(PersonalInfoActivity.this, R.string.net_no);
                        } else {
                            // Joined with one space, so a province "A" with city "B" shows "A B",
                            // and an empty city leaves a trailing space.
                            mAreaTv.setText(province + " " + city);
                        }
                    }
                });
    }

    final void updateGender(final String gender) {
        mUpdateUserInfoBtn.setEnabled(true);
        mUpdateUserInfoBtn.setBackgroundResource(R.drawable.letvloginsdk_btn_blue_selecter);
        mUpdateUserInfoBtn.setTextColor(getResources().getColor(R.color.letv_color_ffffff));
        // Any label except the women string maps to code 1, so the men label gives 1 and the women
        // label gives 2, matching how the profile load reads these codes.
        int genderCode = 1;
        if (gender.equals(getString(R.string.personalinfo_women))) {
            genderCode = 2;
        }
        GetResponseTask.getGetResponseTaskInstance().updateUserGenderInfo(mUid, genderCode,
                new SimpleResponse<UpdateUserInfoBean>() {
                    @Override
                    public void onNetworkResponse(VolleyRequest<UpdateUserInfoBean> request, UpdateUserInfoBean result,
                                                  DataHull dataHull, NetworkResponseState responseState) {
                        if (responseState != NetworkResponseState.SUCCESS) {
                            UITools.showToast(PersonalInfoActivity.this, R.string.net_no);
                        } else {
                            // The label shows the same string the popup returned, so it stays in
                            // the form that the code-to-label mapping above compares against.
                            mGenderTv.setText(gender);
                        }
                    }
                });
    }

    final void updateBirthday(final String birthday) {
        mUpdateUserInfoBtn.setEnabled(true);
        mUpdateUserInfoBtn.setBackgroundResource(R.drawable.letvloginsdk_btn_blue_selecter);
        mUpdateUserInfoBtn.setTextColor(getResources().getColor(R.color.letv_color_ffffff));
        GetResponseTask.getGetResponseTaskInstance().updateUserBirthday(mUid, birthday,
                new SimpleResponse<UpdateUserInfoBean>() {
                    @Override
                    public void onNetworkResponse(VolleyRequest<UpdateUserInfoBean> request, UpdateUserInfoBean result,
                                                  DataHull dataHull, NetworkResponseState responseState) {
                        // On success the chosen text is shown as is; every other state shows the
                        // server message from dataHull rather than the generic network toast.
                        switch (responseState) {
                            case SUCCESS:
                                LogInfo.log("updateBirthday success ");
                                mBirthdayTv.setText(birthday);
                                break;
                            default:
                                UITools.showToast(PersonalInfoActivity.this, dataHull.message);
                                break;
                        }
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A result code of 0 is Activity.RESULT_CANCELED, so a cancelled pick, capture or crop
        // does nothing and leaves any overlay untouched.
        if (resultCode == 0) {

        } else {
            mPersonalPaddingTv.setVisibility(View.GONE);
            // 3: picked from gallery, 4: taken with camera, 5: cropped
            if (requestCode == 3) {
                if (data != null) {
                    Uri uri = data.getData();
                    // The picked image goes to the popup's crop step, and the cropped image comes
                    // back under the crop request code.
                    mSelectHeadPicPopwindow.crop(uri);
                }
            } else if (requestCode == 4) {
                LogInfo.log("YDD 头像上传 拍照 =1= " + SelectHeadPicPopwindow.imageUri);
                Uri uri;
                // When the popup set no capture URI, the camera's thumbnail bitmap from the result
                // extras is saved to a file and that path is cropped instead.
                if (SelectHeadPicPopwindow.imageUri == null) {
                    Bundle bundle = data.getExtras();
                    if (bundle != null) {
                        Bitmap bitmap = (Bitmap) bundle.get("data");
                        String picPath = mSelectHeadPicPopwindow.savePic(bitmap);
                        uri = Uri.parse(picPath);
                        mSelectHeadPicPopwindow.crop(uri);
                    } else {
                        Toast.makeText(getApplicationContext(), "err****", Toast.LENGTH_LONG).show();
                    }

                } else {
                    uri = SelectHeadPicPopwindow.imageUri;
                    mSelectHeadPicPopwindow.crop(uri);
                }
            } else if (requestCode == 5) {
                if (data != null) {
                    if (data != null) {
                        // The crop result carries the bitmap in the "data" extra; it is saved to a
                        // file before upload because the upload task takes a file path.
                        bmap = (Bitmap) data.getParcelableExtra("data");
                        String picPath = mSelectHeadPicPopwindow.savePic(bmap);
                        LogInfo.log("YDD 头像上传  path == " + picPath);
                        // Receives the upload URL, the saved path and this activity as its
                        // UpdateHeadCallback, whose two methods below handle the outcome.
                        new UpdateHeadTask(LoginSdkApi.getInstance().getUploadHeadUrl(), picPath, this);
                    }
                }
            } else if (resultCode == 4096) {
                finish();
            }
        }
    }

    @Override
    public void onDismiss() {
        // Shared by every popup opened here, so closing any of them hides the overlay.
        mPersonalPaddingTv.setVisibility(View.GONE);
    }

    /**
     * Called only when mAreaBean is null, after the click handler has put the page into its
     * loading state.
     */
    private void getAreaData() {
        LetvRequest<AreaBean> request = new LetvRequest<AreaBean>(AreaBean.class);
        // NETWORK_ONLY skips any cache, and AreaParser turns the response into an AreaBean; add()
        // queues the request.
        request.setRequestType(RequestManner.NETWORK_ONLY)
                .setUrl(LoginSdkApi.getInstance().getAreaUrl()).setParser(new AreaParser())
                .setCallback(new SimpleResponse<AreaBean>() {
                    @Override
                    public void onNetworkResponse(VolleyRequest<AreaBean> request, AreaBean result, DataHull dataHull, NetworkResponseState responseState) {
                        LogInfo.log("YDD AreaParser NetworkResponseState== " + responseState);
                        // The loading layout is dismissed on every result.
                        mRootView.finish();
                        // A success state with a null result is treated as a failure, so the popup
                        // only ever opens with a non-null area tree.
                        if (responseState == NetworkResponseState.SUCCESS && result != null) {
                            mAreaBean = result;
                            areaPopwindow();
                        } else {
                            UITools.showToast(PersonalInfoActivity.this, R.string.net_no);
                        }
                    }

                }).add();
    }

    @Override
    public void updateHeadSuccess(int status, String url) {
        // Only status 1 reloads the avatar from the returned URL; other status values change
        // nothing on screen.
        if (status == 1) {
            LogInfo.log("YDD", "updateHeadSuccess status == " + status);
            ImageSDCardCacheHelper.getInstance().loadImage(url, new ImageDownloadCallBack() {
                @Override
                public void onImageDownload(Bitmap bitmap) {
                    if (bitmap != null) {
                        mCircleImageView.setImageBitmap(bitmap);
                    }
                }
            });
        }
    }

    @Override
    public void updateHeadFailure(String msg) {
        // A server message is shown when there is one; otherwise the generic avatar-upload failure
        // string is shown.
        if (!TextUtils.isEmpty(msg)) {
            UITools.showToast(this, msg);
        } else {
            UITools.showToast(this, getResources().getString(R.string.personalinfo_update_head_image_failure));
        }
    }

    /*
     * judge the setting Date
     * isDateBeforeToday
     */
    final boolean isDateBeforeToday(String[] datas) {
        // get current year, month and day
        Calendar cal = Calendar.getInstance();
        int currYear = cal.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so 1 is added to compare it with the 1-based month from
        // the picker string.
        int currMonth = cal.get(Calendar.MONTH) + 1;
        int currDay = cal.get(Calendar.DAY_OF_MONTH);

        // get the setting year, month and day
        int settingYear = Integer.parseInt(datas[0]);
        int settingMonth = Integer.parseInt(datas[1]);
        int settingDay = Integer.parseInt(datas[2]);

        // Compares year, then month, then day: if today is month 6, day 10 of year Y, then Y-6-10
        // gives true, Y-6-11 gives false, Y-5-30 gives true, and any year after Y gives false.
        if (settingYear < currYear) {
            return true;
        } else if (settingYear == currYear) {
            if (settingMonth < currMonth) {
                return true;
            } else if (settingMonth == currMonth) {
                if (settingDay <= currDay) {
                    return true;
                } else {
                    return false;
                }
            } else {
                return false;
            }
        }

        // Reached only when the chosen year is later than the current one.
        return false;
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // Only the first permission and its result are checked; if the camera was granted, the
        // photo flow resumes in the avatar popup, and a denial does nothing.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (permissions[0].equals(Manifest.permission.CAMERA))
                mSelectHeadPicPopwindow.takePhotoClick();
        } else if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_DENIED) {

        }

    }
}
