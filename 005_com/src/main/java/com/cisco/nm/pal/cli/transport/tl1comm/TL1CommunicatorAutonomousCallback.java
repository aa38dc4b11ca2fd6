package com.cisco.nm.pal.cli.transport.tl1comm;

import com.cisco.nm.pal.cli.CliException;
import com.cisco.nm.pal.cli.session.tl1.message.TL1AutonomousMessage;

//
// User interface allowing only a single users to receive callbacks
// regarding 'autonomous' messages, or failures to read autonomous messages.
//
public interface TL1CommunicatorAutonomousCallback {
    
    // Handle the reception of autonomous messages
    public void readAutonomous(TL1AutonomousMessage tl1AutonomousMessage);

    // Handle the loss of communicator ability to read autonomous messages
    public void readFailed(CliException ex);

}
