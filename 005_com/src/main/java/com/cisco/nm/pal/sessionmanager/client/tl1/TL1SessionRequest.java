package com.cisco.nm.pal.sessionmanager.client.tl1;

import com.cisco.nm.pal.sessionmanager.client.SessionRequest;

/**
 * @see {@link SessionRequest}
 *
 */
public class TL1SessionRequest extends SessionRequest {

    /**
     * Null unless set; a null value means autonomous messages get no callback.
     */
    private TL1AutonomousMessageCallback autonomousMessageCallback; 

    /**
     * Construct a TL1 session request for the given device.
     *
     * @param deviceID Device ID of the device to set up a TL1 session to.
     */
    public TL1SessionRequest(String deviceID) {
        // The type tag is what requestSession logs; the factory picks the session class by
        // instanceof, not by this string.
        super(deviceID, "TL1");
    }

    /**
     * Returns the optional callback, invoked for each received TL1 autonomous message.
     */
    public TL1AutonomousMessageCallback getAutonomousMessageCallback() {
        return autonomousMessageCallback;
    }

    public void setAutonomousMessageCallback(TL1AutonomousMessageCallback autonomousMessageCallback) {
        this.autonomousMessageCallback = autonomousMessageCallback;
    }

}
