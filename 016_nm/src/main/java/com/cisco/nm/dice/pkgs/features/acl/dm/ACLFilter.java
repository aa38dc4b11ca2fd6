package com.cisco.nm.dice.pkgs.features.acl.dm;

/**
 * Interface used for ACL filtering.
 */

public interface ACLFilter
{
    /**
     * Return true to keep the ACL in the result of ACLCollection.getFilteredACLs.
     */
    public boolean accept (com.cisco.nm.dice.pkgs.features.acl.dm.ip.ACLBase acl);
}
