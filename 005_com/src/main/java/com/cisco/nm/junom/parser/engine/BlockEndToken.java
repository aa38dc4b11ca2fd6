/*
 * Fixed token whose content is always the closing brace.
 */
package com.cisco.nm.junom.parser.engine;

import com.cisco.nm.bp.parser.common.Range;

public class BlockEndToken extends FixedToken {

	public BlockEndToken(Range range) {
		super(range, "}");
	}
}
