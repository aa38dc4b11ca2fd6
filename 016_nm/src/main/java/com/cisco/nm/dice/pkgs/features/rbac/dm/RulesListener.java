/*
 * The callbacks that Rules relays for rules: a Checkpoint-returning check and a plain notice, each
 * for add and for remove.
 */
package com.cisco.nm.dice.pkgs.features.rbac.dm;

public interface RulesListener {
    
    public com.cisco.nm.util.collections.Checkpoint checkAddElement(Rule e) ;  
    public void elementAdded(Rule e);
    public com.cisco.nm.util.collections.Checkpoint checkRemoveElement(Rule e);
    public void elementRemoved(Rule e);
}
