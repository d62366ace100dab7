/*
 * Shows one shop's details: phone, address, opening hours and service tags. After the view is
 * created, its widgets are bound, and the id from the "uid" argument is requested through
 * HttpRequestFactory.showLepar. LeparShopInfoCallback then passes the response back into
 * showShopInfo, which fills the text views, installs the dial and address click listeners that
 * hold the loaded bean, and hands the service names to showServices to render as tags in a
 * FlowLayout.
 */
package com.letv.bbs.home;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.letv.bbs.R;
import com.letv.bbs.base.BaseFragment;
import com.letv.bbs.bean.LeparShowBean;
import com.letv.bbs.download.HttpRequestFactory;
import com.letv.bbs.manager.DetectionManager;
import com.letv.bbs.report.PageCode;
import com.letv.bbs.utils.DensityUtils;
import com.letv.bbs.utils.LemeLog;
import com.letv.bbs.widget.FlowLayout;
import com.letv.bbs.widget.FlowLayoutParams;
import com.letv.bbs.widget.TagTextView;

import java.util.ArrayList;
import java.util.List;

public class LeparShopInfoFragment extends BaseFragment {

    private static final String TAG = "LeparShopInfoFragment";

    /**
     * This is the context saved in onAttach; it builds the request manager and the tag views and
     * feeds every dip-to-pixel conversion.
     */
    private Context hostContext;

    /**
     * The field is package-visible so that DialClickListener can read the number shown at click
     * time.
     */
    TextView phoneView;
    private ImageView shopImage;
    private TextView addressView;
    private TextView saleTimeView;
    private FlowLayout tagLayout;

    private String shopId;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.hostContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is inflated with a null parent, so the container does not apply the layout
        // params from lepa_info's root element.
        return inflater.inflate(R.layout.lepa_info, null);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The views must be bound before the request goes out, because the response is written
        // straight into them.
        bindViews(view);
        loadShopFromArguments();
    }

    private void bindViews(View view) {
        phoneView = (TextView) view.findViewById(R.id.tv_lepa_tel);
        addressView = (TextView) view.findViewById(R.id.tv_lepa_address);
        saleTimeView = (TextView) view.findViewById(R.id.tv_lepa_shop_time);
        shopImage = (ImageView) view.findViewById(R.id.iv_lepa_address);
        tagLayout = (FlowLayout) view.findViewById(R.id.lepar_tags_group);

    }

    private void loadShopFromArguments() {
        // getString has no default here, so a missing uid gives null, and that null is passed on
        // to the request unchanged.
        shopId = getArguments().getString("uid");
        LemeLog.printD(TAG, "shopId: " + shopId);
        endPage(shopId);
    }

    void showShopInfo(LeparShowBean leparShowBean) {
        // A null bean or missing data leaves every view and listener untouched.
        if (leparShowBean == null || leparShowBean.data == null) return;
        phoneView.setText(leparShowBean.data.telephone);
        // No click listeners are set before data arrives, and each load replaces them with new
        // ones that hold the latest bean.
        phoneView.setOnClickListener(new DialClickListener(this));
        addressView.setText(leparShowBean.data.address);
        addressView.setOnClickListener(new AddressClickListener(this, leparShowBean));
        shopImage.setOnClickListener(new AddressImageClickListener(this, leparShowBean));
        // 营业时间
        if (!TextUtils.isEmpty(leparShowBean.data.saletime)) {
            saleTimeView.setText(getResources().getString(R.string.lepa_shop_time)
                    + " " + leparShowBean.data.saletime);
        }

        // 服务设施
        if (leparShowBean.data.service != null && leparShowBean.data.service.length > 0) {
            List<String> service = new ArrayList<>();
            for (int i = 0; i < leparShowBean.data.service.length; i++) {
                service.add(leparShowBean.data.service[i]);
            }
            showServices(service);
        }
    }

    private void showServices(List<String> services) {
        // The old tags are removed first, so a reload does not add duplicates.
        tagLayout.removeAllViews();
        if (services != null) {
            TagTextView[] textViews = new TagTextView[services.size()];
            // One params object is shared by all tags.
            FlowLayoutParams lp = new FlowLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // The right and bottom margins of 11.4 dp space the tags apart within a row and
            // between rows.
            lp.setMargins(0, 0, DensityUtils.dip2px(hostContext, 11.4F),
                    DensityUtils.dip2px(hostContext, 11.4F));
            for (int i = 0; i < services.size(); i++) {
                textViews[i] = new TagTextView(hostContext);
                // Each tag's index in the service list is stored as its view tag.
                textViews[i].setTag(i);
                textViews[i].setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13.7F);
                textViews[i].setText(services.get(i));
                textViews[i].setTextColor(getResources().getColor(R.color.black));
                // The padding is 15.4 dp left and right and 7.7 dp top and bottom, the same for
                // every tag.
                int hPadding = DensityUtils.dip2px(hostContext, 15.4F);
                int vPadding = DensityUtils.dip2px(hostContext, 7.7F);
                textViews[i].setPadding(hPadding, vPadding, hPadding, vPadding);
                textViews[i].setBackgroundResource(R.drawable.tag_drawable_item_selector);
                tagLayout.addView(textViews[i], lp);
            }
        }
    }

    @Override
    public void initView() {
        pageTracker = PageCode.LeparShopInfoFragment;
    }

    /**
     * Issues the shop-detail request for the given id, with a new callback bound to this fragment
     * on each call.
     */
    private void endPage(String shopId) {
        DetectionManager requestManager = DetectionManager.getInstance(hostContext);
        HttpRequestFactory.showLepar(hostContext,
                requestManager.request(LeparShowBean.class, new LeparShopInfoCallback(this)),
                shopId);
    }

    /**
     * This is the public way to request another id; it does not update the shopId field.
     */
    public void startPage(String shopId) {
        endPage(shopId);
    }
}
