/*
 * The callbacks that Users relays for users: a Checkpoint-returning check and a plain notice, each
 * for add and for remove.
 */
package com.cisco.nm.dice.pkgs.features.rbac.dm;

public interface UsersListener {
    
    public com.cisco.nm.util.collections.Checkpoint checkAddElement(User e) ;  
    public void elementAdded(User e);
    public com.cisco.nm.util.collections.Checkpoint checkRemoveElement(User e);
    public void elementRemoved(User e);
}
