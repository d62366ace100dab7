/*
 * Gson TypeToken subclass whose generic argument gives PushMessage as the type onMessage parses
 * into.
 */
package com.letv.bbs.pushlib;

import com.google.gson.reflect.TypeToken;

class PushMessageTypeToken extends TypeToken<PushMessage> {
    final LetvPushIntentService service;

    PushMessageTypeToken(LetvPushIntentService letvPushIntentService) {
        this.service = letvPushIntentService;
    }
}
