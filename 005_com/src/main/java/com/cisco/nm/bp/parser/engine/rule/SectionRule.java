/*
 * Rule that holds an ordered list of child rules. It supports adding and removing children,
 * checking whether a child is valid, and listeners that are told of child changes.
 */
package com.cisco.nm.bp.parser.engine.rule;

import java.util.List;

public interface SectionRule extends Rule
{
    /**
     * Property keys for the section tag and for the remove-if-empty flag.
     */
    public static final String   SECTION_TAG = "SECTION_TAG";
    public static final String SECTION_REMOVE_EMPTY = "SECTION_REMOVE_EMPTY";
    
    public String getSectionTag();
    
    public boolean getRemoveSectionIfEmpty();
    
    public void addSectionListener(RuleChildListener listener);
    public void removeSectionListener(RuleChildListener listener);
    public void notifySectionListeners(RuleChildListener.ChildRuleChangeType changeType, Rule child);

    public void removeRule(Rule rule);

    public void addRule(Rule rule, int position);

    public void addRule(Rule rule);

    public List<Rule> getRules();

    public boolean isValidChild(Rule child);

}
