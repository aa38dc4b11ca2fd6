/*
 * Callbacks that a DomainLists fans out to its listeners: two checks returning a Checkpoint and
 * two change notifications, each given the string concerned.
 */
package com.cisco.nm.dice.pkgs.features.dns.dm;

public interface DomainListsListener {
    
    public com.cisco.nm.util.collections.Checkpoint checkAddElement(String e);
    
    public com.cisco.nm.util.collections.Checkpoint checkRemoveElement(String e);
    
    public void elementAdded(String e);
    
    public void elementRemoved(String e);
}
