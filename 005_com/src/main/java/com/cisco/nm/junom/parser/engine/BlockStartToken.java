/*
 * Fixed token whose content is always the opening brace.
 */
package com.cisco.nm.junom.parser.engine;

import com.cisco.nm.bp.parser.common.Range;

public class BlockStartToken extends FixedToken {

	public BlockStartToken(Range range) {
		super(range, "{");
	}
}
