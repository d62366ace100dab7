/*
 * Gives the focus-image request its FocusImages target type from a new FocusImagesTypeToken on
 * every getType() call. parse returns what it receives unchanged.
 */
package com.letv.bbs.manager;

import com.letv.bbs.bean.FocusImages;
import com.letv.bbs.utils.JsonParser;

import java.lang.reflect.Type;

class FocusImagesParser implements JsonParser<FocusImages> {
    final ImageManager manager;

    FocusImagesParser(ImageManager paramImageManager) {
        manager = paramImageManager;
    }

    @Override
    public Type getType() {
        return new FocusImagesTypeToken(this).getType();
    }

    @Override
    public FocusImages parse(FocusImages paramFocusImages) {
        return paramFocusImages;
    }
}
