/*
 * Holds a word-match rule's argument when it matched a single value, and gives access to that
 * value match and to its token.
 */
package com.cisco.nm.junom.parser.mcd;

import com.cisco.nm.junom.parser.engine.JunomValueMatch;
import com.cisco.nm.junom.parser.engine.WordToken;
import com.cisco.nm.junom.parser.rule.parse.JunomWordMatchRule;

public class SimpleStatementArgument extends StatementArgument {

	private JunomValueMatch singleValueMatch;
	
	public SimpleStatementArgument(JunomWordMatchRule rule, JunomValueMatch singleValueMatch) {
		super(rule);
		this.singleValueMatch = singleValueMatch;
	}

	public JunomValueMatch getValue() {
		return singleValueMatch;
	}

	/**
	 * If the value match is null, this throws NullPointerException.
	 */
	public WordToken getFirstToken() {
		return singleValueMatch.getToken();
	}
}
