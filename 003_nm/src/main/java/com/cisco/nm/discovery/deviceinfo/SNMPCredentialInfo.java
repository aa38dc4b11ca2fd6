/*
 * Abstract base that holds the SNMP timeout and retry count shared by credential subclasses; the
 * setters store any value without checks. Both fields are protected, so subclasses may also set
 * them directly.
 */
package com.cisco.nm.discovery.deviceinfo;

import java.io.Serializable;

/**
 * The Abstract class for generic SNMP credential information.
 */
public abstract class SNMPCredentialInfo implements CredentialInfo, Serializable {
	protected int _timeout;
	protected int _retry;
	
	/**
	 * Defaults to a timeout of 5 and 3 retries.
	 */
	protected SNMPCredentialInfo () {
		_timeout = 5;
		_retry = 3;
	}
	
	protected SNMPCredentialInfo (int timeout, int retry) {
		_timeout = timeout;
		_retry = retry;
	}
	
	public int getTimeout () {
		return _timeout;
	}
	
	public int getRetry () {
		return _retry;
	}
	
	public void setTimeout (int timeout) {
		_timeout = timeout;
	}
	
	public void setRetry (int retry) {
		_retry = retry;
	}
}
