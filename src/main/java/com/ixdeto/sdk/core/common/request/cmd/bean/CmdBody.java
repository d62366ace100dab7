/*
 * Holds one command: its name and a map of string parameters.
 */
package com.ixdeto.sdk.core.common.request.cmd.bean;

import java.util.Map;

public class CmdBody {

	public String cmd;
	public Map<String, String> data;
}
