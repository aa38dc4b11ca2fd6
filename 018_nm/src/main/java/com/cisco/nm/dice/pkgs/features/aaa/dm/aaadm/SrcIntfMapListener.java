/*
 * Callbacks that SrcIntfMap forwards to: the check methods return a Checkpoint to vet a change,
 * and the other two report it afterwards.
 */
package com.cisco.nm.dice.pkgs.features.aaa.dm.aaadm;

import com.cisco.nm.util.collections.Checkpoint;

/**
 * Listeners to source interface map
 */
public interface SrcIntfMapListener
{
    public Checkpoint checkAddElement(String e);
    public Checkpoint checkRemoveElement(String e);
    
    public void elementAdded(String e);
    public void elementRemoved(String e);
}
