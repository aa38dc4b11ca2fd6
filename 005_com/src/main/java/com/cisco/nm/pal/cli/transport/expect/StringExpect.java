/*
 * Contract for text matchers given the full output, a smaller window and that window's offset.
 */
package com.cisco.nm.pal.cli.transport.expect;

import com.cisco.nm.pal.cli.session.CliSessionDescription;

public interface StringExpect {
	public StringExpectResult attemptMatch(CliSessionDescription cliSesssion, String stringResult, String smallInput, int smallPosition);
}
