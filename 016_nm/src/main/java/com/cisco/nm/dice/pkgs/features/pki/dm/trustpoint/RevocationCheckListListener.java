/*
 * Lists the callbacks RevocationCheckList forwards to each registered listener: two checks that
 * return a Checkpoint and two notifications that return nothing, each given the element concerned.
 */
package com.cisco.nm.dice.pkgs.features.pki.dm.trustpoint;

import com.cisco.nm.util.collections.Checkpoint;

public interface
RevocationCheckListListener
{
    public Checkpoint checkAddElement(RevocationCheckType e);
    public Checkpoint checkRemoveElement(RevocationCheckType e);
    public void elementAdded(RevocationCheckType e);
    public void elementRemoved(RevocationCheckType e);
}
