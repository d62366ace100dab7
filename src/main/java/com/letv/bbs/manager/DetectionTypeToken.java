/*
 * Gson type token whose getType() reports DetectionBean, read from the extends clause's type
 * argument; it keeps the parser it was built with.
 */
package com.letv.bbs.manager;

import com.google.gson.reflect.TypeToken;
import com.letv.bbs.bean.DetectionBean;

class DetectionTypeToken extends TypeToken<DetectionBean> {
    final DetectionParser parser;

    DetectionTypeToken(DetectionParser paramDetectionParser) {
        this.parser = paramDetectionParser;
    }
}
