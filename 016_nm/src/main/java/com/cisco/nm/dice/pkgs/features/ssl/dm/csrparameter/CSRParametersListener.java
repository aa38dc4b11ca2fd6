/*
 * Callbacks a CSRParameters map sends to its listeners: two checks before a change that return a
 * Checkpoint, and two notices after it.
 */
package com.cisco.nm.dice.pkgs.features.ssl.dm.csrparameter;

import com.cisco.nm.util.collections.Checkpoint;

public interface CSRParametersListener {

    public Checkpoint checkAddElement(CSRParameter e);

    public Checkpoint checkRemoveElement(CSRParameter e);

    public void elementAdded(CSRParameter e);

    public void elementRemoved(CSRParameter e);
}
