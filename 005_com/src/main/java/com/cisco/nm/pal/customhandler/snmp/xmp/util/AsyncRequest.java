/*
 * Describes a request that can be started and reports its agent.
 */
package com.cisco.nm.pal.customhandler.snmp.xmp.util;

public interface AsyncRequest<A> {

	public boolean start();

	public boolean isSerialized();

	public A getAgentId();

}
