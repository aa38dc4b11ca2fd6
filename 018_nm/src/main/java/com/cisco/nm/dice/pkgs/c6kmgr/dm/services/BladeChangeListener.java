/*
 * Callback that receives the Blade whose change Blade.notifyChange reports.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.dm.services;

public interface BladeChangeListener {

    public void bladeChange(Blade slot);
}
