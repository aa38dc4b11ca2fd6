package com.cisco.nm.pal.customhandler.remotefile.remote;

import com.cisco.nm.credential.CredentialValues;
import com.cisco.nm.credential.RWCredentialValues;
import com.cisco.nm.pal.cli.runner.CliCredentials;
import com.cisco.nm.pal.cli.session.CliSessionSpecification;
import com.cisco.nm.pal.customhandler.remotefile.ProvidedData;
import com.cisco.nm.pal.customhandler.remotefile.RemoteFileLogger;
import com.cisco.nm.pal.handler.HandlerContext;
import com.cisco.nm.pal.handler.HandlerException;
import com.cisco.nm.pal.handler.HandlerProperties;
import com.cisco.nm.pal.run.ThreadLocalUtils;
import com.cisco.nm.pal.ssh.SSHUtils;
import com.cisco.nm.util.types.TypeException;
import com.jcraft.jsch.Channel;
import com.jcraft.jsch.JSchException;
import com.jcraft.jsch.Session;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Abstract implementation that encapsulates common functionality of SSH-based file transfer protocols (e.g. SFTP)
 *
 */
public abstract class RemoteDataTransportSSHBased extends RemoteDataTransport {

    /**
     * Utility subclass for use in implementations, e.g. to track transport-specific information.
     */
    protected class SshBasedProvidedData extends ProvidedData {
        /**
         * Kept so that dispose can disconnect the session that feeds the input stream.
         */
        private Session session;
        private OutputStream channelOutput;

        /**
         * Constructor setting fields and superclass fields.
         * @param session Transport handle
         * @param channelOutput output stream of the channel, may be null
         * @param fileSize size of data being provided
         * @param channelInput source of incoming data
         * @param timeoutMillis maximum time between bytes of data
         */
        public SshBasedProvidedData(Session session, OutputStream channelOutput, long fileSize, InputStream channelInput, int timeoutMillis) {
            super(fileSize, channelInput, timeoutMillis);
            this.session = session;
            this.channelOutput = channelOutput;
        }

        /**
         * @return transport handle
         */
        public Session getSession() {
            return session;
        }

        /**
         * @return output stream of the channel, or null if none was set
         */
        public OutputStream getChannelOutput() {
            return channelOutput;
        }
    }

    /**
     * Given device-specific properties derived from a handler work item, open an SSH session that can
     * be used to transport file data to or from the remote file host.
     * @param deviceID identifies the device to populate credential info from
     * @param utils execution thread utilities
     * @param context overall handler context
     * @param props properties of the current handler work item
     * @return connected SSH session
     * @throws HandlerException if the session cannot be created or connected
     */
    protected Session connectSSH(String deviceID, ThreadLocalUtils utils, HandlerContext context, HandlerProperties props)
            throws HandlerException {

        // The target is the remote file host, not the device; the device's credentials only supply
        // timeout values.
        String remoteFileAddress = getRemoteFileAddress(deviceID, context);
        String remoteFileUsername = getRemoteFileUsername(deviceID, context);
        String remoteFilePassword = getRemoteFilePassword(deviceID, context);

        Set<String> userAtts = new LinkedHashSet<>();
        userAtts.addAll(Arrays.asList(CliSessionSpecification.INVENTORY_ATTRIBUTES_ALWAYS_PREFETCHED));

        // Retrieve device credentials including the device timeout
        CredentialValues cv = context.getHandlerInventory().getCredentials(deviceID, new String[]{"DEVICE_TIMEOUT"});
        // The device credentials are copied and then overridden so the CLI SSH helper connects to
        // the file host on REMOTEFILE_SSH_PORT (22 when unset) with the file-host login.
        RWCredentialValues newCv = new RWCredentialValues(cv);
        String sshPort = context.getHandlerInventory().getCredential(deviceID, "REMOTEFILE_SSH_PORT");
        newCv.setCredentialValue("CLI_PORT", sshPort == null || sshPort.trim().isEmpty() ? "22" : sshPort.trim());
        newCv.setCredentialValue("CLI_ADDRESS", remoteFileAddress);
        newCv.setCredentialValue("CLI_LOGIN_USERNAME", remoteFileUsername);
        newCv.setCredentialValue("CLI_LOGIN_PASSWORD", remoteFilePassword);

        CliCredentials cliCreds = new CliCredentials(userAtts, deviceID, newCv);
        Session session;
        try {
            session = SSHUtils.getSSHSession(cliCreds);
        } catch (Exception se) {
            throw new HandlerException(HandlerException.HandlerErrorCode.ERROR_HANDLER_ERROR, "SSH: error creating session: " + se.getMessage(), se);
        }
        try {
            // The names say seconds, but JSch setTimeout and connect(int) take milliseconds, so
            // the values are passed through unchanged.
            int sessionTimeoutSecs = (int) cliCreds.getDeviceTimeout();
            int connectTimeoutSecs = (int) cliCreds.getDeviceConnectionTimeout();
            session.setTimeout(sessionTimeoutSecs);
            RemoteFileLogger.logger.debug("Connecting to SSH at " + remoteFileAddress + " with username "
                    + remoteFileUsername + ", session timeout " + sessionTimeoutSecs + ", connect timeout "
                    + connectTimeoutSecs);
            // Zero or a negative value means connect without a timeout.
            if (connectTimeoutSecs > 0) {
                session.connect(connectTimeoutSecs);
            } else {
                session.connect();
            }
            return session;
        } catch (Exception e) {
            throw new HandlerException(HandlerException.HandlerErrorCode.ERROR_HANDLER_ERROR, "SSH: error during connect: " + e.getMessage(), e);
        }
    }

    /**
     * Connect a channel to the session.
     * @param channel to connect
     * @param context overall handler context
     * @param props properties of the current handler work item
     * @throws JSchException if there is a connection problem
     * @throws HandlerException if for any other reason
     */
    protected void connectChannel(Channel channel, HandlerContext context, HandlerProperties props) throws JSchException,
            HandlerException {
        // Stays 0, meaning no timeout, when the credential is not an integer. The device ID comes
        // from the work-item properties, not from the caller.
        int deviceTimeout = 0;
        String deviceId = props.getProperty("DEVICE_ID");
        try {
            deviceTimeout = context.getHandlerInventory().getCredentialValue(deviceId, "DEVICE_TIMEOUT")
                    .asInteger();
        } catch (TypeException te) {
            ; // just use 0 for no timeout
        }
        RemoteFileLogger.logger.debug("Connecting SSH channel with timeout " + deviceTimeout);
        if (deviceTimeout > 0) {
            channel.connect(deviceTimeout);
        } else {
            channel.connect();
        }
    }

    /**
     * Disconnect from an SSH connection and detach resources.
     * @param session handle for transport
     */
    protected void disconnectSSH(Session session) {
        // Null-safe because consume may reach its finally block before a session exists; failures
        // are only logged so cleanup never throws.
        if (session != null) {
            RemoteFileLogger.logger.debug("Disconnecting from SSH");
            try {
                session.disconnect();
            } catch (Exception e) {
                RemoteFileLogger.logger.warn("SSH: error disconnecting: " + e.getMessage(), e);
            }
        }
    }
}
