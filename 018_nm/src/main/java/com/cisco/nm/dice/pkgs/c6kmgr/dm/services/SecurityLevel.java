/*
 * Holds a fixed security-level range and tests numbers against it; both ends count, so 0 and 100
 * pass while -1 and 101 fail.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.dm.services;

public class SecurityLevel
{
   	private final int MAX_SECURITY_LEVEL = 100;
    private final int MIN_SECURITY_LEVEL = 0;

    public boolean isWithinRange (int aNumber)
    {
        if (MIN_SECURITY_LEVEL <= aNumber &&
                        MAX_SECURITY_LEVEL >= aNumber)
                return true;
        return false;
    }

    public int getMin() {return MIN_SECURITY_LEVEL;};
    public int getMax() {return MAX_SECURITY_LEVEL;};
}
