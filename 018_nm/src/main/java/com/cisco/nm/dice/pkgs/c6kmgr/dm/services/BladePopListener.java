/*
 * Callback that receives the Blade which Blade.notifyPopulated reports as populated.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.dm.services;

public interface BladePopListener
{

    public void bladePopulated(Blade slot);
}
