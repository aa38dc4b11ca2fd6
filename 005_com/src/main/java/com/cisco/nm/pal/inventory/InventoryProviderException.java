package com.cisco.nm.pal.inventory;

import java.util.Properties;

/**
 * Thrown when the inventory cannot be reached or read.
 */
public class InventoryProviderException extends Exception {

    private static final long serialVersionUID = 1L;

    private String errorCode;

    public InventoryProviderException(String message) {
        super(message);
    }

    public InventoryProviderException(String message, Throwable cause) {
        super(message, cause);
    }

    /**
     * @param errorCode the PAL error code that the failure maps to
     * @param properties details of the failure, added after the message when there are any
     */
    public InventoryProviderException(String errorCode, String message, Properties properties) {
        super(message + (properties.isEmpty() ? "" : " " + properties));
        this.errorCode = errorCode;
    }

    /**
     * @return the PAL error code that the failure maps to, or null
     */
    public String getCode() {
        return errorCode;
    }
}
