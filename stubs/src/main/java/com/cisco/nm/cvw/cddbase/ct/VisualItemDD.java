package com.cisco.nm.cvw.cddbase.ct;

/**
 * Stand-in for the device-view host program: one state of a visual, picked when the component
 * passes the item's key.
 */
public class VisualItemDD {
    public final int _key;

    public VisualItemDD(int key) {
        _key = key;
    }

    /** The item for any key that has none of its own. */
    public static final int DEFAULT = Integer.MIN_VALUE;
}
