package com.cisco.nm.pal.cli.transport.tl1comm;

import com.cisco.nm.pal.cli.session.tl1.message.TL1AutonomousMessage;

//
// Interface delivering TL1 Autonomous Messages as well as Transport Disconnected Status.
// 
public interface TL1AutonomousMessageProviderFilterCallback {

    // 
    // We have detected a new autonomous message..
    //
    public void autonomousMessageReceived(TL1AutonomousMessage tl1AutonomousMessage);

    //
    // Underlying transport had disconnected.  Send the notification through.
    // Invoked only in the case of this class internally generating the "transportDisconnected()"
    // 
    public void autonomousMessageTransportDisconnected();
}
