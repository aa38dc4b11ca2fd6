/*
 * Declares an SNMP handler that also reports whether it is in progress, its peer, session, command
 * and name, and accepts cancellation.
 */
package com.cisco.nm.lib.snmp.lib;

public interface SnmpProxyServiceIf extends SnmpHandlerIf
{

    public abstract boolean inProgress();

    public abstract SnmpPeer getPeer();

    public abstract SnmpSession getSession();

    public abstract int getCommand();

    public abstract String getName();

    public abstract void cancel(Object obj);
}
