/*
 * Contract for a filter that holds an ordered list of items, each a type and value pair.
 */
package com.cisco.nm.dcm.cs.platform.lifeline;

import java.util.Vector;

public interface InfFilter  {

    public static final String CMDLINE = "CMDLINE";

    public Vector<Item> getItems();
    public void addItem(Item item);

    public interface Item {
        public String getType();
        public String getValue();
    }
}
