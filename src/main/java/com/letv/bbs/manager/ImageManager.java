/*
 * Eagerly created singleton that keeps two independent lists, focus images and ads. Each list is
 * refreshed by its own callback and reported to its own ActionListener. FocusImageCallback and
 * AdCallback call the package-private replace methods and read focusListener or adListener
 * directly. Each getter returns the list object itself, and replacements clear and refill that
 * same object, so a list obtained earlier reflects later updates.
 */
package com.letv.bbs.manager;

import android.content.Context;

import com.letv.bbs.bean.ADBean;
import com.letv.bbs.bean.FocusImages;
import com.letv.bbs.net.ActionListener;
import com.letv.bbs.net.ApiRequestCallBack;
import com.letv.bbs.utils.JsonParser;

import java.util.ArrayList;
import java.util.List;

/*
 * Description:页面焦点图与广告图管理类
 * */
public class ImageManager extends DetectionManager {
    private static final String TAG = "ImageManager";
    private static ImageManager INSTANCE = new ImageManager();
    private List<ADBean.AD> ads = new ArrayList();
    ActionListener adListener;
    ActionListener focusListener;
    private List<FocusImages.FocusImage> focusImages = new ArrayList();

    private ImageManager() {
    }

    /*
    * 保存上下文并返回单例
    * */
    public static ImageManager getInstance(Context paramContext) {
        // context is the static field inherited from DetectionManager, so this call also changes
        // the context used by the other managers' callback factories. It must be non-null before
        // createFocusCallback or createAdCallback runs.
        context = paramContext;
        return INSTANCE;
    }

    void replaceFocusImages(List<FocusImages.FocusImage> paramList) {
        focusImages.clear();
        focusImages.addAll(paramList);
    }

    /*
    * 设置广告图片
    * */
    void replaceAds(List<ADBean.AD> paramList) {
        ads.clear();
        // paramList must not be null, since ArrayList.addAll throws on null; AdCallback only calls
        // this after checking data.
        ads.addAll(paramList);
    }

    /*
    * 获取焦点图列表
    * */
    public List<FocusImages.FocusImage> getFocusImages() {
        return focusImages;
    }

    public List<ADBean.AD> getAds() {
        return ads;
    }

    /*
    * 设置焦点图请求结果监听器
    * */
    public void setFocusListener(ActionListener paramActionListener) {
        focusListener = paramActionListener;
    }

    /*
    * 设置广告图请求结果监听器
    * */
    public void setAdListener(ActionListener paramActionListener) {
        adListener = paramActionListener;
    }

    /*
    * 创建焦点解析类
    * */
    final JsonParser<FocusImages> createFocusParser() {
        return new FocusImagesParser(this);
    }

    /*
    * 创建广告解析类
    * */
    final JsonParser<ADBean> createAdParser() {
        return new AdParser(this);
    }

    /**
     * 创建焦点回调类
     * 对焦点列表进行赋值，通知焦点列表更新
     */
    public ApiRequestCallBack<String> createFocusCallback() {
        return new FocusImageCallback(this, context.getApplicationContext(), "FocusImageListCallBack");
    }

    /**
     * 创建广告回调类
     * 对广告列表进行赋值
     */
    public ApiRequestCallBack<String> createAdCallback() {
        return new AdCallback(this, context.getApplicationContext(), "ADImageListCallBack");
    }
}
