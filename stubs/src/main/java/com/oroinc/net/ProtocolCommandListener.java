/*
 * Stand-in for the ORO NetComponents library, which is not served: the members its callers use,
 * handing on to commons-net, its successor. See README.md, "Stand-ins".
 */
package com.oroinc.net;

import java.util.EventListener;

/** Told of each command a client sends and each reply it receives. */
public interface ProtocolCommandListener extends EventListener {
    void protocolCommandSent(ProtocolCommandEvent event);

    void protocolReplyReceived(ProtocolCommandEvent event);
}
