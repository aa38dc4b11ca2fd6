/*
 * Single-method callback that asks the implementer to refresh its user interface.
 */
package com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.sourcegroups;

public interface SourceGroupChangeListenerIf
{
    public void refreshUI();
}
