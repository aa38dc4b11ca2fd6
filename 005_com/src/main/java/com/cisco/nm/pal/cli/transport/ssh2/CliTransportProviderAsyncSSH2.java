/*
 * Runs an SSH2 CLI session over a Netty socket channel as a chain of callbacks, each event
 * starting the next step. postConnectSetup builds the Connection on the channel.
 * connectionEstablished registers the login methods and starts authentication,
 * connectionAuthenticated opens a session and channelEstablished requests a PTY. channelSuccess is
 * entered twice: first to start a shell or subsystem, then to take the session's stdin and report
 * success. Device data is appended to the shared readBuffer under its lock and announced to the
 * notification callback, while write sends bytes to channelStdin. Failures before setup completes
 * go to the connect callback; later ones are reported as disconnects.
 */
package com.cisco.nm.pal.cli.transport.ssh2;

import com.cisco.nm.pal.cli.CliException;
import com.cisco.nm.pal.cli.CliException.CliErrorCode;
import com.cisco.nm.pal.cli.runner.CliCredentials;
import com.cisco.nm.pal.cli.session.CliSessionDescription;
import com.cisco.nm.pal.cli.transport.CliTransportCommunicatorBuffer;
import com.cisco.nm.pal.cli.transport.CliTransportHandlerInitializer;
import com.cisco.nm.pal.cli.transport.CliTransportProviderAsyncConnectionCallback;
import com.cisco.nm.pal.cli.transport.CliTransportProviderAsyncLifeCycleCallback;
import com.cisco.nm.pal.cli.transport.CliTransportProviderAsyncNettyBased;
import com.cisco.nm.pal.cli.transport.CliTransportProviderAsyncNotificationCallback;
import com.cisco.nm.pal.cli.transport.CliTransportProviderAsyncWriteCallback;
import com.cisco.nm.pal.cli.transport.CliTransportThreadServices;
import com.cisco.nm.pal.config.PALVersion;

import io.netty.channel.ChannelFuture;
import io.netty.channel.ChannelPipeline;
import io.netty.channel.socket.SocketChannel;
import io.netty.handler.codec.bytes.ByteArrayEncoder;
import io.netty.util.concurrent.GenericFutureListener;

import java.io.IOException;
import java.io.OutputStream;

import org.apache.log4j.Logger;

/**
 * @brief Implementation of CliTransportProviderSSH2 based on AsyncSocketChannel (netty.io)
 *
 */
public class CliTransportProviderAsyncSSH2 extends CliTransportProviderAsyncNettyBased implements ConnectionEstablishedCallback,
        ConnectionAuthenticatedCallback,
        SessionDataCallback
{
    /**
     * Shares the logger defined in SSH2Logger, so all SSH2 transport messages go to one category.
     */
    private static final Logger logger = SSH2Logger.logger;
    
    /**
     * Adds only a ByteArrayEncoder, so byte arrays written to the Netty channel are encoded for
     * sending; no decoder is installed by this initializer.
     */
    private static class SSHClientHandlerInitializer implements CliTransportHandlerInitializer
    {        
        public void initHandlers(SocketChannel ch)
        {
            ChannelPipeline pipeline = ch.pipeline();
            pipeline.addLast (new ByteArrayEncoder());
        }
    }
    
    /**
     * One instance serves every provider; it holds no fields, so nothing is shared between
     * connections through it.
     */
    private static SSHClientHandlerInitializer sshHandlerInitializer = new SSHClientHandlerInitializer();
    
    /**
     * May be null, in which case incoming data and disconnects are not announced; each use copies
     * it into a local so the null check and the call see the same value.
     */
    private CliTransportProviderAsyncNotificationCallback notificationCallback;
    
    /**
     * Created by postConnectSetup, which must run before connectionEstablished because that method
     * uses conn without a null check.
     */
    private Connection conn;
    /**
     * Set by connectionAuthenticated and used by the later channel callbacks and by disconnect.
     */
    private Session sess;
    /**
     * Assigned only on the second channelSuccess, once the shell or subsystem is running.
     */
    private OutputStream channelStdin;
    /**
     * Filled by sessionDataAvailable; supplied by either connect or start.
     */
    private CliTransportCommunicatorBuffer readBuffer;
    /**
     * false means the next channelSuccess answers the PTY request; true means it answers the shell
     * or subsystem start.
     */
    private boolean startingShell = false;

    public void setNotificationCallback (CliTransportProviderAsyncNotificationCallback notificationCallback)
    {
        this.notificationCallback = notificationCallback;
    }
    
    /**
     * Stores the session description and read buffer before connecting, because the later
     * callbacks read both.
     */
    public void connect(CliTransportProviderAsyncConnectionCallback callback, CliTransportThreadServices threadServices,
            CliSessionDescription cliSession,
            CliCredentials credentials,
            CliTransportCommunicatorBuffer readBuffer)
    {
        setCliSession (cliSession);
        this.readBuffer = readBuffer;
        
        super.connectWithProxying (credentials, threadServices, sshHandlerInitializer, callback);
    }
    
    /*
     * This method is called when the ssh2 connection has been negotiated with the device.
     * Basically we are ready to authenticate at this point.
     * 
     */
    public void connectionEstablished() throws IOException
    {
        String username;
        String password;
        String CLI_PASSWORD_EXPECT = null;
        String CLI_SSH2_PRIVATE_KEY = null;
        String CLI_SSH2_PASSPHRASE = null;
        
        try
        {
            username = getCredentials().getLoginUsername();
            password = getCredentials().getLoginPassword();
            
            // A missing password becomes an empty string, so password and interactive
            // authentication are given a non-null value.
            if (password == null)
            {
                password = "";
            }
            
            // Optional regular expression; the interactive callback answers any prompt that
            // matches it in full with the password.
            CLI_PASSWORD_EXPECT = getCredentials().getCredentialValue ("CLI_PASSWORD_EXPECT");
            CLI_SSH2_PRIVATE_KEY = getCredentials().getSsh2PrivateKey();
            CLI_SSH2_PASSPHRASE = getCredentials().getSsh2Passphrase();
        }
        catch (CliException e)
        {
            // Credential lookups throw CliException, but this callback may only throw IOException,
            // so the cause is wrapped.
            throw new IOException ("Failed to find credentials : "+e.getMessage(), e);        
        }
        
        logger.debug(getCliSession().getSessionDescription() + " --SSH2 Negotiated--");
        
        // Public-key authentication is registered only for a non-empty key; the passphrase is
        // passed on as is, even when null.
        if (null != CLI_SSH2_PRIVATE_KEY && CLI_SSH2_PRIVATE_KEY.length() > 0)
        {
            char[] privateKey = CLI_SSH2_PRIVATE_KEY.toCharArray(); 
            conn.setPublicKeyAuth(username, privateKey, CLI_SSH2_PASSPHRASE);
        }
        
        // Setup password authentication
        conn.setPasswordAuth(username, password);
        
        // Setup interactive authentication
        conn.setInteractiveAuth(username, new String[0], new PALInteractiveCallback(CLI_PASSWORD_EXPECT, password));
        
        // Authenticate
        conn.autheticate(this);
    }
    
    /**
     * Answers keyboard-interactive challenges using only the login password and the optional
     * prompt pattern.
     */
    private class PALInteractiveCallback implements InteractiveCallback
    {
        private String passwordPromptExpect;
        private String passwd;
        
        private PALInteractiveCallback (String passwordPromptExpect, String passwd)
        {
            this.passwordPromptExpect = passwordPromptExpect;
            this.passwd = passwd;
        }
        
        /**
         * Builds one answer per prompt. Example: prompts {"Password: ", "Token: "} with no pattern
         * give {password, ""}, because only the first contains "password" once lowercased.
         */
        public String[] replyToChallenge(String name, String instruction, int numPrompts, String[] prompt,
                boolean[] echo)
                throws Exception
        {
            String[] result = new String[prompt.length];
            for (int i=0; i < prompt.length; i++)
            {
                // Respond with password if the prompt 'looks' for a password
                if (prompt[i] != null && 
                        (
                                (prompt[i].toLowerCase().contains("password") ||
                                        (passwordPromptExpect != null && prompt[i].matches(passwordPromptExpect)))
                         ) &&
                        passwd != null)
                {
                    result[i] = passwd;
                }
                else
                {
                    result[i] = "";
                }
            }
            
            return result;
        }
    }
    
    /*
     * This method is called when the ssh2 connection has been authenticated with the device.
     * 
     */
    public void connectionAuthenticated() throws IOException
    {
        logger.debug(getCliSession().getSessionDescription() + " --SSH2 Authenticated--");
        // Passing this makes the provider the receiver of session data and channel events for the
        // new session.
        sess = conn.openSession(this);
    }
    
    /*
     * This method is called when an SSH2 channel has been allocated session.
     * 
     */
    public void channelEstablished() throws IOException
    {
        logger.debug(getCliSession().getSessionDescription() + " --SSH2 Channel started--");
        
        // Used as the terminal type when the credentials cannot supply one.
        String CLI_TERMINAL_EMULATION = "dumb";
        
        try
        {
            CLI_TERMINAL_EMULATION = getCredentials().getTerminalEmulation();
        }
        catch (CliException e)
        {
            // This value is optional so can proceed with the default
        }
        
        // The device's reply to this PTY request arrives as the first channelSuccess.
        sess.requestPTY(CLI_TERMINAL_EMULATION,90,80,0,0, null);
        // Reset so that the reply to the PTY request takes the start-shell branch of
        // channelSuccess.
        startingShell = false;
    }

    /*
     * This method is called when an SSH2 channel operation was successful.
     * This could be either requestPTY or startShell.
     * 
     */
    public void channelSuccess() throws IOException
    {
        // Read again on every call; a lookup failure leaves it null, which selects a plain shell.
        String CLI_TRANSPORT_SUBSYSTEM = null;
        
        try
        {
            CLI_TRANSPORT_SUBSYSTEM = getCredentials().getTransportSubsystem();
        }
        catch (CliException e)
        {
            // This value is optional so can proceed
        }
        
        // First success (PTY granted): mark the state and start the shell or subsystem; the next
        // success then takes the else branch.
        if (!startingShell)
        {
            startingShell = true;
            logger.debug(getCliSession().getSessionDescription() + " --SSH2 PTY started--");
            
            // Check if a channel subsystem is to be used
            if (null != CLI_TRANSPORT_SUBSYSTEM && CLI_TRANSPORT_SUBSYSTEM.trim().length() != 0)
            {
                sess.startSubSystem (CLI_TRANSPORT_SUBSYSTEM);
            }
            else
            {
                sess.startShell();
            }
        }
        else
        {
            if (null != CLI_TRANSPORT_SUBSYSTEM && CLI_TRANSPORT_SUBSYSTEM.trim().length() != 0)
            {
                logger.debug(getCliSession().getSessionDescription() + " --SSH2 subsystem "+CLI_TRANSPORT_SUBSYSTEM+" started--");
            }
            else
            {
                logger.debug(getCliSession().getSessionDescription() + " --SSH2 shell started--");
            }
            
            // Stdin is taken only now that the shell or subsystem runs; connectionSuccess then
            // completes the pending connect.
            channelStdin = sess.getStdin();
            this.connectionSuccess ();
        }
    }
    
    /*
     * Process session/device data that arrives
     *  
     */
    public void sessionDataAvailable(byte[] channelMsg, int channelOffset, int channelLen)
    {
        // Appends under the buffer's lock, so a reader synchronizing on the same buffer sees the
        // whole chunk at once.
        synchronized (readBuffer)
        {
            // Enqueue the response into the readBuffer
            for(int i = channelOffset; i < channelOffset + channelLen; i++)
            {
                readBuffer.addToBuffer (channelMsg[i]);
            }
        }

        // Inform upper layers that more data is available
        CliTransportProviderAsyncNotificationCallback performCallback = notificationCallback;
        // The listener is called after the lock is released, so its handling does not hold up
        // other buffer users.
        if (performCallback != null) performCallback.transportDataAvailable();
    }

    /*
     * A connection failure during SSH2 authentication phase
     * 
     */
    public void connectionAuthenticationFailure(Throwable errorReason) throws IOException
    {
        // Any authentication failure is reported as ERROR_CONNECTION, carrying the cause's
        // message.
        super.connectionFailure(buildException (errorReason, CliErrorCode.ERROR_CONNECTION, errorReason.getMessage()));
    }

    /*
     * Channel closed by device
     * 
     */
    public void channelClosed(Throwable errorReason)
    {
        // Before setup completes, a close fails the pending connect; afterwards it is reported to
        // the notification listener as a disconnect.
        if (!connectionComplete())
        {
            super.connectionFailure (buildException (errorReason, CliErrorCode.ERROR_CONNECTION, errorReason.getMessage()));
        }
        else
        {
            CliTransportProviderAsyncNotificationCallback performCallback = notificationCallback;
            if (performCallback != null) performCallback.transportDisconnected(errorReason);
        }
    }

    /*
     * An error has occurred in the SSH2 channel
     * 
     */
    public void channelFailure(Throwable errorReason) throws IOException
    {
        // Same split as channelClosed: failing the connect during setup, a disconnect notice once
        // connected.
        if (!connectionComplete())
        {
            super.connectionFailure (buildException (errorReason, CliErrorCode.ERROR_CONNECTION, errorReason.getMessage()));
        }
        else
        {
            CliTransportProviderAsyncNotificationCallback performCallback = notificationCallback;
            if (performCallback != null) performCallback.transportDisconnected(errorReason);
        }
    }

    /*
     * Setup the transport used by the provider
     * 
     */
    public void start(CliTransportProviderAsyncLifeCycleCallback callback, CliTransportThreadServices threadServices,
            CliSessionDescription cliSession, CliCredentials cliCredentials,
            CliTransportCommunicatorBuffer readBuffer)
    {
        // After the base class start, the read buffer is stored here as well and success is
        // signalled at once, since nothing else needs preparing.
        super.start (callback, threadServices, cliSession, cliCredentials, readBuffer);
        this.readBuffer = readBuffer;
        // Nothing really to do, just signal success
        callback.startSuccess();
    }
    
    /*
     * Stop the provider
     * 
     */
    public void stop(CliTransportProviderAsyncLifeCycleCallback callback)
    {
        // Nothing really to do
        callback.stopSuccess();
    }
    
    /*
     * Write bytes to the endpoint
     * 
     */
    public void write (CliTransportProviderAsyncWriteCallback callback, byte[] bytes)
    {
        // With no channel or a closed one, the write fails as ERROR_CONNECTION_CLOSED and stdin is
        // not touched.
        if (null == getChannel() || !getChannel().isOpen())
        {
            CliException ce = getCredentials ().buildException (CliErrorCode.ERROR_CONNECTION_CLOSED,
                    "Connection closed when writing to ssh2 device",
                    null,
                    CliCredentials.CLI_LOG_CREDENTIALS,
                    getCliSession ());
            callback.writeFailure (ce);
            return;
        }
        
        try
        {
            // Success is reported only after both write and flush return; an IOException from
            // either becomes a write failure.
            channelStdin.write (bytes);
            channelStdin.flush();
        }
        catch (IOException ex)
        {
            CliException ce = getCredentials ().buildException (CliErrorCode.ERROR_CONNECTION_CLOSED,
                    "Exception whilie writing to ssh2 device : "+ex.getMessage(),
                    ex,
                    CliCredentials.CLI_LOG_CREDENTIALS,
                    getCliSession ());
            callback.writeFailure (ce);
            return;
        }
        
        callback.writeSuccess();
    }
    
    /*
     * Disconnect from endpoint
     * 
     */
    public void disconnect (final CliTransportProviderAsyncConnectionCallback callback)
    {
        // Already disconnected: succeed at once without touching the session or connection.
        if (!isConnected())
        {
            callback.disconnectSuccess();
        }
        else
        {
            try
            {
                // Closes the SSH session before the connection; any throwable is swallowed so the
                // Netty channel is still disconnected below.
                if (null != sess)
                {
                    sess.close();
                }
                
                if (null != conn)
                {
                    conn.close();
                }
            }
            catch (Throwable th)
            {
                // ignore any exceptions.  If the connections cannot be closed,
                // so be it.
            }
            
            // Checked again because closing the SSH objects may already have ended the connection.
            if (!isConnected())
            {
                callback.disconnectSuccess();
            }
            else
            {
                // The Netty disconnect completes asynchronously, so the callback is answered from
                // the future's listener.
                ChannelFuture disconnectFuture = getChannel().disconnect();
                disconnectFuture.addListener( new GenericFutureListener<ChannelFuture>()
                {
                    @Override
                    public void operationComplete(ChannelFuture future) throws Exception
                    {
                        if (future.isSuccess())
                        {
                            callback.disconnectSuccess();
                        }
                        else
                        {
                            Throwable e = future.cause();
                            // The future's cause is wrapped as UNSPECIFIED_ERROR for the
                            // disconnect callback.
                            callback.disconnectFailure (buildException (e, CliErrorCode.UNSPECIFIED_ERROR, "Unspecified error when disconnecting from ssh2 device"));
                        }
                    }
                });
            }
        }
    }
    
    public String getNewlineSequence()
    {
        // Commands sent over this transport end with a single line feed.
        return "\n"; // UNIX, LINUX, aargh mac is ?
    }
    
    /**
     * setup connection specific the handlers
     * 
     * @throws CliException
     */
    protected void postConnectSetup() throws CliException
    {
        // Set a nice version
        String softwareVersion = String.format("XDE_PAL_%s",
                PALVersion.getInstance().getIntegrationVersion());
        
        // A new Connection is built on every call and bound to the current Netty channel, with
        // this provider receiving its events and the version string naming the client.
        conn = new Connection ();
        try
        {
            conn.initializeSSHConnection (softwareVersion, this, getChannel(), null);
        }
        catch (IOException ioe)
        {
            // Initialisation failures are rethrown as CliException with ERROR_CONNECTION.
            throw buildException (ioe,
                    CliErrorCode.ERROR_CONNECTION, "Failed to init SSH connection: " + ioe.getMessage());
        }
    }
}
