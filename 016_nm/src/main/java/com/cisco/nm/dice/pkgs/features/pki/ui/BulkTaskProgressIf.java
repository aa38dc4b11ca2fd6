package com.cisco.nm.dice.pkgs.features.pki.ui;

/**
 * Interface for bulk task progress notification.
 *
 */
public interface BulkTaskProgressIf {
    /**
     * inst is the zero-based entity row and taskNo the zero-based task column.
     */
    void start(int inst, int taskNo);

    void msg(int inst, int taskNo, String msg);

    /**
     * The dialog treats a Boolean as success or failure and null as skipped.
     */
    void end(int inst, int taskNo, Object status);
}
