package com.letv.bbs.manager;

import com.letv.bbs.bean.EntranceBean;
import com.letv.bbs.utils.JsonParser;

import java.lang.reflect.Type;

class EntranceParser implements JsonParser<EntranceBean> {
    final EntranceManager manager;

    EntranceParser(EntranceManager paramEntranceManager) {
        manager = paramEntranceManager;
    }

    @Override
    public Type getType() {
        return new EntranceTypeToken(this).getType();
    }

    @Override
    public EntranceBean parse(EntranceBean bean) {
        return bean;
    }
}
