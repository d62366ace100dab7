/*
 * Shows a list of country calling codes grouped under continent headings, and returns the country
 * the user taps to the activity that opened it. A caller starts it through lunch, which stores the
 * currently selected flag image URL in a static field that the adapter reads to highlight that
 * country. onCreate builds the page and then requests the list. Each cached or network response is
 * handed to getCountryInfo, which installs a fresh adapter and the click handler. Tapping a
 * country row puts its image URL and area id into the result and finishes; tapping a continent
 * heading does nothing.
 */
package com.letv.loginsdk.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.letv.loginsdk.R;
import com.letv.loginsdk.bean.CountryAreaBeanList;
import com.letv.loginsdk.bean.CountryAreaBeanList.CountryAreaBean;
import com.letv.loginsdk.bean.DataHull;
import com.letv.loginsdk.constant.LoginConstant;
import com.letv.loginsdk.network.task.GetResponseTask;
import com.letv.loginsdk.network.volley.VolleyRequest;
import com.letv.loginsdk.network.volley.VolleyResponse;
import com.letv.loginsdk.network.volley.toolbox.SimpleResponse;
import com.letv.loginsdk.utils.ImageSDCardCacheHelper;
import com.letv.loginsdk.utils.LogInfo;
import com.letv.loginsdk.utils.UITools;
import com.letv.loginsdk.view.PublicLoadLayout;

import java.util.ArrayList;

/**
 * 选择国家区号的页面
 */
public class ChooseCountryAreaActivity extends Activity {

    /**
     * mRootView 根视图
     */
    PublicLoadLayout mRootView;

    // 列表数据
    ArrayList<CountryAreaBean> totallList = new ArrayList<>();

    /**
     * 当前选中国家的图片链接
     */
    static String mCountryImageURL;

    /**
     * 列表控件
     */
    private ListView mListView;

    /**
     * Created anew on every successful response in getCountryInfo, so it is null until the first
     * data arrives.
     */
    private CountryAreaAdapter mCountryAreaAdapter;
    // 关闭按钮
    private ImageView mCloseImageView;

    /**
     * 启动当前activity
     */
    public static void lunch(Activity activity, String imageURL) {
        // Stored statically before the activity starts because the adapter reads it to decide
        // which row to highlight. It keeps its value across later launches until lunch is called
        // again.
        mCountryImageURL = imageURL;
        Intent intent = new Intent(activity, ChooseCountryAreaActivity.class);
        // Request code 0; the result comes back with CHOOSECOUNTRYAREASUCCESS, so callers should
        // check that code and not RESULT_OK.
        activity.startActivityForResult(intent, 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Wraps the layout in a PublicLoadLayout so a loading state can be shown around the data
        // request and then cleared.
        mRootView = PublicLoadLayout.createPage(this, R.layout.choose_country_area_activity);
        setContentView(mRootView);
        initView();
        // Runs after initView because the response handlers set the adapter on mListView, which
        // must already have been looked up.
        initCountryCityData();
    }

    private void initView() {
        mListView = (ListView) findViewById(R.id.MessageLoginActivity_listView);
        mCloseImageView = (ImageView) findViewById(R.id.imageView_choosecountryActivity_Close);
        mCloseImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

    }

    /**
     * 加载国家区号的数据
     */

    private void initCountryCityData() {
        // The loading state stays up until either response callback calls mRootView.finish().
        mRootView.loading(false);
        GetResponseTask.getGetResponseTaskInstance().getCountryAreaTask(
                new SimpleResponse<CountryAreaBeanList>() {
                    // A cached list may arrive before the network one. Each non-null list rebuilds
                    // the adapter, so the later response replaces the earlier rows.
                    @Override
                    public void onCacheResponse(VolleyRequest<CountryAreaBeanList> request, CountryAreaBeanList countryAreaBeanList, DataHull dataHull, VolleyResponse.CacheResponseState state) {
                        mRootView.finish();
                        if (countryAreaBeanList != null) {
                            getCountryInfo(countryAreaBeanList);
                        }
                    }

                    @Override
                    public void onNetworkResponse(VolleyRequest<CountryAreaBeanList> request, CountryAreaBeanList countryAreaBeanList, DataHull dataHull, VolleyResponse.NetworkResponseState state) {
                        mRootView.finish();
                        // Any state other than SUCCESS only shows the no-network toast and leaves
                        // the current list, such as cached rows, on screen.
                        if (state==VolleyResponse.NetworkResponseState.SUCCESS) {
                            if (countryAreaBeanList != null) {
                                getCountryInfo(countryAreaBeanList);

                            }
                        } else {
                            UITools.showToast(ChooseCountryAreaActivity.this, R.string.net_no);
                        }

                    }
                });
    }


    /**
     * 成功获取国家区号数据源
     */
    final void getCountryInfo(
            CountryAreaBeanList mCountryAreaBeanList) {
        // The same list object backs both the adapter and the click handler, so the positions they
        // see always match.
        totallList = mCountryAreaBeanList.getCountryAreaBeanList();
        mCountryAreaAdapter = new CountryAreaAdapter(
                ChooseCountryAreaActivity.this, totallList);
        mListView.setAdapter(mCountryAreaAdapter);
        mListView
                .setOnItemClickListener(new AdapterView.OnItemClickListener() {

                    @Override
                    public void onItemClick(AdapterView<?> parent, View view,
                                            int position, long id) {
                        // Positions map straight to totallList, since this is the list the adapter
                        // was built from.
                        CountryAreaBean mCountryAreaBean = totallList
                                .get(position);
                        // 如果所属洲际为空，表示当前条目为国家，否则为洲际标题
                        if (TextUtils.isEmpty(mCountryAreaBean
                                .getCountryBelongContinent())) {
                            view.setEnabled(true);
                        } else {
                            // Disabling the tapped heading view and returning leaves the activity
                            // open with no result set.
                            view.setEnabled(false);
                            return;
                        }
                        LogInfo.log("YDD", "国家图片链接"
                                + mCountryAreaBean.getCountryAreaImage());
                        String mCountryImageURL = mCountryAreaBean
                                .getCountryAreaImage();
                        String mCountryAreaCode = mCountryAreaBean
                                .getCountryAreaId();
                        // Reuses the intent that started this activity as the result carrier, so
                        // the caller gets back its own extras plus IMAGEDATA and COUNTRYCODE.
                        Intent intent = getIntent();
                        Bundle extras = new Bundle();
                        extras.putString(
                                "IMAGEDATA",
                                mCountryImageURL);
                        extras.putString(
                                "COUNTRYCODE",
                                mCountryAreaCode);
                        intent.putExtras(extras);
                        // CHOOSECOUNTRYAREASUCCESS is used as the result code instead of
                        // RESULT_OK, and the image URL and area id are the only values added.
                        ChooseCountryAreaActivity.this.setResult(
                                LoginConstant.CHOOSECOUNTRYAREASUCCESS, intent);
                        ChooseCountryAreaActivity.this.finish();
                    }
                });
    }

    /**
     * 国家区号的适配器
     */
    static class CountryAreaAdapter extends BaseAdapter {
        /**
         * Kept so that colour resources can be resolved when binding country rows.
         */
        private Context mContext = null;
        // 存放数据的列表
        private ArrayList<CountryAreaBean> list = null;
        // 布局解析器
        private LayoutInflater inflater = null;

        public CountryAreaAdapter(Context mContext,
                                  ArrayList<CountryAreaBean> list) {
            super();
            this.mContext = mContext;
            this.list = list;
            inflater = (LayoutInflater) mContext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Must equal the number of distinct values getItemViewType returns (0 and 1). This lets
         * the ListView recycle a heading view only into a heading row and a country view only into
         * a country row.
         */
        @Override
        public int getViewTypeCount() {
            return 2;
        }

        /**
         * Follows the holder pattern. For a fresh view it inflates the layout for the row type and
         * stores a holder in the tag; for a recycled view it reads that holder back. It then binds
         * the data for that type. Afterwards only the holder that matches viewType is non-null.
         */
        @Override
        public View getView(int position, View view, ViewGroup parent) {
            ViewHolder1 mCountryViewHolder;

            ViewHolder0 mContinentViewHolder = null;
            mCountryViewHolder = null;
            // 根据当前的索引来获取当前的类型
            int viewType = getItemViewType(position);
            // 加载数据
            if (view == null) {
                switch (viewType) {
                    case 0:
                        // 加载洲际列表
                        view = inflater.inflate(
                                R.layout.choose_continent_area_item, parent, false);
                        mContinentViewHolder = new ViewHolder0();
                        mContinentViewHolder.mContinentText = (TextView) view
                                .findViewById(R.id.continent_textView);
                        view.setTag(mContinentViewHolder);
                        break;
                    case 1:
                        // 加载国家列表
                        view = inflater.inflate(R.layout.choose_country_area_item,
                                parent, false);
                        mCountryViewHolder = new ViewHolder1();
                        mCountryViewHolder.mCountryImageView = (ImageView) view
                                .findViewById(R.id.country_imageView);
                        mCountryViewHolder.mCountryNameText = (TextView) view
                                .findViewById(R.id.country_name_textView);
                        mCountryViewHolder.mCountryCodeText = (TextView) view
                                .findViewById(R.id.country_code_textView);
                        view.setTag(mCountryViewHolder);
                        break;

                    default:
                        break;
                }
            } else {
                // The cast holds because the ListView passes back only a view that came from a row
                // of the same view type.
                switch (viewType) {
                    case 0:
                        mContinentViewHolder = (ViewHolder0) view.getTag();
                        break;
                    case 1:
                        mCountryViewHolder = (ViewHolder1) view.getTag();
                        break;
                    default:
                        break;
                }
            }
            //根据当前的类型来设置当前的数据
            switch (viewType) {
                case 0:
                    mContinentViewHolder.mContinentText.setText(list.get(position)
                            .getCountryBelongContinent());
                    break;
                case 1:
                    // 如果当前国家的图片链接与已选中的图片链接相同，则高亮显示，否则为灰色
                    if (ChooseCountryAreaActivity.mCountryImageURL != null
                            && ChooseCountryAreaActivity.mCountryImageURL.equals(list
                            .get(position).getCountryAreaImage())) {
                        // Both branches set the text colours and the background, because a
                        // recycled row otherwise keeps the colours given to its previous row.
                        mCountryViewHolder.mCountryNameText.setTextColor(mContext
                                .getResources().getColor(R.color.letv_color_333333));
                        mCountryViewHolder.mCountryCodeText.setTextColor(mContext
                                .getResources().getColor(R.color.letv_color_333333));
                        view.setBackgroundColor(mContext.getResources().getColor(
                                R.color.login_color_F3F3F3));
                    } else {
                        mCountryViewHolder.mCountryNameText.setTextColor(mContext
                                .getResources().getColor(R.color.letv_color_999999));
                        mCountryViewHolder.mCountryCodeText.setTextColor(mContext
                                .getResources().getColor(R.color.letv_color_999999));
                        view.setBackgroundColor(mContext.getResources().getColor(
                                R.color.letv_color_fffafafa));
                    }
                    // Captured in a final local so the download callback can set this row's image
                    // when the bitmap arrives later. A null bitmap leaves the current image
                    // unchanged.
                    final ImageView countryImageView = mCountryViewHolder.mCountryImageView;
                    //使用共用类异步加载图片
                    ImageSDCardCacheHelper.getInstance().loadImage(list.get(position).getCountryAreaImage(), new ImageSDCardCacheHelper.ImageDownloadCallBack() {

                        @Override
                        public void onImageDownload(Bitmap bitmap) {
                            if (bitmap != null) {
                                countryImageView.setImageBitmap(bitmap);
                            }
                        }
                    });
                    mCountryViewHolder.mCountryNameText.setText(list.get(position)
                            .getCountryAreaName());
                    // Drops the first two characters of the area id, so an id of "0086" would
                    // display as "+86".
                    mCountryViewHolder.mCountryCodeText.setText("+"
                            + list.get(position).getCountryAreaId()
                            .substring(2));
                    break;

                default:
                    break;
            }
            return view;
        }

        /**
         * @功能描述 : 获取当前的type
         */
        @Override
        public int getItemViewType(int position) {
            // 洲际类型
            if (!TextUtils.isEmpty(list.get(position).getCountryBelongContinent())) {
                // A row with a non-empty continent name is a heading (type 0); every other row is
                // a country (type 1). This matches the check in onItemClick.
                return 0;
            }
            // 国家类型
            return 1;
        }
    }

    static class ViewHolder0 {
        TextView mContinentText;// 洲际列表的name的文本控件
    }

    /**
     * Caches the flag, name and code views of a country row so getView avoids repeated
     * findViewById calls on recycled rows.
     */
    static class ViewHolder1 {
        ImageView mCountryImageView;// 国家区号的图片控件
        TextView mCountryNameText;// 国家区号的name的文本控件
        TextView mCountryCodeText;// 国家区号的区号的文本控件
    }
}
