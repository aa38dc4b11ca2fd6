/*
 * Stand-in for the ORO NetComponents library, which is not served: the members its callers use,
 * handing on to commons-net, its successor. See README.md, "Stand-ins".
 */
package com.oroinc.net.ftp;

import com.oroinc.net.ProtocolCommandEvent;
import com.oroinc.net.ProtocolCommandListener;

/** An FTP client: commons-net's, with listeners of this library's kind. */
public class FTPClient extends org.apache.commons.net.ftp.FTPClient {

    public void addProtocolCommandListener(final ProtocolCommandListener listener) {
        addProtocolCommandListener(new org.apache.commons.net.ProtocolCommandListener() {
            public void protocolCommandSent(org.apache.commons.net.ProtocolCommandEvent e) {
                listener.protocolCommandSent(new ProtocolCommandEvent(FTPClient.this, e.getCommand(), e.getMessage()));
            }

            public void protocolReplyReceived(org.apache.commons.net.ProtocolCommandEvent e) {
                listener.protocolReplyReceived(new ProtocolCommandEvent(FTPClient.this, e.getReplyCode(), e.getMessage()));
            }
        });
    }
}
