/*
 * Always runs the TCP advertiser and adds the UDP one when acceptUDP is set, both built from the
 * same host and port arguments; TCP and UDP ports are separate, so the same number can be bound
 * twice. Advertiser calls go to the TCP side first, then to the UDP side if there is one, and
 * getPort reports the TCP port. Reader.readProps picks a single protocol per call.
 */
package com.cisco.nm.dcm.cs.platform.doe;

import com.cisco.nm.dcm.cs.platform.log.Logger;

import java.io.IOException;
import java.util.Properties;

public class IORXferCompat {
    public static class Advertiser {
        private final IORXfer2.Advertiser advertiser2;
        private final IORXfer.Advertiser advertiser;

        public Advertiser(String host, int port, String IOR,
                          Logger logger, boolean acceptUDP) throws IOException
        {
            advertiser2 = new IORXfer2.Advertiser(host, port, IOR, logger);
            if (!acceptUDP) {
                advertiser = null;
                return;
            }

            try {
                advertiser = new IORXfer.Advertiser(host, port, IOR, logger);
            }
            catch (IOException e) {
                // If the UDP bind fails, the TCP advertiser is halted first; its thread has not
                // started, so halt closes its server socket.
                advertiser2.halt();
                throw e;
            }
        }

        public void start() {
            advertiser2.start();
            if (advertiser == null)
                return;
            advertiser.start();
        }

        public int getPort() {
            return advertiser2.getPort();
        }

        public void enableRemoteQueries(boolean val) {
            advertiser2.enableRemoteQueries(val);
            if (advertiser == null)
                return;
            advertiser.enableRemoteQueries(val);
        }

        public void halt() {
            advertiser2.halt();
            if (advertiser == null)
                return;
            advertiser.halt();
        }
    }


    public static class Reader {
        public static Properties readProps(String serverHost, int serverPort,
                                           int timeout, boolean isLocal, String id,
                                           String myHost, boolean[] sslHolder,
                                           boolean useUDP, Logger logger)
            throws IOException
        {
            // useUDP picks the protocol. The UDP reader takes neither sslHolder nor logger, so on
            // that path sslHolder is left unchanged.
            if (!useUDP)
                return IORXfer2.Reader.readProps(serverHost, serverPort, timeout, isLocal,
                                                 id, myHost, sslHolder, logger);
            else
                return IORXfer.Reader.readProps(serverHost, serverPort, timeout, isLocal,
                                                id, myHost);
        }
    }
}
