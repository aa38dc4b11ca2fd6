/*
 * Lets SOCKS connection code report its outcome: plain success, or failure with a CliException.
 */
package com.cisco.nm.pal.cli.transport.socks;

import com.cisco.nm.pal.cli.CliException;

public interface SocksProtocolConnectionCallback {
    public void socksConnectionSuccess();
    public void socksConnectionFailure( CliException ex );
}
