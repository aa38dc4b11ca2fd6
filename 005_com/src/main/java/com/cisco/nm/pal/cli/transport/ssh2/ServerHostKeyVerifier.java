/*
 * Callback deciding whether to accept the server host key for a hostname.
 */
package com.cisco.nm.pal.cli.transport.ssh2;

public interface ServerHostKeyVerifier {
	public boolean verifyServerHostKey (String hostname, byte[] serverHostKey) throws Exception;
}
