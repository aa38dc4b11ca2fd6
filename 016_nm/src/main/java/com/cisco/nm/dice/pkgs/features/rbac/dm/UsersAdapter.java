/*
 * Gives UsersListener no-op defaults: both checks return Checkpoint.allowQuietly() and both
 * notifications do nothing, so a subclass overrides only the calls it needs.
 */
package com.cisco.nm.dice.pkgs.features.rbac.dm;

public abstract class UsersAdapter implements UsersListener {
    public com.cisco.nm.util.collections.Checkpoint checkAddElement(User e) { 
        return com.cisco.nm.util.collections.Checkpoint.allowQuietly();  
    }
    public com.cisco.nm.util.collections.Checkpoint checkRemoveElement(User e) { 
        return com.cisco.nm.util.collections.Checkpoint.allowQuietly(); 
    }
    public void elementAdded(User e) { }
    public void elementRemoved(User e) { }
}
