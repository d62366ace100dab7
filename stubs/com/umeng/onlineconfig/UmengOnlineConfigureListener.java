// Stand-in for Umeng online config: told when new online parameters arrive.
package com.umeng.onlineconfig;

import org.json.JSONObject;

public interface UmengOnlineConfigureListener {

    void onDataReceived(JSONObject json);
}
