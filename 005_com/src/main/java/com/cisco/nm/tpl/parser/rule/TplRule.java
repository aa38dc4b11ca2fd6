/*
 * Contract for template rules: which child rule classes may sit below one, whether the placement
 * check looks past it, and its children.
 */
package com.cisco.nm.tpl.parser.rule;

import com.cisco.nm.bp.parser.engine.rule.Rule;
import com.cisco.nm.bp.parser.engine.rule.TextParserRule;

import java.util.List;

public interface TplRule extends TextParserRule
{

    public List<Class<? extends Rule>> getAllowedChildRuleTypes();

    public boolean isAllowedRuleTransparent();

    public List<Rule> getRules();

}
