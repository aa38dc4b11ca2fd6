/*
 * Gives a JSch-based SSH2 CLI transport that carries data through two lax pipe pairs. connect runs
 * the same session steps as the buffered provider: a session from SSHUtils, the device timeout and
 * a subsystem or shell channel. The channel then reads its input from a pipe attached to os and
 * writes device output into a pipe attached to is. write puts bytes into os, and read and
 * available take them from is, returning whatever the pipe returns. disconnect closes the channel,
 * the session and then both pipe ends, ignoring close errors.
 */
package com.cisco.nm.pal.cli.transport.ssh2;

import com.cisco.nm.pal.cli.CliException;
import com.cisco.nm.pal.cli.CliException.CliErrorCode;
import com.cisco.nm.pal.cli.runner.CliCredentials;
import com.cisco.nm.pal.cli.transport.CliTransportProvider;
import com.cisco.nm.pal.cli.transport.LaxPipedInputStream;
import com.cisco.nm.pal.cli.transport.LaxPipedOutputStream;
import com.cisco.nm.pal.ssh.SSHUtils;
import com.jcraft.jsch.Channel;
import com.jcraft.jsch.ChannelSubsystem;
import com.jcraft.jsch.JSchException;

import java.io.IOException;
import java.util.Hashtable;

/**
 * CliTransportProvider implementation using the JSch SSH package
 * 
 */
public class CliTransportProviderSSH2Old extends CliTransportProvider
{

    /**
     * The writing end for commands; the channel reads these bytes through the LaxPipedInputStream
     * connected to it in connect.
     */
    private LaxPipedOutputStream os = new LaxPipedOutputStream();

    /**
     * The reading end for device output, fed by the LaxPipedOutputStream the channel writes into.
     */
    private LaxPipedInputStream is = new LaxPipedInputStream();

    private com.jcraft.jsch.Session session;

    private Channel channel;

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
            // other failures stay ERROR_CONNECTION.
            if (ex.getMessage().equalsIgnoreCase("Auth fail"))
                errorCode = CliErrorCode.ERROR_LOGIN_PASSWORD;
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
                // Only the subsystem branch requests a PTY; the shell channel is opened with no
                // terminal settings here.
                channel = session.openChannel("subsystem");
            }
            catch (JSchException ex)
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
            }
            catch (JSchException ex)
            {
                throw credentials.buildException(CliErrorCode.ERROR_CONNECTION_CLOSED,
                        "Error opening ssh channel:" + ex.getMessage(), ex);
            }
        }

        try
        {
            // The channel's input is a new pipe connected to os, so bytes written to os reach the
            // device.
            channel.setInputStream(new LaxPipedInputStream(os));
        }
        catch (IOException ex)
        {
            throw credentials.buildException(CliErrorCode.ERROR_CONNECTION,
                    "Error creating InputStream:" + ex.getMessage(), ex);
        }

        try
        {
            // The channel's output is a new pipe connected to is, so device output becomes
            // readable from is.
            channel.setOutputStream(new LaxPipedOutputStream(is));
        }
        catch (IOException ex)
        {
            throw credentials.buildException(CliErrorCode.ERROR_CONNECTION,
                    "Error creating OutputStream:" + ex.getMessage(), ex);
        }

        try
        {
            // Both pipes are attached before this point, so the channel has its streams when it
            // starts.
            channel.connect((int) credentials.getDeviceConnectionTimeout());
        }
        catch (JSchException ex)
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
        // Tears down the channel, then the session, then both pipe ends; close errors are ignored
        // so the second pipe is still closed if the first fails.
        if (null != channel)
            channel.disconnect();

        if (null != session)
            session.disconnect();

        if (null != is)
            try
            {
                is.close();
            }
            catch (IOException ex)
            {
                // ignore
            }

        if (null != os)
            try
            {
                os.close();
            }
            catch (IOException ex)
            {
                // ignore
            }
    }

    public int read(byte[] data, int length) throws CliException
    {
        try
        {
            // Reads up to length bytes into data from offset 0 and returns the pipe's result
            // unchanged, including any end-of-stream value.
            return is.read(data, 0, length);
        }
        catch (IOException ex)
        {
            throw credentials.buildException(CliErrorCode.ERROR_CONNECTION_CLOSED,
                    "Failed to read from device:" + ex.getMessage(), ex);
        }
    }

    public int available() throws CliException
    {
        try
        {
            // Reports whatever the pipe reports; any IOException becomes ERROR_CONNECTION_CLOSED.
            return is.available();
        }
        catch (IOException ex)
        {
            throw credentials.buildException(CliErrorCode.ERROR_CONNECTION_CLOSED,
                    "Failed to get available from device:" + ex.getMessage(), ex);
        }
    }

    public void write(byte[] data) throws CliException
    {
        try
        {
            // Bytes go into the pipe, and flush makes them available to the channel's reading end.
            os.write(data);
            os.flush();
        }
        catch (IOException ex)
        {
            throw credentials.buildException(CliErrorCode.ERROR_CONNECTION_CLOSED,
                    "Failed to write to device:" + ex.getMessage(), ex);
        }
    }

    public String getNewlineSequence()
    {
        // Commands sent over this transport end with a single line feed.
        return "\n"; // UNIX, LINUX, aargh mac is ?
    }

}
