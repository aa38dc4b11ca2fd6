/*
 * Default DNSMapListener whose checks answer Checkpoint.allowQuietly() and whose notifications do
 * nothing, so a subclass overrides only the callbacks it needs.
 */
package com.cisco.nm.dice.pkgs.features.dns.dm;

public abstract class DNSMapAdapter implements DNSMapListener {
    
    public com.cisco.nm.util.collections.Checkpoint checkAddElement(DNS e) {
        return com.cisco.nm.util.collections.Checkpoint.allowQuietly();
    }
    
    public com.cisco.nm.util.collections.Checkpoint checkRemoveElement(DNS e) {
        return com.cisco.nm.util.collections.Checkpoint.allowQuietly();
    }
    
    public void elementAdded(DNS e) {}
    
    public void elementRemoved(DNS e) {}
}
