package com.cisco.nm.pal.sessionmanager.client.tl1;

import com.cisco.nm.pal.cli.session.tl1.message.TL1AutonomousMessage;

/**
 * Optional per-request listener for TL1 autonomous messages; messages that fail to parse never
 * reach it.
 */
public interface TL1AutonomousMessageCallback {

    /**
     * Callback for asynchronous single autonomous message on the TL1 session.
     * If message parsing fails the autonomous message is ignored.
     *
     * @param sessionId ID, from a call of {@link SessionManager#requestSession(SessionRequest, SessionCallback)},
     *      that identifies the session.
     *
     * @param message The message received.
     *      Has type {@link TL1AutonomousMessage}
     */
    public void autonomousMessageReceived(String sessionId, TL1AutonomousMessage message);

}
