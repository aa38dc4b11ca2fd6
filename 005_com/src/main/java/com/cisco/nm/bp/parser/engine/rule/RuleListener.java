/*
 * Callback run when a rule's properties or validation state change; the changed rule is passed in.
 */
package com.cisco.nm.bp.parser.engine.rule;

public interface RuleListener
{
    public enum RuleChangeType
    {
        PropertyChange,
        ValidationChange,
    };

    public void ruleChanged(RuleChangeType type, Rule source);

}
