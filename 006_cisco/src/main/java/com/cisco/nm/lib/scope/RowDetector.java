package com.cisco.nm.lib.scope;

/** Tells where the rows of a serialized table start. */
public abstract class RowDetector {
    public abstract boolean isFirstRowLine(String line);
}
