package com.cisco.nm.dcm.rmo.server.virtualcontext.persist.util;

import com.cisco.nm.dcm.cs.platform.config.ConfigTableEntry;

/**
 * Lets callers read a row's type without knowing which mapper produced it.
 */
public interface MPCMapper
{

    /**
     * This helper class is necessary to get the type attribute from various row data classes.
     * 
     * @param rowData containing the type info.
     * @return The rowData type.
     */
    public String getType(ConfigTableEntry rowData);
}
