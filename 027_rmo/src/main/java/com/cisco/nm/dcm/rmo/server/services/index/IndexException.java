package com.cisco.nm.dcm.rmo.server.services.index;

import com.cisco.nm.dcm.cs.framework.base.ModelException;

/**
 * A failure to read or write an index table.
 */
public class IndexException extends ModelException {

    public IndexException(String message) {
        super(message);
    }

    public IndexException(String message, Throwable cause) {
        super(message, cause);
    }
}
