package com.cisco.nm.dcm.cs.ems.erl.server;

import com.cisco.nm.dcm.cs.ems.erl.controller.EventController;
import com.cisco.nm.dcm.cs.ems.erl.credentials.Credentials;
import com.cisco.nm.dcm.cs.ems.exception.DcmEmsException;
import com.cisco.nm.xms.ctm.client.CTMClient;

import java.util.HashMap;

/**
 * Proxy class of EventController to communicate with local EventController
 * through CM Transport.
 * 
 * 
 */
public class EventProxy implements EventController {

    /**
     * Shares its endpoint with DeviceManagerProxy, so one remote server handles both event and
     * device calls.
     */
    public final static String EVENT_PROXY_URN = "DCM-EMS-ERL-ER-POLL-Server-1.0";

    private static EventProxy instance = null;

    private EventProxy() {
    }

    /**
     * Lazily creates the singleton; the check and the assignment are not synchronized.
     */
    public static EventProxy getInstance() {

        if (instance == null)
            instance = new EventProxy();

        return instance;

    }

    /**
     * Starts up the event receivers at the identified nodes.
     * 
     * @param enabledProtocol
     *            The enabled protocols in the event receiver.
     * @param addr
     *            The IP access credentials of the devices. Map key is the IP.
     */
    public void startEventReceiver(String enabledProtocol,
            HashMap<String, Credentials[]> addr) throws DcmEmsException {

        String methodName = "startEventReceiver";

        // Arguments are packed in positional order to match the remote method's signature.
        try {

            Object[] argList = new Object[2];

            argList[0] = enabledProtocol;
            argList[1] = addr;

            CTMClient.invoke(EVENT_PROXY_URN, methodName, argList);

        } catch (DcmEmsException ex) {

            // DcmEmsException passes through unchanged, while any other failure is wrapped with a
            // method-specific message.
            throw ex;

        } catch (Exception ex) {

            throw new DcmEmsException("Error: failed to start the event receiver.", ex);

        }

    }

    /**
     * Stops the identified specific event receivers of all the devices. 
     * 
     * @param protocol
     *            The protocol to be stop.
     */
    public void stopEventReceiver(String protocol) throws DcmEmsException {

        String methodName = "stopEventReceiver";

        try {

            Object[] argList = new Object[1];

            argList[0] = protocol;

            CTMClient.invoke(EVENT_PROXY_URN, methodName, argList);

        } catch (DcmEmsException ex) {

            throw ex;

        } catch (Exception ex) {

            throw new DcmEmsException("Error: failed to stop the event receiver.", ex);

        }

    }
    
    /**
     * Stops the event receiver of the identified device. 
     * 
     * @param nodeId
     *            The ID of the device whose event receivers shall be stopped.
     */
    public void stopReceiveEventFromDevice(
            String nodeId) throws DcmEmsException {

        String methodName = "stopReceiveEventFromDevice";

        try {

            Object[] argList = new Object[1];

            argList[0] = nodeId;

            CTMClient.invoke(EVENT_PROXY_URN, methodName, argList);

        } catch (DcmEmsException ex) {

            throw ex;

        } catch (Exception ex) {

            // The node ID is put into the message so that a failure can be traced to its device.
            throw new DcmEmsException("Error: failed to stop receiving event from the device: " + nodeId,
                    ex);

        }

    }
    
    /**
     * Stops all the event receivers of all the devices. 
     */
    public void stopAllEventReceivers(
    ) throws DcmEmsException {

        String methodName = "stopAllEventReceivers";

        try {

            // Takes no arguments, so an empty array rather than null is sent.
            Object[] argList = new Object[0];

            CTMClient.invoke(EVENT_PROXY_URN, methodName, argList);

        } catch (DcmEmsException ex) {

            throw ex;

        } catch (Exception ex) {

            throw new DcmEmsException("Error: failed to stop all the event receiver.",
                    ex);

        }

    }
    
}
