/*
 * Pairs a command list with a header object; Gson serializes both private fields into the POST
 * body.
 */
package com.ixdeto.sdk.core.common.request.cmd.bean;

import java.util.List;

public class CmdData {

	private List<CmdBody> commands;
	private Object header;

	public CmdData(List<CmdBody> commands, Object header) {
		this.commands = commands;
		this.header = header;
	}
}
