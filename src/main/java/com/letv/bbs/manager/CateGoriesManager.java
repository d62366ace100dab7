/*
 * Singleton that keeps the category list and hands out request callbacks for it, inheriting
 * DetectionManager's static context and reply handling. Before newCategoriesRequest runs, the
 * context must be set by getCategoriesInstance or DetectionManager.getInstance, because that
 * method dereferences it.
 */
package com.letv.bbs.manager;

import android.content.Context;

import com.letv.bbs.bean.CateGoriesBean;
import com.letv.bbs.net.ActionListener;
import com.letv.bbs.net.ApiRequestCallBack;
import com.letv.bbs.utils.JsonParser;

import java.util.ArrayList;
import java.util.List;

public class CateGoriesManager extends DetectionManager {

    private static CateGoriesManager instance = new CateGoriesManager();

    private List<CateGoriesBean.CateGories> categories = new ArrayList<>();

    private CateGoriesManager() {
    }

    public static CateGoriesManager getCategoriesInstance(Context context) {
        // This writes DetectionManager's single static field, so every manager sees the latest
        // context.
        CateGoriesManager.context = context;
        return instance;
    }

    void setCategories(List<CateGoriesBean.CateGories> categories) {
        // Contents are replaced in place; getCategories returns this same list, so callers see
        // updates, and a null argument throws after the list is already cleared.
        this.categories.clear();
        this.categories.addAll(categories);
    }

    public List<CateGoriesBean.CateGories> getCategories() {
        return this.categories;
    }

    ActionListener listener;

    public void setListener(ActionListener listener) {
        this.listener = listener;
    }

    final JsonParser<CateGoriesBean> createCategoriesCallback() {
        return new CateGoriesCallback(this);
    }

    public ApiRequestCallBack<String> newCategoriesRequest() {
        return new CateGoriesListCallBack(this, context.getApplicationContext(), "CateGoriesListCallBack");
    }

    private static final String TAG = "CateGoriesManager";
}
