/*
 * Extends MemoryAG with an array of extra Attribute values, null until set.
 */
package com.cisco.nm.xms.xdi.ags.extender.memory;

import com.cisco.nm.xms.xdi.ags.extender.Attribute;
import com.cisco.nm.xms.xdi.ags.memory.MemoryAG;

public class MemoryAGExt extends MemoryAG {
    public Attribute[] attributes;
}
