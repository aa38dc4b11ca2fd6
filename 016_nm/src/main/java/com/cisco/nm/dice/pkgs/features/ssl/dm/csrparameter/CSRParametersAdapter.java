package com.cisco.nm.dice.pkgs.features.ssl.dm.csrparameter;

import com.cisco.nm.util.collections.Checkpoint;

/**
 * Convenience base for CSRParametersListener implementations: both checks return
 * Checkpoint.allowQuietly() and both notices are empty, so subclasses override only the callbacks
 * they need.
 */
public abstract class CSRParametersAdapter implements CSRParametersListener {
    public Checkpoint checkAddElement(CSRParameter e) {
        return Checkpoint.allowQuietly();
    }

    public Checkpoint checkRemoveElement(CSRParameter e) {
        return Checkpoint.allowQuietly();
    }

    public void elementAdded(CSRParameter e) {
    }

    public void elementRemoved(CSRParameter e) {
    }
}
