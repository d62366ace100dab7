/*
 * Captures RecommendGroup as a Gson generic type; RecommendCallBack uses its getType() to parse
 * recommendation replies.
 */
package com.letv.bbs.manager;

import com.google.gson.reflect.TypeToken;
import com.letv.bbs.bean.RecommendGroup;

class RecommendTypeToken extends TypeToken<RecommendGroup> {
    final RecommendCallBack manager;

    RecommendTypeToken(RecommendCallBack manager) {
        this.manager = manager;
    }
}
