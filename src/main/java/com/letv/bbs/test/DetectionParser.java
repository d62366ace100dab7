/*
 * Gives JSON parsing the DetectionBean target type through DetectionBeanType, and returns the
 * parsed bean unchanged, so parsing adds no post-processing step.
 */
package com.letv.bbs.test;

import com.letv.bbs.bean.DetectionBean;
import com.letv.bbs.utils.JsonParser;

import java.lang.reflect.Type;

class DetectionParser implements JsonParser<DetectionBean> {
    final WelcomeActivity2 activity;

    DetectionParser(WelcomeActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public Type getType() {
        return new DetectionBeanType(this).getType();
    }

    @Override
    public DetectionBean parse(DetectionBean info) {
        // Identity step: the bean built from the JSON is itself the result.
        return info;
    }
}
