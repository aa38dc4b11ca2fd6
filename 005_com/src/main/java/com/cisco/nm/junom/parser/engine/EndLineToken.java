/*
 * Fixed token whose content is always the semicolon.
 */
package com.cisco.nm.junom.parser.engine;

import com.cisco.nm.bp.parser.common.Range;

public class EndLineToken extends FixedToken {

	public EndLineToken(Range range) {
		super(range, ";");
	}
}
