package com.cisco.nm.dice.pkgs.cssmgr.dm.circuits;

import com.cisco.nm.util.collections.Checkpoint;

import java.io.Serializable;

/**
 * RedundancyListenersListener implementation that holds its listener transiently
 * and tolerates a null listener, e.g. after deserialization.
 */

public class RedundancyListenersTransientShim implements Serializable, RedundancyListenersListener {
    /**
     * Constructor. Wraps the given listener.
     */
    public RedundancyListenersTransientShim(RedundancyListenersListener listener) {
        // A null listener is accepted; every callback then does nothing.
        _listener = listener;
    }

    /**
     * Perform action before adding an element.
     * @param e the object to be added
     * @return Checkpoint representing the actions performed in this method
     */
    public Checkpoint checkAddElement(RedundancyChangeListenerIf e) {
        // Returns null when no listener is held, so callers must accept a null Checkpoint.
        return (_listener == null)? null : _listener.checkAddElement(e);
    }

    /**
     * Perform action before removing an element.
     * @param e the object to be removed
     * @return Checkpoint representing the actions performed in this method
     */
    public Checkpoint checkRemoveElement(RedundancyChangeListenerIf e) {
        return (_listener == null)? null : _listener.checkRemoveElement(e);
    }

    /**
     * Perform action after an element has been added.
     * @param e the object added
     */
    public void elementAdded(RedundancyChangeListenerIf e) {
        if (_listener != null) _listener.elementAdded(e);
    }

    /**
     * Perform action after an element has been removed.
     * @param e the object removed
     */
    public void elementRemoved(RedundancyChangeListenerIf e) {
        if (_listener != null) _listener.elementRemoved(e);
    }

    /**
     * Transient, so the wrapped listener is not serialized; after deserialization it is null and
     * all four callbacks become no-ops.
     */
    private transient RedundancyListenersListener _listener;
}
