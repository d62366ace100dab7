/*
 * TypeToken subclass whose getType supplies the SettingsBean type for JSON parsing.
 */
package com.letv.bbs;

import com.google.gson.reflect.TypeToken;
import com.letv.bbs.bean.SettingsBean;

class SettingsBeanToken extends TypeToken<SettingsBean> {
}
