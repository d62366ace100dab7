/*
 * Edits a Lepai shop's name and address. onCreate loads the profile of the intent's "uid" with
 * showLepar, and LepaShowCallback fills the screen. Both the back button and the rank button save
 * the two text fields with editLepar. Back does so only when changedFlag is set and then goes on
 * through EssentialFinishCallback; otherwise back just closes. The rank button always saves, and
 * SaveResultCallback handles its reply. The service grid's taps go to ServiceItemClickListener.
 */
package com.letv.bbs.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.letv.bbs.R;
import com.letv.bbs.adapter.EssentialInformationAdapter;
import com.letv.bbs.base.BasePageReportActivity;
import com.letv.bbs.bean.CommonBean;
import com.letv.bbs.bean.LeparShowBean;
import com.letv.bbs.download.HttpRequestFactory;
import com.letv.bbs.manager.DetectionManager;
import com.letv.bbs.ui.EssentialInfoDialog;
import com.letv.bbs.utils.PreferencesUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 乐拍商家基本资料: the shop's name, address, opening time and services of the user "uid"; the name
 * goes back to SetUpActivity under "lepa" once saved.
 */
public class EssentialInformationActivity extends BasePageReportActivity implements View.OnClickListener {

    DetectionManager accountStore;
    PreferencesUtil sessionStore;
    LeparShowBean.LeparShow profile;
    EssentialInformationAdapter infoAdapter;
    EssentialInfoDialog pickerDialog;
    TextView titleView;
    EditText nameInput;
    EditText addressInput;
    String savedAddress;
    String savedExtra;
    String savedName;
    /**
     * Decides whether pressing back saves before leaving or just closes.
     */
    boolean changedFlag;
    /**
     * Services chosen in the grid, kept for the listeners and callbacks that share this activity.
     */
    List<String> selectedItems = new ArrayList<>();

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        currentActivity = this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_essential_information);
        // appContext is the base class's field and is set here before any request uses it.
        appContext = getApplicationContext();
        accountStore = DetectionManager.getInstance(this);
        sessionStore = PreferencesUtil.getInstance(this);
        nameInput = (EditText) findViewById(R.id.et_name);
        addressInput = (EditText) findViewById(R.id.et_address);
        titleView = (TextView) findViewById(R.id.tv_sale_time);
        GridView serviceGrid = (GridView) findViewById(R.id.gridview);
        infoAdapter = new EssentialInformationAdapter(this);
        serviceGrid.setAdapter(infoAdapter);
        serviceGrid.setOnItemClickListener(new ServiceItemClickListener(this));
        findViewById(R.id.back).setOnClickListener(this);
        findViewById(R.id.rank).setOnClickListener(this);
        HttpRequestFactory.showLepar(this, accountStore.request(LeparShowBean.class, new LepaShowCallback(this)),
                getIntent().getStringExtra("uid"));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back) {
            if (changedFlag) {
                // Only the name and address are sent; the last two arguments of editLepar go as
                // empty strings.
                HttpRequestFactory.editLepar(this, accountStore.request(CommonBean.class, new EssentialFinishCallback(this)),
                        nameInput.getText().toString(), addressInput.getText().toString(), "", "");
            } else {
                finish();
            }
        } else if (v.getId() == R.id.rank) {
            // Saves the same two fields as back does, but the reply goes to SaveResultCallback and
            // the screen is not closed here.
            HttpRequestFactory.editLepar(this, accountStore.request(CommonBean.class, new SaveResultCallback(this)),
                    nameInput.getText().toString(), addressInput.getText().toString(), "", "");
        }
    }
}
