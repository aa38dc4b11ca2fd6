/*
 * Empty marker interface that declares no methods for implementers.
 */
package com.cisco.nm.pal.cli.transport.ssh2;

public interface ProxyData {

}
