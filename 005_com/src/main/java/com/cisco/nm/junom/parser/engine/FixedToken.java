/*
 * Token whose quoted and unquoted content are the same string given at construction. Both getters
 * are final, so subclasses only choose that string.
 */
package com.cisco.nm.junom.parser.engine;

import com.cisco.nm.bp.parser.common.Range;

public abstract class FixedToken extends Token {

	private String fixedContent;
	
	public FixedToken(Range range, String fixedContent) {
		super(range);
		this.fixedContent = fixedContent;
	}

	@Override
	public final String getUnquotifiedContent() {
		return fixedContent;
	}

	@Override
	public final String getQuotifiedContent() {
		return fixedContent;
	}
}
