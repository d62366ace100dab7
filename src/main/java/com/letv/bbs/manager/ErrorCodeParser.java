/*
 * Supplies the ErrorCodeBean target type for the error-code reply by building an
 * ErrorCodeTypeToken on each getType() call. parse returns the bean it is handed without
 * modification.
 */
package com.letv.bbs.manager;

import com.letv.bbs.bean.ErrorCodeBean;
import com.letv.bbs.utils.JsonParser;

import java.lang.reflect.Type;

class ErrorCodeParser implements JsonParser<ErrorCodeBean> {
    final ErrorCodeManager manager;

    ErrorCodeParser(ErrorCodeManager paramErrorCodeManager) {
        this.manager = paramErrorCodeManager;
    }

    @Override
    public Type getType() {
        return new ErrorCodeTypeToken(this).getType();
    }

    @Override
    public ErrorCodeBean parse(ErrorCodeBean errorCodeBean) {
        return errorCodeBean;
    }
}
