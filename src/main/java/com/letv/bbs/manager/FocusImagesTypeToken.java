/*
 * Gson type token whose getType() resolves to FocusImages from its extends clause; it keeps the
 * parser passed in.
 */
package com.letv.bbs.manager;

import com.google.gson.reflect.TypeToken;
import com.letv.bbs.bean.FocusImages;

class FocusImagesTypeToken extends TypeToken<FocusImages> {
    final FocusImagesParser parser;

    FocusImagesTypeToken(FocusImagesParser paramFocusImagesParser) {
        parser = paramFocusImagesParser;
    }
}
