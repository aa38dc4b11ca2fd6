package com.cisco.nm.dcm.cs.ems.erl.receiver;

/**
 * Defines the behaviors of the services of a receiver. */
 
public interface EventReceiver {
    /**
     * The manager passes itself so the receiver can read device credentials through
     * getDeviceNCredentialsList.
     */
    void startup(EventReceiverManagerImpl ERLManager) throws Exception;
    void stopReceiveFromDevice(String deviceIP) throws Exception;
    void shutdown();
    /**
     * The manager uses pause, not shutdown, to stop a receiver, so it can be started again later.
     */
    void pause();
    void resumeit();
}
