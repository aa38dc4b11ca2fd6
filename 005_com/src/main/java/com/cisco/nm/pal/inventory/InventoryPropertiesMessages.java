package com.cisco.nm.pal.inventory;

public class InventoryPropertiesMessages {

    private InventoryPropertiesMessages() {
        // This is a utility class so private constructor
    }

    /**
     * The lookup ignores case and returns null when no annotated property has that name.
     */
    public static String getString(String key) {
        // the key is the inventory property name, the result its description
        return InventoryPropertiesUtilities.getInventoryPropertyDescription(key);
    }
}
