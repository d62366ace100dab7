/*
 * Wraps one command type and its data map in a CmdBody, makes it the only element of a list, and
 * builds a CmdData from that list and the caller's extra object.
 */
package com.ixdeto.sdk.player.manager.util;

import com.ixdeto.sdk.core.common.request.cmd.bean.CmdBody;
import com.ixdeto.sdk.core.common.request.cmd.bean.CmdData;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Description:放置一些常用的方法
 */

public class Util {

    public static CmdData getCmdData(Map data, Object any, String cmdType) {
        CmdBody configCmdBody = new CmdBody();
        configCmdBody.cmd = cmdType;
        configCmdBody.data = data;
        List<CmdBody> configCmdBodies = new ArrayList<>();
        configCmdBodies.add(configCmdBody);
        // The list always holds exactly one body, so sending several commands needs a CmdData
        // built elsewhere.
        CmdData cmdData = new CmdData(configCmdBodies, any);
        return cmdData;
    }
}
