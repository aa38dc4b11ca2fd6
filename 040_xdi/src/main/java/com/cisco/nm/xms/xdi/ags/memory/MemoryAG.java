package com.cisco.nm.xms.xdi.ags.memory;

import com.cisco.nm.xms.xdi.DevRepr;
import com.cisco.nm.xms.xdi.ags.AG;

/**
 * DeviceRepr-->memory of type AG
 * This table reports basic memory characteristics for each memory pool in
 * CISCO-MEMORY-MIB
 */
public class MemoryAG extends AG {
    /**
     * Each element holds one entity's RAM total and its pool list.
     */
    public Memory[] memory;

    public void g$assignToDevRepr(DevRepr dr) {
        // Publishes this group through the memory field of the device representation.
        dr.memory = this;
    }
}
