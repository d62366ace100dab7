/*
 * Eagerly created singleton holding the latest hot words and search result. Each is produced by
 * its own callback and announced through its own ActionListener. Unlike the list managers, it
 * keeps the received objects by reference instead of copying elements into a list it owns, and
 * both stay null until their first successful reply. The callback factories read the static
 * context inherited from DetectionManager, so getInstance must first receive a non-null Context.
 */
package com.letv.bbs.manager;

import android.content.Context;

import com.letv.bbs.bean.HotWordsBean;
import com.letv.bbs.bean.SearchResultBean;
import com.letv.bbs.net.ActionListener;
import com.letv.bbs.net.ApiRequestCallBack;
import com.letv.bbs.utils.JsonParser;

import java.util.List;

public class SearchManager extends DetectionManager {
    private static final String TAG = "LESearchManager";
    private static SearchManager INSTANCE = new SearchManager();
    ActionListener hotWordsListener;
    private HotWordsBean hotWords;
    ActionListener searchDataListener;
    private SearchResultBean.SearchData searchData;

    private SearchManager() {
    }

    public static SearchManager getInstance(Context paramContext) {
        // Overwrites the context shared with the other DetectionManager subclasses on every call.
        context = paramContext;
        return INSTANCE;
    }

    /*
    * 接收热词变化
    * */
    void setHotWords(HotWordsBean paramHotwords) {
        hotWords = paramHotwords;
    }

    void setSearchData(SearchResultBean.SearchData paramSearchData) {
        searchData = paramSearchData;
    }

    public List<String> getHotWords() {
        // Returns null before any hot-word reply has been stored, otherwise the data list of the
        // stored bean itself.
        List localList;
        if (hotWords == null)
            localList = null;
        else
            localList = hotWords.data;
        return localList;
    }

    /*
    * 获取搜索数据
    * */
    public SearchResultBean.SearchData getSearchData() {
        return searchData;
    }

    /*
    * 接收到热词变化监测
    * */
    public void setHotWordsListener(ActionListener actionListener) {
        hotWordsListener = actionListener;
    }

    /*
    * 接收搜索数据变化监测
    * */
    public void setSearchDataListener(ActionListener actionListener) {
        searchDataListener = actionListener;
    }

    /*
    * 针对热词回调
    * */
    public ApiRequestCallBack<String> createHotWordsCallback() {
        return new HotWordsCallback(this, context.getApplicationContext(), "HotWordListCallBack");
    }

    /*
    * 创建搜索数据解析
    * */
    final JsonParser<SearchResultBean> createSearchDataParser() {
        return new SearchResultParser(this);
    }

    /*
    * 创建搜索回调
    * */
    public ApiRequestCallBack<String> createSearchDataCallback() {
        return new SearchDataCallback(this, context.getApplicationContext(), "SearchDataListCallBack");
    }
}
