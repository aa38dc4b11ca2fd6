/*
 * Callback reporting whether user authentication succeeded, or failed with a cause.
 */
package com.cisco.nm.pal.cli.transport.ssh2;

import java.io.IOException;

public interface ConnectionAuthenticatedCallback {
	public void connectionAuthenticated() throws IOException;
	public void connectionAuthenticationFailure(Throwable th) throws IOException;
}
