package com.cisco.nm.lib.scope;

/** Rows of a serialized table that empty lines keep apart. */
public class EmptyLineRowDetector extends RowDetector {
    public boolean isFirstRowLine(String line) {
        return line.trim().length() == 0;
    }
}
