/*
 * Contract for matchers that test raw device output bytes.
 */
package com.cisco.nm.pal.cli.transport.expect;

import com.cisco.nm.pal.cli.session.CliSessionDescription;

public interface ByteExpect {
	public ByteExpectResult attemptMatch(CliSessionDescription cliSesssion, byte[] input);
}
