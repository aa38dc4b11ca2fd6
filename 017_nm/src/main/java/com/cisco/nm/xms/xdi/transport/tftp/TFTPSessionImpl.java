/*
 * Adapts an Oro TFTPClient to the TFTPSession interface: each transfer hands the client the
 * caller's filename, mode and stream together with the stored hostname and port. Timeout settings
 * live in the client and are passed straight through, while the port is kept here, so
 * setDefaultPort affects only transfers started afterwards. Any exception from a transfer is
 * rewrapped as a TFTPException.
 */
package com.cisco.nm.xms.xdi.transport.tftp;

import com.oroinc.net.tftp.TFTPClient;

import java.io.InputStream;
import java.io.OutputStream;

/**
 * Implementation of the TFTPSession interface using the Oro TFTPClient.
 */
public class TFTPSessionImpl implements TFTPSession {

    private int _port;
    private String _hostname;
    private TFTPClient _client;

    /**
     * Constructs a new TFTP session object that can be used to 
     * copy/recieve files from the device specified by <code>hostname</code>.
     */
    public TFTPSessionImpl(String hostname) {
	_client = new TFTPClient();
        // Starts at the standard TFTP port 69 until setDefaultPort changes it.
        _port = 69;
        _hostname = hostname;
    }

    public int receiveFile(String filename, OutputStream output, int mode) 
        throws TFTPException {
            try {
                // The client's byte count is returned unchanged as the total received.
                return _client.receiveFile(filename, mode, output, _hostname, _port);
            }
            catch (Exception e) {
                // Catching Exception wraps every failure, keeping the original as the cause and
                // its text as the message.
                throw new TFTPException(e.toString(), e);
            }
        }

    public void sendFile (String filename, InputStream input, int mode)
        throws TFTPException {
            try {
                _client.sendFile(filename, mode, input, _hostname, _port);
            }
            catch (Exception e) {
                throw new TFTPException(e.toString(), e);
            }
        }

    public int getMaxTimeouts() {
        return _client.getMaxTimeouts();
    }

    public void setMaxTimeouts(int numTimeouts) {
        _client.setMaxTimeouts(numTimeouts);
    }

    public void setDefaultTimeout(int timeout) {
        _client.setDefaultTimeout(timeout);
    }

    public int getDefaultTimeout() {
        return _client.getDefaultTimeout();
    }

    public int getDefaultPort() {
        return _port;
    }

    public void setDefaultPort(int port) {
        _port = port;
    }
    
}
