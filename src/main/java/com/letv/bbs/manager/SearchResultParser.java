/*
 * Supplies the SearchResultBean target type for the search request from a new
 * SearchResultTypeToken on each getType() call. parse passes the bean back untouched.
 */
package com.letv.bbs.manager;

import com.letv.bbs.bean.SearchResultBean;
import com.letv.bbs.utils.JsonParser;

import java.lang.reflect.Type;

class SearchResultParser implements JsonParser<SearchResultBean> {
    final SearchManager manager;

    SearchResultParser(SearchManager manager) {
        this.manager = manager;
    }

    @Override
    public Type getType() {
        return new SearchResultTypeToken(this).getType();
    }

    @Override
    public SearchResultBean parse(SearchResultBean bean) {
        return bean;
    }
}
