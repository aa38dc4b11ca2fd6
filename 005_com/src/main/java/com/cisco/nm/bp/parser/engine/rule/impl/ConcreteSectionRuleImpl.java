/*
 * Section rule that keeps its children in its own list. The list is replaced copy-on-write under a
 * lock on this object, so a list returned by getRules is never changed by later edits. Each add or
 * remove tells the section listeners after the lock is released, so listeners run without the lock
 * held.
 */
package com.cisco.nm.bp.parser.engine.rule.impl;

import com.cisco.nm.bp.parser.engine.rule.Rule;
import com.cisco.nm.bp.parser.engine.rule.RuleChildListener;

import java.util.ArrayList;
import java.util.List;

public abstract class ConcreteSectionRuleImpl extends SectionRuleImpl
{
    private List<Rule> rules;

    public ConcreteSectionRuleImpl()
    {
        super();

        rules = new ArrayList<Rule>();
    }

    public void clear()
    {
        synchronized (this)
        {
            // Loops over a copy because each removeRule call may replace the list; every removal
            // notifies listeners.
            List<Rule> rulesCopy = new ArrayList<Rule>();
            rulesCopy.addAll(rules);
            for (Rule rule : rulesCopy)
                removeRule(rule);
        }
    }

    @Override
    public List<Rule> getRules()
    {
        return rules;
    }

    @Override
    protected void addRuleInternal(Rule rule)
    {
        synchronized (this)
        {
            // A rule already present is not added twice, yet listeners are still told ADDED.
            if (rules.contains(rule) == false)
            {
                List<Rule> newRules = new ArrayList<Rule>(rules);
                newRules.add(rule);
                rules = newRules;
            }
        }

        notifySectionListeners(RuleChildListener.ChildRuleChangeType.ADDED, rule);
    }

    @Override
    public void addRuleInternal(Rule rule, int position)
    {
        synchronized (this)
        {
            // An existing child is moved: removed first, then reinserted. A position that is
            // negative or at least the reduced size appends. Example: with [a,b,c], adding a at 2
            // leaves [b,c] of size 2, so a is appended to give [b,c,a].
            List<Rule> newRules = new ArrayList<Rule>(rules);
            if (newRules.contains(rule))
            {
                newRules.remove(rule);
            }
            if (position >= newRules.size() || position < 0)
                newRules.add(rule);
            else
                newRules.add(position, rule);
            rules = newRules;
        }

        notifySectionListeners(RuleChildListener.ChildRuleChangeType.ADDED, rule);
    }

    @Override
    public void removeRuleInternal(Rule rule)
    {
        synchronized (this)
        {
            List<Rule> newRules = new ArrayList<Rule>(rules);
            // Removing a rule that is absent leaves the list as is but still notifies REMOVED.
            newRules.remove(rule);
            rules = newRules;
        }

        notifySectionListeners(RuleChildListener.ChildRuleChangeType.REMOVED, rule);
    }

}
