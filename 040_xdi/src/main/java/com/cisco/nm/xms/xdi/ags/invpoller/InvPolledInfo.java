package com.cisco.nm.xms.xdi.ags.invpoller;

import java.io.Serializable;

/**
 * This class is used to store polled information.
 */
public abstract class InvPolledInfo
implements Serializable {
    public Object[] polledVariables;

    /**
     * Subclasses decide when two polled snapshots count as equal.
     */
    public abstract boolean compare(InvPolledInfo info);
}
