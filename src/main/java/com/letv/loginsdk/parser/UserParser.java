/*
 * Makes the protected UserBeanParser.parse callable publicly for a raw user response string.
 */
package com.letv.loginsdk.parser;

import com.letv.loginsdk.bean.UserBean;

import org.json.JSONException;

public class UserParser extends UserBeanParser {
    public UserBean parseUserBean(String result) throws JSONException {
        return parse(result);
    }
}
