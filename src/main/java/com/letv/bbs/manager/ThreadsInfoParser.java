/*
 * Supplies the ThreadsInfoBean type through ThreadsInfoTypeToken and returns the bean given to
 * parse unchanged. Both entrance callbacks pass it to JsonUtils.parse, and ThreadsManager builds a
 * new instance on each getThreadsInfoParser call.
 */
package com.letv.bbs.manager;

import com.letv.bbs.bean.ThreadsInfoBean;
import com.letv.bbs.utils.JsonParser;

import java.lang.reflect.Type;

class ThreadsInfoParser implements JsonParser<ThreadsInfoBean> {
    final ThreadsManager manager;
    ThreadsInfoParser(ThreadsManager threadsManager) {
        manager = threadsManager;
    }

    @Override
    public Type getType() {
        return new ThreadsInfoTypeToken(ThreadsInfoParser.this).getType();
    }

    @Override
    public ThreadsInfoBean parse(ThreadsInfoBean threadsInfoBean) {
        return threadsInfoBean;
    }
}
