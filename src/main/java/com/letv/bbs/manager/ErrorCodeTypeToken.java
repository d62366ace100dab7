/*
 * Gson type token that resolves to ErrorCodeBean through the type argument in its extends clause,
 * holding the parser that created it.
 */
package com.letv.bbs.manager;

import com.google.gson.reflect.TypeToken;
import com.letv.bbs.bean.ErrorCodeBean;

class ErrorCodeTypeToken extends TypeToken<ErrorCodeBean> {
    final ErrorCodeParser parser;

    ErrorCodeTypeToken(ErrorCodeParser paramErrorCodeParser) {
        this.parser = paramErrorCodeParser;
    }
}
