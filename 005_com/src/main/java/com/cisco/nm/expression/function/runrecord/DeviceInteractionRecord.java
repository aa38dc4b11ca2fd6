package com.cisco.nm.expression.function.runrecord;

import com.cisco.nm.pal.handler.HandlerException;
import com.cisco.nm.util.types.Value;

/**
 * Contains a data returned from a {@link Handler}.
 */
public abstract class DeviceInteractionRecord extends ThreadedInvocationRecord {
    /**
     * Returns the normal response data or reconstructs the handler exception.
     * 
     * @return The normal response data
     * @throws HandlerException
     *             the exception
     * @throws CannedDataException
     *             canned data corruption
     */
    public abstract Value replay() throws HandlerException, CannedDataException;
}
