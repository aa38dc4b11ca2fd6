package com.cisco.nm.dice.pkgs.features.acl.dm.ip;

/**
 * Interface used for ACE filtering.
 */

public interface ACEFilter
{
    /**
     * Return true to accept the given entry, false to leave it out.
     */
    public boolean accept (com.cisco.nm.dice.pkgs.features.acl.dm.ip.ACEInterface ace);
}
