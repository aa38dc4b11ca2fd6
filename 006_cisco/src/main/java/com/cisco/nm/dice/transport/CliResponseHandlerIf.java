/*
 * Callback that consumes a CLI response given as an input stream.
 */
package com.cisco.nm.dice.transport;

import java.io.InputStream;

public interface CliResponseHandlerIf {

	public void accept(InputStream is) throws Exception;

}
