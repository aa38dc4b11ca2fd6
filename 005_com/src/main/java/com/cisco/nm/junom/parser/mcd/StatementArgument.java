/*
 * Base class for statement arguments: it keeps the word-match rule and reads the XML name, the
 * identifier flag and the swallow-input flag from that rule.
 */
package com.cisco.nm.junom.parser.mcd;

import com.cisco.nm.junom.parser.rule.parse.JunomWordMatchRule;

public abstract class StatementArgument {

	private JunomWordMatchRule rule;

	public StatementArgument(JunomWordMatchRule rule) {
		this.rule = rule;
	}

	public JunomWordMatchRule getRule() { return rule; }

	public String xmlName() {
		return rule.getAttributeName().getValue();
	}

	public boolean isIdentifier() {
		return rule.isIdentifier();
	}

	public boolean getSwallowInput() {
		return rule.isSwallowInput();
	}
}
