/*
 * Parser for category replies: getType reports the CateGoriesBean type taken from a
 * CateGoriesTypeToken, and parse returns the decoded bean unchanged.
 */
package com.letv.bbs.manager;

import com.letv.bbs.bean.CateGoriesBean;
import com.letv.bbs.utils.JsonParser;

import java.lang.reflect.Type;

class CateGoriesCallback implements JsonParser<CateGoriesBean> {
    final CateGoriesManager manager;

    CateGoriesCallback(CateGoriesManager manager) {
        this.manager = manager;
    }

    @Override
    public Type getType() {
        return (new CateGoriesTypeToken(this)).getType();
    }

    @Override
    public CateGoriesBean parse(CateGoriesBean bean) {
        return bean;
    }
}
