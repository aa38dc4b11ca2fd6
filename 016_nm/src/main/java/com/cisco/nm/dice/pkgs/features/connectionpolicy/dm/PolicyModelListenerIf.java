/*
 * Receives PolicyModel changes: a policy added, deleted, or with its associations changed.
 */
package com.cisco.nm.dice.pkgs.features.connectionpolicy.dm;

public interface PolicyModelListenerIf {
    public void policyAdded( Policy policy );
    
    public void policyDeleted( Policy policy );
    
    public void policyAssociationChanged( Policy policy );
}
