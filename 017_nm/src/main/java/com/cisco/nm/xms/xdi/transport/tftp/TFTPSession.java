package com.cisco.nm.xms.xdi.transport.tftp;

import java.io.InputStream;
import java.io.OutputStream;

/**
 * A TFTPSession is a client-side interface to the TFTP protocol
 * allowing for the transmission and/or reception of files between
 * a client and remote host.  
 */
public interface TFTPSession {

    /**
     * Constant specifying the ASCII transfer mode.
     */
    public static final int ASCII_MODE = 0;

    /**
     * Constant specifying the binary transfer mode.
     */
    public static final int BINARY_MODE = 1;

    /**
     * Copies a remote file, specified by the <code>filename</code> 
     * parameter, to the local <code>output</code> stream.  The 
     * <code>mode</code> parameter specifies which of the two 
     * transfer modes, <b>ASCII</b> or <b>binary</b>, should be used.
     * <p>
     * This method does not create any threads.
     * @return the total number of bytes read from the remote file 
     * @exception TFTPException if any problems occur during the transfer
     */
    public int receiveFile(String filename, OutputStream output, int mode) throws TFTPException;

    /**
     * Copies the local <code>input</code> stream to the specified
     * remote file <code>filename</code>.  The <code>mode</code>
     * parameter specifies which of the two transfer modes, <b>ASCII</b>
     * or <b>binary</b>, should be used.
     * <p>
     * This method does not create any threads.
     * @exception TFTPException if any problems occur during the transfer
     */
    public void sendFile(String filename, InputStream input, int mode) throws TFTPException;

    /**
     * Returns the number of timeouts to allow before considering
     * the connection with the TFTP peer to be lost.  This value
     * along with the socket timeout controls the minimum time
     * needed before a remote peer is considered unresponsive.
     * <p>
     * @see #setMaxTimeouts
     * @see #setDefaultTimeout
     * @return the maximum number of timeouts allowed
     */
    public int getMaxTimeouts();

    /**
     * Sets the number of timeouts to allow before considering
     * the connection with the TFTP peer to be lost.  This value
     * along with the socket timeout controls the minimum time
     * needed before a remote peer is considered unresponsive.
     * <p>
     * @see #getMaxTimeouts
     * @see #setDefaultTimeout
     */
    public void setMaxTimeouts(int numTimeouts);

    /**
     * Sets the default socket time out interval in milliseconds.  It
     * will be used as the socket timeout value during communication
     * with the remote TFTP peer.
     * <p>
     * The socket timeout interval controls how long the client will
     * wait before retransmitting a packet.  This value, along with
     * the maximum timeouts controls the total time before a remote 
     * host is considered to be unresponsive.
     * <p>
     * The minimum time before a remote host is considered unresponsive
     * is MaxTimeouts * Timeout.
     * <p>
     * @see #getMaxTimeouts
     * @see #setMaxTimeouts
     */
    public void setDefaultTimeout(int timeout);

    /**
     * Returns the default socket time out interval in milliseconds.  It
     * will be used as the socket timeout value during communication
     * with the remote TFTP peer.
     * <p>
     * The socket timeout interval controls how long the client will
     * wait before retransmitting a packet.  This value, along with
     * the maximum timeouts controls the total time before a remote 
     * host is considered to be unresponsive.
     * <p>
     * The minimum time before a remote host is considered unresponsive
     * is MaxTimeouts * Timeout.
     * <p>
     * @see #getMaxTimeouts
     * @see #setMaxTimeouts
     * @return the default socket timeout interval in milliseconds.
     */
    public int getDefaultTimeout();

    /**
     * Returns the default port number of the remote TFTP peer.  The
     * default is the standard UDP port of the TFTP server, port 69.
     * <p>
     * Some devices may run the TFTP server on a non-standard port and
     * so this option may be needed when communicating with that device
     * via TFTP.
     * <p>
     * @see #setDefaultPort
     */
    public int getDefaultPort();

    /**
     * Sets the port number of the remote TFTP peer.  The default is
     * the standard UDP port of the TFTP server, port 69.
     * <p>
     * Some devices may run the TFTP server on a non-standard port and
     * so this option may be needed when communicating with that device
     * via TFTP.
     * <p>
     * @see #getDefaultPort
     */
    public void setDefaultPort(int port);
    
}
