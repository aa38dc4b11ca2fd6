package com.cisco.nm.xms.xdi.ags.memory;

import java.io.Serializable;

/** Holds a small amount of data for a memory pool */
public class MemoryPool implements Serializable {
    /** A descriptive name for this memory pool. */
    public String name;
    /** The type of this memory pool. */
    public MemoryPoolType type;
    /** The type of alternate memory that can be used as backup for a
     * depleted pool, if any. If there is no alternate memory for this
     * memory pool, a value of zero is returned. */
    public Integer alternate;
    /** The number of bytes that come from this memory pool. For a
     * packet memory pool, this is the number of bytes of memory that
     * have a buffer header for them. */
    public Long used;
    /** The number of bytes in this memory pool that are free. */
    public Long free;
    /** The size of largest block of memory available for
     * allocation. It is -1 if a software routine has not been
     * installed to compute this value. */
    public Long largestFree;
    /** The lowest number of free bytes in this memory pool. */
    public Long lowestFree;
    /** This value is set false if an error was detected with this
     * memory pool. */
    public Boolean valid;
}
