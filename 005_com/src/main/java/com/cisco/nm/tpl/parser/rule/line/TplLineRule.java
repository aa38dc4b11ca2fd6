package com.cisco.nm.tpl.parser.rule.line;

import com.cisco.nm.tpl.parser.rule.TplRuleImpl;
import com.cisco.nm.tpl.parser.rule.content.TplContentRule;
import com.cisco.nm.tpl.parser.rule.filter.TplFilterRule;

/**
 * <p>
 * The <code>TplLineRule</code> class is the abstract base class for all line
 * rules.
 * </p>
 *
 */
public abstract class TplLineRule extends TplRuleImpl {

    /**
     * Constructs a new <code>TplLineRule</code> that allows filter and content
     * child rules.
     * 
     */
    public TplLineRule() {
        // Filter and content rules are accepted as children of every line rule; subclasses add
        // further child types on top of these two.
        addAllowedChildRuleType(TplFilterRule.class);
        addAllowedChildRuleType(TplContentRule.class);
    }
}
