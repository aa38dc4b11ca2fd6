/*
 * Extends MemoryPool with an array of extra Attribute values, null until set.
 */
package com.cisco.nm.xms.xdi.ags.extender.memory;

import com.cisco.nm.xms.xdi.ags.extender.Attribute;
import com.cisco.nm.xms.xdi.ags.memory.MemoryPool;

public class MemoryPoolExt extends MemoryPool {
    public Attribute[] attributes;
}
