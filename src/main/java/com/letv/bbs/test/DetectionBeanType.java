/*
 * Subclasses Gson's TypeToken so that getType yields the DetectionBean type for JSON parsing.
 */
package com.letv.bbs.test;

import com.google.gson.reflect.TypeToken;
import com.letv.bbs.bean.DetectionBean;

class DetectionBeanType extends TypeToken<DetectionBean> {
    final DetectionParser parser;

    DetectionBeanType(DetectionParser parser) {
        this.parser = parser;
    }
}
