package com.cisco.nm.xms.xdi.ags.config;

import com.cisco.nm.xms.xdi.lib.OperationListener;

/**
 * Helper class useed for internal mapping and results propagation purposes.
 */
public class TransportStatus {
    /**
     * AGS operation id.
     */
    public long operationId;

    /**
     * OperationListener for the actual transfer.
     */
    public OperationListener operationListener;
}
