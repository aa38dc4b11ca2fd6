/*
 * Tracks the slash-separated id path of the rules being walked, using stacks that must be pushed
 * and popped in matching order.
 */
package com.cisco.nm.bp.parser.engine.rule;

import com.cisco.nm.util.collections.NewStack;

public class RuleParsePath
{
    private StringBuilder   currentPath  = new StringBuilder();
    /**
     * Holds the path length from before each push, so pop can cut the path back exactly.
     */
    private NewStack<Integer> currentStack = new NewStack<Integer>();
    private NewStack<Rule> ruleStack = new NewStack<Rule>();

    public RuleParsePath()
    {
        this("");
    }
    
    public RuleParsePath(String basePath)
    {
        currentPath.append(basePath);
    }
    
    public RuleParsePath(RuleParsePath other)
    {
        this.currentPath.append(other.currentPath);
        this.currentStack.addAll(other.currentStack);
        this.ruleStack.addAll(other.ruleStack);
    }
    
    public void push(Rule rule)
    {
        ruleStack.push(rule);
        currentStack.push(currentPath.length());
        // Example: from base "", pushing ids a then b gives "/a/b", with saved lengths 0 and 2.
        currentPath.append("/").append(rule.getRuleId());
    }

    public void pop(Rule rule)
    {
        // The rule argument is not used; the top entries are popped.
        int len = currentStack.pop();
        ruleStack.pop();
        currentPath.setLength(len);
    }

    public Rule getParent()
    {
        // Returns the rule just below the top of the stack, or null when fewer than two rules have
        // been pushed.
        if(ruleStack.size() < 2)
            return null;
        return ruleStack.get(ruleStack.size()-2);
    }
    
    public String getPath()
    {
        return currentPath.toString();
    }
}
