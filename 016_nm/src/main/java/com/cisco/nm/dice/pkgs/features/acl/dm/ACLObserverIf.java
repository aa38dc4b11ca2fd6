package com.cisco.nm.dice.pkgs.features.acl.dm;

import com.cisco.nm.dice.DiceException;

/**
 * Registered through ACLCollection.addObserver. Deleting an ACL fails when any observer's
 * isACLUsed throws.
 */
public interface ACLObserverIf
{
    /**
     * Determines if the ACL is being used by that feature.
     * If yes a com.cisco.nm.dice.DiceException is throws
     * with proper message.
     */
    public void isACLUsed( String acl ) throws DiceException;
    
    /**
     * Determines what features are using an ACL.
     * @param acl  Name of the ACL being queried.
     * @return a list of individual instance names using the ACL.
     */
    public String[] getObjectsUsingACL( String acl );
}
