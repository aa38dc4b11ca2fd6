package com.cisco.nm.pal.inventory.file;

import com.cisco.nm.util.types.Value;

import java.util.Map;
import java.util.TreeMap;

/**
 * The attributes of one device in an inventory file, by attribute name.
 */
public class InventoryDevice {
    private Map<String, Value> values = new TreeMap<String, Value>();

    /**
     * A null value removes the attribute.
     */
    public void setValue(String attributeName, Value value) {
        if (value == null)
            values.remove(attributeName);
        else
            values.put(attributeName, value);
    }

    /**
     * @return the value, or null when the device has no such attribute
     */
    public Value getValue(String attributeName) {
        return values.get(attributeName);
    }

    /**
     * The live map of attributes.
     */
    public Map<String, Value> getValues() {
        return values;
    }
}
