package com.cisco.nm.dcm.cs.framework.net.tacacs;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;

/**
 * Opens a TCP connection that gives up after a time.
 */
public class TimedSocket {

    /** A socket connected to the address, or an exception when the timeout (ms) passes first. */
    public static Socket getSocket(InetAddress addr, int port, int timeout) throws IOException {
        Socket socket = new Socket();
        try {
            socket.connect(new InetSocketAddress(addr, port), timeout);
        } catch (IOException ex) {
            socket.close();
            throw ex;
        }
        return socket;
    }
}
