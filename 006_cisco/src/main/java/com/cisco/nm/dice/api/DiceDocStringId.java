/*
 * Wraps a string as a document id whose toString returns it unchanged.
 */
package com.cisco.nm.dice.api;

public class DiceDocStringId implements DiceDocId {
    private String _value;
    
    public DiceDocStringId(String value) {
        _value = value;
    }

    public String toString() {
        return _value;
    }
}
