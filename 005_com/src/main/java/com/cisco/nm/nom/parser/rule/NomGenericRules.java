/*
 * Abstract rule set that subclasses finish by supplying the parser output section rule and a
 * clone; it also gives a fixed default property set for that section.
 */
package com.cisco.nm.nom.parser.rule;

import com.cisco.nm.bp.parser.engine.rule.RuleProperties;
import com.cisco.nm.bp.parser.engine.rule.SectionRule;
import com.cisco.nm.bp.parser.engine.rules.Rules;

public abstract class NomGenericRules extends Rules {
	public NomGenericRules(NomGenericRulesFactory rulesFactory) {
		super(rulesFactory);
	}

	@Override
	protected abstract SectionRule parserOutputSectionRule();

	/**
	 * Builds a new RuleProperties on each call, naming and tagging the section parserOutput and
	 * keeping it even when empty.
	 */
	protected final RuleProperties getParserOutputSectionRuleProperties() {
		RuleProperties defaultProps = new RuleProperties();
		defaultProps.setProperty("RULE_NAME",
				"parserOutput");
		defaultProps.setProperty("SECTION_TAG",
				"parserOutput");
		defaultProps.setProperty("SECTION_REMOVE_EMPTY", false);
		return defaultProps;
	}

	public abstract NomGenericRules clone();
}
