package com.cisco.nm.pal.customhandler.remotefile.remote;

/**
 * Thrown when remote data transport instance cannot be created;
 */
public class RemoteDataTransportFactoryException extends Exception {

    /**
     * Creates a RemoteDataTransportFactoryException instance.
     */
    public RemoteDataTransportFactoryException() {
    }

    /**
     * Creates a RemoteDataTransportFactoryException instance.
     * @param message the message text
     * @param cause the underlying cause
     */
    public RemoteDataTransportFactoryException(String message, Throwable cause) {
        super(message, cause);
    }

    /**
     * Creates a RemoteDataTransportFactoryException instance.
     * @param message the message text
     */
    public RemoteDataTransportFactoryException(String message) {
        super(message);
    }

    /**
     * Creates a RemoteDataTransportFactoryException instance.
     * @param cause the underlying cause
     */
    public RemoteDataTransportFactoryException(Throwable cause) {
        super(cause);
    }

}
