package com.cisco.nm.pal.cli.runner.mgmt;

import com.cisco.nm.pal.cli.runner.client.SessionRunnerInterface;
import com.cisco.nm.pal.handler.HandlerException;
import com.cisco.nm.pal.handler.HandlerFactory;
import com.cisco.nm.util.config.JmxMgmt;

/**
 * A factory to get the SessionRunnerInterface. If there is no management bean then default implementation will be used
 * to process the request.
 */
public class SessionRunnerInterfaceFactory {

    /** Current implementation */
    private static volatile SessionRunnerInterface intf = null;
    /** Test to indicate that a new implementation is to be loaded */
    private static volatile String oldClassName = "";

    /**
     * Gets the current SessionRunnerInterface instance to invoke runSession(..) to process a request.
     *
     * @return The SessionRunnerInterface instance associated.
     * @throws HandlerException If the interface could not be created.
     */
    public static SessionRunnerInterface getInterface() throws HandlerException {
        // If there is no management then assume this a standard implementation.
        if (!JmxMgmt.isInitialized()) {
            // Without JMX there is no bean to read, so each call creates a fresh default instance
            // and nothing is cached.
            return new SessionRunnerInterfaceImpl();
        }

        // Check to see if there is an MBEAN defined to process the session.
        SessionMgmtMBean sessionMgmt = SessionMgmt.instance();

        // Get the class name from management.
        String sessionRunnerInterfaceName = sessionMgmt.getSessionRunnerClass();

        // Is this a new implementation?
        if (!sessionRunnerInterfaceName.equals(oldClassName)) {
            // Double check lock using a local lock.
            synchronized (SessionRunnerInterfaceFactory.class) {
                // Checked again under the lock so that threads racing on the same change create
                // the implementation once.
                if (!sessionRunnerInterfaceName.equals(oldClassName)) {
                    try {
                        intf = (SessionRunnerInterface)
                                HandlerFactory.newObjectInstanceWithException(SessionRunnerInterfaceFactory.class.getClassLoader(),
                                        sessionRunnerInterfaceName);
                    } catch (HandlerException e) {
                        // The cached name is left unchanged on failure, so the next call tries
                        // again and the previous implementation stays cached.
                        throw new HandlerException(HandlerException.HandlerErrorCode.ERROR_HANDLER_ERROR,
                                "Failed to create session runner interface : " + e.getMessage(), e);
                    }
                    // Update to this class for the next call.
                    oldClassName = sessionRunnerInterfaceName;
                }
            }
        }
        // The name and instance are volatile and the instance is published before the name, so a
        // thread that sees a name also sees its instance or a later one.
        return intf;
    }
}
