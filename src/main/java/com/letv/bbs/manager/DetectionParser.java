/*
 * Gives DetectionManager's JSON step the DetectionBean type through a DetectionTypeToken built on
 * each getType() call, and parse returns the deserialized bean as it came in.
 */
package com.letv.bbs.manager;

import com.letv.bbs.bean.DetectionBean;
import com.letv.bbs.utils.JsonParser;

import java.lang.reflect.Type;

class DetectionParser implements JsonParser<DetectionBean> {
    final DetectionManager manager;

    DetectionParser(DetectionManager manager) {
        this.manager = manager;
    }

    @Override
    public Type getType() {
        return new DetectionTypeToken(this).getType();
    }

    @Override
    public DetectionBean parse(DetectionBean bean) {
        return bean;
    }
}
