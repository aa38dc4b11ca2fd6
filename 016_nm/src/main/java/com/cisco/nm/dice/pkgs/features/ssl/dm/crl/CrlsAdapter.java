package com.cisco.nm.dice.pkgs.features.ssl.dm.crl;

import com.cisco.nm.util.collections.Checkpoint;

/**
 * Base for CrlsListener implementations that need only a few callbacks: both checks answer
 * Checkpoint.allowQuietly() and both notices do nothing.
 */
public abstract class CrlsAdapter implements CrlsListener {

    public Checkpoint checkAddElement(Crl e) {
        return Checkpoint.allowQuietly();
    }

    public Checkpoint checkRemoveElement(Crl e) {
        return Checkpoint.allowQuietly();
    }

    public void elementAdded(Crl e) {
    }

    public void elementRemoved(Crl e) {
    }
}
