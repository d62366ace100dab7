/*
 * Gson type token whose getType() is SearchResultBean, taken from its extends clause; it stores
 * the parser given.
 */
package com.letv.bbs.manager;

import com.google.gson.reflect.TypeToken;
import com.letv.bbs.bean.SearchResultBean;

class SearchResultTypeToken extends TypeToken<SearchResultBean> {
    final SearchResultParser parser;

    SearchResultTypeToken(SearchResultParser searchResultParser) {
        this.parser = searchResultParser;
    }
}
