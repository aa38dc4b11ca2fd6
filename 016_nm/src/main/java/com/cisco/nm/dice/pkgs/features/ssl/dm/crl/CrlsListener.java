/*
 * Callbacks a Crls map sends to its listeners: two checks that return a Checkpoint, and two
 * notices after the change.
 */
package com.cisco.nm.dice.pkgs.features.ssl.dm.crl;

import com.cisco.nm.util.collections.Checkpoint;

public interface CrlsListener {

    public Checkpoint checkAddElement(Crl e);

    public Checkpoint checkRemoveElement(Crl e);

    public void elementAdded(Crl e);

    public void elementRemoved(Crl e);
}
