/*
 * Callback contract for AuthenListMap: two check methods each return a Checkpoint, two
 * notifications only receive the changed list.
 */
package com.cisco.nm.dice.pkgs.features.aaa.dm.aaadm;

import com.cisco.nm.util.collections.Checkpoint;

public interface AuthenListMapListener {
    public Checkpoint checkAddElement(AuthenList e);
    public Checkpoint checkRemoveElement(AuthenList e);
    public void elementAdded(AuthenList e);
    public void elementRemoved(AuthenList e);
}
