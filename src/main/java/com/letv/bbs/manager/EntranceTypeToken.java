package com.letv.bbs.manager;

import com.google.gson.reflect.TypeToken;
import com.letv.bbs.bean.EntranceBean;

class EntranceTypeToken extends TypeToken<EntranceBean> {
    final EntranceParser parser;

    EntranceTypeToken(EntranceParser paramEntranceParser) {
        parser = paramEntranceParser;
    }
}
