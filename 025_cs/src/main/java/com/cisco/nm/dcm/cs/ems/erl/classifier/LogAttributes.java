/*
 * Log-specific attributes that add source and destination IP, ports and protocol. When classify
 * sees a LOG category object of this type, it copies these into the LogMsg; otherwise it passes
 * null addresses and zero ports.
 */
package com.cisco.nm.dcm.cs.ems.erl.classifier;

import com.cisco.nm.dcm.cs.sysapi.ems.InfEventMsg;
import com.cisco.nm.dcm.cs.sysapi.ems.InfMsgBase;

public class LogAttributes extends EventAttributes {
	private String srcIp;
	private int srcPort;
	private String dstIp;
	private int dstPort;
	private String protocol;
	
	/**
	 * Ports stay 0 and the addresses and protocol stay null until their setters are called.
	 */
	public LogAttributes(String identifier, InfMsgBase.Category category, InfEventMsg.Severity severity, String source, String subject, String detail) {
		super(identifier, category, severity, source, subject, detail);
	}
	
	public void setSrcIp(String srcIp) {
		this.srcIp = srcIp;
	}

	public String getSrcIp() {
		return srcIp;
	}
	
	public void setSrcPort(int port) {
		this.srcPort = port;
	}
	
	public int getSrcPort() {
		return srcPort;
	}
	
	public void setDstIp(String dstIp) {
		this.dstIp = dstIp;
	}

	public String getDstIp() {
		return dstIp;
	}
	
	public void setDstPort(int port) {
		this.dstPort = port;
	}
	
	public int getDstPort() {
		return dstPort;
	}

	public void setProtocol(String protocol) {
		this.protocol = protocol;
	}
	
	public String getProtocol() {
		return protocol;
	}
}
