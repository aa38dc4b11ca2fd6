/*
 * Callback run when a child rule is added to or removed from a section.
 */
package com.cisco.nm.bp.parser.engine.rule;

public interface RuleChildListener
{
    public enum ChildRuleChangeType
    {
        ADDED,
        REMOVED,
    };

    public void ruleChildChanged(ChildRuleChangeType type, Rule child);
}
