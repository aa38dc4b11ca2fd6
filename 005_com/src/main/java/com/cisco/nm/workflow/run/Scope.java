/*
 * One level of a workflow run's variable scope: it pairs a named JavaScript scope object with a
 * link to the enclosing level and remembers the last step recorded there. ScopeStack builds and
 * links these.
 */
package com.cisco.nm.workflow.run;

import com.cisco.nm.workflow.steps.Step;

import org.mozilla.javascript.ScriptableObject;

public class Scope
{
    private Scope parentScope;
    private String name;
    private Step latestStep;
    private ScriptableObject jsScope;   
    
    public Scope(Scope parentScope, ScriptableObject jsScope, String name)
    {
        this.parentScope = parentScope;
        this.name = name;
        this.jsScope = jsScope;
    }
    
    public String getName()
    {
        return name;
    }

    public ScriptableObject getJsScope()
    {
        return jsScope;
    }
    
    public void addStep(Step step)
    {
        // Overwrites the previous step, so only the latest is kept.
        latestStep = step;
    }
    
    public Step getStep()
    {
        return latestStep;
    }
    
    public Scope getParentScope()
    {
        return parentScope;
    }
        
    public String toString()
    {
        return name;
    }
}
