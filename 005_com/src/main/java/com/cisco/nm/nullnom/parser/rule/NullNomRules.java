/*
 * Rule set for the pass-through parser: the parser-output section is a single NullNomLineRule, and
 * clone builds a fresh instance instead of copying state.
 */
package com.cisco.nm.nullnom.parser.rule;

import com.cisco.nm.bp.parser.engine.rule.SectionRule;
import com.cisco.nm.nom.parser.rule.NomGenericRules;
import com.cisco.nm.nullnom.parser.rule.parse.NullNomLineRule;

public class NullNomRules extends NomGenericRules {
	public NullNomRules() {
		super(new NullNomRulesFactory());
	}
	
	@Override
	protected SectionRule parserOutputSectionRule() {
		return new NullNomLineRule();
	}

	@Override
	public NomGenericRules clone() {
		return new NullNomRules();
	}
}
