/*
 * Callbacks that a DNSMap fans out to its listeners: two checks returning a Checkpoint and two
 * change notifications.
 */
package com.cisco.nm.dice.pkgs.features.dns.dm;

public interface DNSMapListener {
    
    public com.cisco.nm.util.collections.Checkpoint checkAddElement(DNS e);
    
    public com.cisco.nm.util.collections.Checkpoint checkRemoveElement(DNS e);
    
    public void elementAdded(DNS e);
    
    public void elementRemoved(DNS e);
}
