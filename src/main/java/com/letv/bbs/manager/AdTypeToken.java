/*
 * Gson type token whose getType() yields ADBean, fixed by the type argument in its extends clause.
 */
package com.letv.bbs.manager;

import com.google.gson.reflect.TypeToken;
import com.letv.bbs.bean.ADBean;

class AdTypeToken extends TypeToken<ADBean> {
    final AdParser parser;

    AdTypeToken(AdParser paramAdParser) {
        parser = paramAdParser;
    }
}
