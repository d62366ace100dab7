/*
 * Supplies the ad request with the ADBean target type through a new AdTypeToken on each getType()
 * call, and parse returns the bean unchanged.
 */
package com.letv.bbs.manager;

import com.letv.bbs.bean.ADBean;
import com.letv.bbs.utils.JsonParser;

import java.lang.reflect.Type;

class AdParser implements JsonParser<ADBean> {
    final ImageManager manager;

    AdParser(ImageManager paramImageManager) {
        manager = paramImageManager;
    }

    @Override
    public Type getType() {
        return new AdTypeToken(this).getType();
    }

    @Override
    public ADBean parse(ADBean bean) {
        return bean;
    }
}
