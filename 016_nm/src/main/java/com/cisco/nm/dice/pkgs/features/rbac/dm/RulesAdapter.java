/*
 * Gives RulesListener no-op defaults: both checks return Checkpoint.allowQuietly() and both
 * notifications do nothing, so a subclass overrides only the calls it needs.
 */
package com.cisco.nm.dice.pkgs.features.rbac.dm;

public abstract class RulesAdapter implements RulesListener {
    public com.cisco.nm.util.collections.Checkpoint checkAddElement(Rule e) { 
        return com.cisco.nm.util.collections.Checkpoint.allowQuietly();  
    }
    public com.cisco.nm.util.collections.Checkpoint checkRemoveElement(Rule e) { 
        return com.cisco.nm.util.collections.Checkpoint.allowQuietly(); 
    }
    public void elementAdded(Rule e) { }
    public void elementRemoved(Rule e) { }
}
