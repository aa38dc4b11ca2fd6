/*
 * Carries the command, request id and SnmpParameters that a trap builder reads. The no-argument
 * constructor supplies defaults that the setters can replace.
 */
package com.cisco.nm.lib.snmp.lib.traps;

import com.cisco.nm.lib.snmp.lib.SnmpParameters;

public abstract class SnmpTrapParams {

	private int cmd;

	private int requestId;

	private SnmpParameters param;

	protected SnmpTrapParams() {
		// The defaults are the v1 trap command, request id 1, and parameters built from the string
		// "public".
		cmd = SnmpTrapConst.snmpCmdV1Trap;
		requestId = 1;
		param = new SnmpParameters("public");
	}

	protected SnmpTrapParams(int command, int reqId, SnmpParameters snmpParam) {
		cmd = command;
		requestId = reqId;
		param = snmpParam;
	}

	public int getCmd() {
		return cmd;
	}

	public void setCmd(int command) {
		cmd = command;
	}

	public int getReqid() {
		return requestId;
	}

	public void setReqid(int reqId) {
		requestId = reqId;
	}

	public SnmpParameters getParameters() {
		return param;
	}

	public void setParameters(SnmpParameters params) {
		param = params;
	}
};
