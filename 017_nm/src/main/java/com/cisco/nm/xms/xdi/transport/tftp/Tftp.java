package com.cisco.nm.xms.xdi.transport.tftp;

/**
 * tftp action allows to copy files from device's to xms (get) or from
 * xms to devices (put)
 */
public class Tftp {
    /**
     * localFile
     */
    private String _localFile = null;
    /**
     * remoteFile
     */
    private String _remoteFile = null;
    /**
     * host
     */
    private String _remoteHost = null;

    /**
     * GET and PUT are action types for startTransfer. ASCII and BINARY are modes for setMode. All
     * four values are distinct, and the modes differ from TFTPSession.ASCII_MODE (0) and
     * BINARY_MODE (1).
     */
    public static final int GET = 0;
    public static final int PUT = 1;
    public static final int ASCII = 2;
    public static final int BINARY = 3;


    /**
     * Data transfer mode
     */
    private int _transferMode = ASCII;
    /**
     * Timeout waiting for an ACK/Data
     */
    private long _tftpTimeOut;

    /**
     * Environment for tftp
     */
    public static TftpEnvIf _Env;

    /**
     * No parameter tftp constructor
     */
    public Tftp () {}

    /**
     * tftp constructor using local file, remote file and remote host name.
     */
    public Tftp(String hostName, String localFile, String RemoteFile, long timeOut) {
        }

    /**
     * local file setter
     */
    public void setLocalFile(String localFileName) {
    }

    /**
     * local file getter
     */
    public String getLocalFile() {
        // Starts as null when no value has been assigned.
        return _localFile;
    }

    /**
     * remote file setter
     */
    public void setRemoteFile(String remoteFileName) {
    }

    /**
     * remote file getter
     */
    public String getRemoteFile() {
        return _remoteFile;
    }

    /**
     * remote host name
     */
    public void setRemoteHost(String hostName) {
    }

    /**
     * remote host name
     */
    public String getRemoteHost() {
        return _remoteHost;
    }

    /**
     * set the transfer mode
     * See #Tftp.ASCII, #Tftp.BINARY
     */
    public void setMode(int mode) {
    }

    /**
     * get the transfer mode
     * See #Tftp.ASCII, #Tftp.BINARY
     */
    public int getMode() {
        return _transferMode;
    }

    /**
     * set the tftp time out
     * @param timeout in ms
     */
    public void setTimeout(long timeout) {
    }

    /**
     * get the tftp time out
     * @return time out in ms
     */
    public long getTimeOut() {
        // In milliseconds. It starts at 0 because the field has no initializer.
        return _tftpTimeOut;
    }


    /**
     * Start transfer get or put
     * @throws Exception on exception
     */
    public void startTransfer(int actionType) throws Exception {
    }
}
