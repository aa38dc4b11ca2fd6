/*
 * Holds a word-match rule's argument when it matched several values, keeping them as an ordered
 * set and exposing them either as the value matches or as the tokens those matches came from.
 */
package com.cisco.nm.junom.parser.mcd;

import com.cisco.nm.junom.parser.engine.JunomValueMatch;
import com.cisco.nm.junom.parser.engine.WordToken;
import com.cisco.nm.junom.parser.rule.parse.JunomWordMatchRule;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;

public class MultiStatementArgument extends StatementArgument {

	private LinkedHashSet<JunomValueMatch> valueSet;

	public MultiStatementArgument(JunomWordMatchRule rule, List<JunomValueMatch> values) {
		super(rule);
		// A LinkedHashSet drops repeated values and keeps first-seen order.
		valueSet = new LinkedHashSet<JunomValueMatch>(values);
	}

	public Collection<JunomValueMatch> getValues() {
		return valueSet;
	}

	public List<WordToken> getTokens() {
		List<WordToken> tokens = new LinkedList<WordToken>();
		for (JunomValueMatch value : getValues())
			tokens.add(value.getToken());
		return tokens;
	}

	public void setValues(LinkedHashSet<JunomValueMatch> values) {
		valueSet = values;
	}

}
