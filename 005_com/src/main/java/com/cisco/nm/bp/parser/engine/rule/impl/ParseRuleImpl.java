package com.cisco.nm.bp.parser.engine.rule.impl;

import com.cisco.nm.bp.parser.engine.information.ValidationContext;
import com.cisco.nm.bp.parser.engine.rule.ParseRule;

/**
 * Abstract implementation of the ParseRule interface. It can be extended if a new rule type will be implemented 
 */
public abstract class ParseRuleImpl extends RuleImpl implements ParseRule{

	/** 
	 * @see RuleImpl#validateInternal(ValidationContext)
	 */
	protected void validateInternal(ValidationContext validationContext) {
		// Parse rules have no child rules to validate, so the only check is that no other rule
		// shares this rule's id.
		validateDuplicateIds(validationContext);
	}
	
}
