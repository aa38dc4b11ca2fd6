/*
 * Serves as the base of the filter rules: it allows filters to nest and to contain line, content
 * and message text-block rules, and marks the rule as transparent through
 * setAllowedRuleTransparent(true).
 */
package com.cisco.nm.tpl.parser.rule.filter;

import com.cisco.nm.tpl.parser.rule.TplRuleImpl;
import com.cisco.nm.tpl.parser.rule.content.TplContentRule;
import com.cisco.nm.tpl.parser.rule.line.TplLineRule;
import com.cisco.nm.tpl.parser.rule.message.TplMessageTextBlockRule;

public abstract class TplFilterRule extends TplRuleImpl {
	public TplFilterRule() {
		addAllowedChildRuleType(TplFilterRule.class);
		addAllowedChildRuleType(TplLineRule.class);
		addAllowedChildRuleType(TplContentRule.class);
		addAllowedChildRuleType(TplMessageTextBlockRule.class);	
		this.setAllowedRuleTransparent(true);
	}

}
