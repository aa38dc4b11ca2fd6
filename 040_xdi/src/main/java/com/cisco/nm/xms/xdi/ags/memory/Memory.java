package com.cisco.nm.xms.xdi.ags.memory;

import java.io.Serializable;

/** Holds a small amount of data for memory. */
public class Memory implements Serializable {
    /** The total amount of RAM installed on this entity, if known,
     * in bytes. This attribute is intended to reflect the
     * appropriate value of <code>ciscoMemoryPoolUsed</code> +
     * <code>ciscoMemoryPoolFree</code> or
     * <code>ciscoMemoryControlFree</code> in the case where a
     * single, contiguous memory is present in the entity. */
    public Long totalRamSize;
    /** The detailed memory pool information. */
    public MemoryPool[] memPool;
    /** The "processor index" value corresponding to the entity being
     * described. */
    public Integer processorIndex;
}
