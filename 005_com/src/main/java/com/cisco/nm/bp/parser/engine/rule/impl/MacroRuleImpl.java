/*
 * Base for rules whose children live in a macro. Subclasses supply getMacro, and child reads and
 * edits are forwarded to the macro's root rule; when no root rule resolves, they do nothing. The
 * rule is also a child listener that passes each child change on to its own section listeners.
 */
package com.cisco.nm.bp.parser.engine.rule.impl;

import com.cisco.nm.bp.parser.engine.rule.Rule;
import com.cisco.nm.bp.parser.engine.rule.RuleChildListener;
import com.cisco.nm.bp.parser.engine.rule.RuleProperties;
import com.cisco.nm.bp.parser.engine.rule.SectionRule;
import com.cisco.nm.bp.parser.engine.rules.Rules;
import com.cisco.nm.bp.parser.engine.rules.macro.Macro;

import java.util.ArrayList;
import java.util.List;

public abstract class MacroRuleImpl extends SectionRuleImpl implements RuleChildListener
{
    /**
     * Single switch shared by every instance, read by the subclasses' save: when true, they write
     * the macro's rules in place of their own element.
     */
    public static boolean delegateSave = false;

    protected void resetProperties()
    {
        // Goes through setRuleProperties, so subclass overrides of it run as well.
        setRuleProperties(macroReferenceDefaultProperties());
    }

    protected RuleProperties macroReferenceDefaultProperties()
    {
        RuleProperties properties = new RuleProperties();

        return properties;
    }
    
    public SectionRule getMacroRootRule()
    {
        Macro macro = getMacro();
        if (macro != null)
            return macro.getRootRule();
        return null;
    }
    
    abstract protected Macro getMacro();

    @Override
    public List<Rule> getRules()
    {
        SectionRule macroRootRule = getMacroRootRule();
        if (macroRootRule != null)
            return macroRootRule.getRules();
        // With no root rule, a new empty list is returned, so changes to it go nowhere.
        return new ArrayList<Rule>();
    }

    @Override
    public void removeRuleInternal(Rule rule)
    {
        // Each edit is made on the macro's root rule; with no root rule, it is silently dropped.
        SectionRule macroRootRule = getMacroRootRule();
        if (macroRootRule != null)
            macroRootRule.removeRule(rule);
    }

    @Override
    public void addRuleInternal(Rule rule, int position)
    {
        SectionRule macroRootRule = getMacroRootRule();
        if (macroRootRule != null)
            macroRootRule.addRule(rule, position);
    }

    @Override
    protected void addRuleInternal(Rule rule)
    {
        SectionRule macroRootRule = getMacroRootRule();
        if (macroRootRule != null)
            macroRootRule.addRule(rule);
    }

    @Override
    protected void setMainRulesOnChildren(Rules rules)
    {
    }

    /**
     * Passes each child change on, unchanged, to this rule's section listeners.
     */
    @Override
    public void ruleChildChanged(ChildRuleChangeType type, Rule child)
    {
        notifySectionListeners(type, child);
    }
}
