/*
 * Default DomainListsListener: both checks answer Checkpoint.allowQuietly() and both notifications
 * are empty, so a subclass overrides only the callbacks it needs.
 */
package com.cisco.nm.dice.pkgs.features.dns.dm;

public abstract class DomainListsAdapter implements DomainListsListener {
    
    public com.cisco.nm.util.collections.Checkpoint checkAddElement(String e) {
        return com.cisco.nm.util.collections.Checkpoint.allowQuietly();
    }
    
    public com.cisco.nm.util.collections.Checkpoint checkRemoveElement(String e) {
        return com.cisco.nm.util.collections.Checkpoint.allowQuietly();
    }
    
    public void elementAdded(String e) {}
    
    public void elementRemoved(String e) {}
}
