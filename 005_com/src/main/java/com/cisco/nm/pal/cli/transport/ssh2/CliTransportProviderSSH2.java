/*
 * Gives a blocking SSH2 CLI transport built on JSch. connect opens a session through SSHUtils,
 * connects it with the device timeout, and then opens either a subsystem channel with a PTY or a
 * shell channel with the configured terminal type. The channel writes device output into the
 * buffer is, and bytes for the device go to the channel's own output stream. read and available
 * poll that buffer without waiting; once it is empty they report -1 if the session or channel is
 * gone. connect must run first, since it stores the credentials every later error is built from
 * and creates the streams that read and write use.
 */
package com.cisco.nm.pal.cli.transport.ssh2;

import com.cisco.nm.pal.cli.CliException;
import com.cisco.nm.pal.cli.CliException.CliErrorCode;
import com.cisco.nm.pal.cli.runner.CliCredentials;
import com.cisco.nm.pal.cli.transport.CliTransportProvider;
import com.cisco.nm.pal.cli.transport.ReadableByteArrayOutputStream;
import com.cisco.nm.pal.ssh.SSHUtils;
import com.jcraft.jsch.Channel;
import com.jcraft.jsch.ChannelShell;
import com.jcraft.jsch.ChannelSubsystem;
import com.jcraft.jsch.JSchException;

import java.io.IOException;
import java.util.Hashtable;

/**
 * CliTransportProvider implementation using the JSch SSH package
 * 
 */
public class CliTransportProviderSSH2 extends CliTransportProvider
{

    /**
     * Device output lands here; connect makes it the channel's output stream, and read and
     * available drain it.
     */
    private ReadableByteArrayOutputStream is = new ReadableByteArrayOutputStream(8192);

    /**
     * Created from the credentials by SSHUtils in connect.
     */
    private com.jcraft.jsch.Session session;

    /**
     * Either a subsystem or a shell channel, depending on the transport subsystem setting.
     */
    private Channel channel;

    /**
     * Bytes written here go to the device through the channel.
     */
    private java.io.OutputStream channelInput;

    /**
     * Kept from connect and used to build the exceptions thrown by read, available and write.
     */
    private CliCredentials credentials;

    @Override
    public void connect(CliCredentials credentials)
            throws CliException
    {
        this.credentials = credentials;
        try
        {
            session = SSHUtils.getSSHSession(credentials);
        }
        catch (IOException ex)
        {
            throw credentials.buildException(CliErrorCode.ERROR_CONNECTION,
                    "Error creating SSH session:" + ex.getMessage(), ex);
        }
        Hashtable<String, String> config = new Hashtable<String, String>();
        config.put("StrictHostKeyChecking", "ask");
        session.setConfig(config);
        try
        {
            session.connect((int) credentials.getDeviceConnectionTimeout());
        }
        catch (JSchException ex)
        {
            CliErrorCode errorCode = CliErrorCode.ERROR_CONNECTION;

            // A JSch message of exactly "Auth fail", in any case, maps to ERROR_LOGIN_PASSWORD;
            // for example a timeout message stays ERROR_CONNECTION.
            if (ex.getMessage().equalsIgnoreCase("Auth fail"))
            {
                errorCode = CliErrorCode.ERROR_LOGIN_PASSWORD;
            }
            throw credentials.buildException(errorCode,
                    "Error connecting to SSHv2 device [Host: " +
                            credentials.getHost() + ":" + credentials.getPort() +
                            "]" + ex.getMessage(),
                    ex, CliCredentials.CLI_LOG_CREDENTIALS, getCliSession());
        }
        String CLI_TRANSPORT_SUBSYSTEM = credentials.getTransportSubsystem();
        // A blank or whitespace-only subsystem name selects a shell channel instead.
        if (CLI_TRANSPORT_SUBSYSTEM != null && CLI_TRANSPORT_SUBSYSTEM.trim().length() != 0)
        {
            try
            {
                // A subsystem channel is given a PTY explicitly; the shell branch sets only the
                // PTY type.
                channel = session.openChannel("subsystem");
            }
            catch (Exception ex)
            {
                throw credentials.buildException(CliErrorCode.ERROR_CONNECTION_CLOSED,
                        "Error opening ssh channel:" + ex.getMessage(), ex);
            }
            ((ChannelSubsystem) channel).setSubsystem(CLI_TRANSPORT_SUBSYSTEM);
            ((ChannelSubsystem) channel).setPty(true);
        }
        else
        {
            try
            {
                channel = session.openChannel("shell");
                // Read inside the try, so a failure here is also reported as
                // ERROR_CONNECTION_CLOSED.
                String CLI_TERMINAL_EMULATION = credentials.getTerminalEmulation();
                ((ChannelShell) channel).setPtyType(CLI_TERMINAL_EMULATION);
            }
            catch (Exception ex)
            {
                throw credentials.buildException(CliErrorCode.ERROR_CONNECTION_CLOSED,
                        "Error opening ssh channel:" + ex.getMessage(), ex);
            }
        }
        try
        {
            // Must be set before the channel connects so all device output reaches the buffer.
            channel.setOutputStream(is);
        }
        catch (Exception ex)
        {
            throw credentials.buildException(CliErrorCode.ERROR_CONNECTION,
                    "Error creating OutputStream:" + ex.getMessage(), ex);
        }
        try
        {
            // Taken before the channel connects; write sends its bytes through this stream.
            channelInput = channel.getOutputStream();
            channel.connect((int) credentials.getDeviceConnectionTimeout());
        }
        catch (Exception ex)
        {
            throw credentials.buildException(CliErrorCode.ERROR_CONNECTION,
                    "Error connecting ssh channel:" + ex.getMessage(), ex);
        }
    }

    @Override
    public boolean isConnected()
    {
        // True only while both the session and the channel exist and report connected.
        return (session != null && channel != null && session.isConnected() && channel.isConnected());
    }

    @Override
    public void disconnect()
    {
        // The channel is disconnected before the session that carries it.
        if (null != channel)
        {
            channel.disconnect();
        }

        if (null != session)
        {
            session.disconnect();
        }
    }

    /**
     * Returns buffered bytes if any, -1 once the buffer is empty and the session or channel has
     * ended, otherwise 0. Example: an empty buffer on a live channel gives 0, so callers must poll
     * again.
     */
    public int read(byte[] data, int length) throws CliException
    {
        try
        {
            // Buffered bytes are returned first; the session's own thread fills the buffer from the
            // socket.
            if (is.available() != 0)
            {
                return (is.read(data, length));
            }
            else
            {
                if (session.isConnected() != true || channel.isClosed())
                {
                    return -1;
                }
            }
        }
        catch (Exception ex)
        {
            throw credentials.buildException(CliErrorCode.ERROR_CONNECTION_CLOSED,
                    "Failed to read from device:" + ex.getMessage(), ex);

        }
        return (0);
    }

    public int available() throws CliException
    {
        try
        {
            int isAvailable = is.available();

            // A -1 from the buffer is passed straight through as end of stream.
            if (isAvailable == -1) return -1;

            if (isAvailable > 0) return isAvailable;

            // Nothing is buffered: 0 while the link is alive, -1 once the session or channel has
            // ended.
            return (session.isConnected() && !channel.isClosed()) ? 0 : -1;
        }
        catch (Exception ex)
        {
            throw credentials.buildException(CliErrorCode.ERROR_CONNECTION_CLOSED,
                    "Failed to get available from device:" + ex.getMessage(), ex);
        }
    }

    public void write(byte[] data) throws CliException
    {
        try
        {
            // Flushing after every write pushes the bytes to the channel without waiting for more
            // data.
            channelInput.write(data);
            channelInput.flush();
        }
        catch (Exception ex)
        {
            throw credentials.buildException(CliErrorCode.ERROR_CONNECTION_CLOSED,
                    "Failed to write to device:" + ex.getMessage(), ex);
        }
    }

    public String getNewlineSequence()
    {
        return "\n"; // UNIX, LINUX, aargh mac is ?
    }

}
