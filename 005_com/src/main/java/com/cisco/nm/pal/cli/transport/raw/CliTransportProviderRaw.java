/*
 * Blocking raw TCP transport over a java.net.Socket, optionally through a SOCKS proxy. connect
 * opens the socket and caches its streams; read, available and write then use those streams
 * directly. Each IOException is wrapped into a CliException built from the stored credentials.
 * connect must succeed before the stream methods are used, because the streams stay null until
 * then.
 */
package com.cisco.nm.pal.cli.transport.raw;

import com.cisco.nm.pal.cli.CliException;
import com.cisco.nm.pal.cli.CliException.CliErrorCode;
import com.cisco.nm.pal.cli.runner.CliCredentials;
import com.cisco.nm.pal.cli.transport.CliTransportProvider;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.Socket;

public class CliTransportProviderRaw extends CliTransportProvider {

    private Socket socket = null;
    private InputStream is = null;
    private OutputStream os = null;

    /**
     * Stored first in connect so that connect's own failure and later stream failures can build
     * exceptions from it.
     */
    private CliCredentials credentials;

    public CliTransportProviderRaw() {
    }

    @Override
    public void connect(CliCredentials credentials) throws CliException {
        try
        {
            this.credentials = credentials;
            String proxyAddress = credentials.getProxyAddress();
            // A null, empty or whitespace-only proxy address means a direct connection; for
            // example, "  " trims to length 0 and goes to the else branch.
            if (proxyAddress != null && proxyAddress.trim().length() > 0 )
            {
                Proxy proxy = new Proxy(Proxy.Type.SOCKS, new InetSocketAddress(proxyAddress, credentials.getProxyPort()));
                socket = new Socket(proxy);
                // connect without a timeout argument blocks until the connection succeeds or the
                // operating system gives up.
                socket.connect(new InetSocketAddress(credentials.getHost(), credentials.getPort()));
            }
            else
            {
                // This constructor connects immediately and throws IOException on failure, which
                // the catch below wraps as ERROR_CONNECTION.
                socket = new Socket(credentials.getHost(), credentials.getPort());
            }
            is = socket.getInputStream();
            os = socket.getOutputStream();
        }
        catch (IOException ioe)
        {
            throw credentials.buildException(CliErrorCode.ERROR_CONNECTION, "Unable to connect raw transport provider: "+ioe.getMessage(), ioe);
        }
    }

    @Override
    public void disconnect() {
        // Only a live socket is closed, and any error from close is swallowed, so disconnect never
        // throws.
        if(isConnected()) {
            try {
                socket.close();
            }
            catch(Exception e) {}
        }
    }

    @Override
    public boolean isConnected() {
        // Stays true after the peer closes its side; that shows up only when a read returns -1 or
        // fails.
        return (socket != null && socket.isConnected() && !socket.isClosed());
    }

    @Override
    public int read(byte[] data, int length) throws CliException {
        try {
            // Blocks until at least one byte arrives, may return fewer than length, and returns -1
            // at end of stream.
            return is.read(data, 0, length);
        }
        catch (IOException ex) {
            throw credentials.buildException(CliErrorCode.ERROR_CONNECTION_CLOSED, "Failed to read from device:"+ex.getMessage(), ex);
        }
    }

    @Override
    public int available() throws CliException {
        try {
            // Only an estimate of the bytes readable without blocking; 0 does not mean the
            // connection is closed.
            return is.available();
        }
        catch (IOException ex) {
            throw credentials.buildException(CliErrorCode.ERROR_CONNECTION_CLOSED, "Failed to get available from device:"+ex.getMessage(), ex);
        }
    }

    @Override
    public void write(byte[] data) throws CliException {
        try {
            os.write(data);
            // Flushing pushes each command to the device at once instead of leaving it in the
            // stream.
            os.flush();
        }
        catch (IOException ex) {
            throw credentials.buildException(CliErrorCode.ERROR_CONNECTION_CLOSED, "Failed to write to device:"+ex.getMessage(), ex);
        }
    }

    @Override
    public String getNewlineSequence() {
        /* We'll use CRLF for raw as it is just a straight ByteArray pipe */
        return "\r\n";
    }
}
