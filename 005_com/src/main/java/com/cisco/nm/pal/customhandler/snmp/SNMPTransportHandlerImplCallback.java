/*
 * Receives the outcome of an SNMPTransportHandlerImpl run: completion, or the HandlerException
 * that ended it.
 */
package com.cisco.nm.pal.customhandler.snmp;

import com.cisco.nm.pal.handler.HandlerException;

public interface SNMPTransportHandlerImplCallback
{
	public void snmpTransportHandlerImplComplete();
	
	public void snmpTransportHandlerImplException(HandlerException he);
}
