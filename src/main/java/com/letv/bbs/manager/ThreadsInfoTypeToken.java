/*
 * Gson TypeToken subclass capturing ThreadsInfoBean, returned by ThreadsInfoParser.getType to both
 * entrance list callbacks.
 */
package com.letv.bbs.manager;

import com.google.gson.reflect.TypeToken;
import com.letv.bbs.bean.ThreadsInfoBean;

class ThreadsInfoTypeToken extends TypeToken<ThreadsInfoBean> {
    final ThreadsInfoParser parser;
    ThreadsInfoTypeToken(ThreadsInfoParser threadsInfoParser) {
        parser = threadsInfoParser;
    }
}
