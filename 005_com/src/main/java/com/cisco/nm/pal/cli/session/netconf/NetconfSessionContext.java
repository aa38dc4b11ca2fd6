/*
 * Holds per-connection NETCONF state on top of the interactive session context: framing, echo,
 * newline and character-mode flags, server capabilities, the session id and a message-id counter.
 * Setup and teardown exchanges are delegated to phase objects that receive this context, and
 * startSuccess runs setup before it reports start success. Each command gets a new
 * NetconfRequestRunner that reads the flags from this context while it sends and waits. The flags
 * start false and change only through their setters.
 */
package com.cisco.nm.pal.cli.session.netconf;

import com.cisco.nm.pal.cli.CliException;
import com.cisco.nm.pal.cli.runner.command.CliRunnerCommand;
import com.cisco.nm.pal.cli.runner.command.CliRunnerNetconfRequestCommand;
import com.cisco.nm.pal.cli.session.CliSession;
import com.cisco.nm.pal.cli.session.interactive.CliInteractiveSessionContext;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class NetconfSessionContext extends CliInteractiveSessionContext {
    
    // Limited transports supported by NETCONF session
    private static List<String> SUPPORTED_TRANSPORT_TYPES = Arrays.asList(
            "ssh2", "ssh2async", "ssh2sync",
            "telnet", "telnetasync", "telnetsync",
            "test", "testasync", "concurrentTest");

    /**
     * NetconfRequestRunner reads this flag both when sending a request and when reading its reply.
     */
    private boolean useChunkedFraming = false;
    private boolean expectEcho = false;
    private boolean useNewlines = false;
    private boolean charBased = false;
    private boolean sessionIsSetup = false;  // set when the session setup has completed
    /**
     * getSupportedCapabilities returns this list itself, so entries added through it are what
     * isCapabilitySupported checks.
     */
    private List<String> supportedCapabilities = new ArrayList<String>();
    private String sessionID = null;

    /**
     * Serves as the rpc message-id; it starts at 1 and advances once per command that passes the
     * type check.
     */
    private int messageIdNumber = 1;

    public NetconfSessionContext(CliSession session) {
        super(session);
    }

    @Override
    public List<String> getSupportedTransportTypes() {
        return SUPPORTED_TRANSPORT_TYPES;
    }

    public NetconfSessionCliCredentials getNetconfSessionCredentials() {
        return (NetconfSessionCliCredentials)getCredentials();
    }

    public void setUseChunkedFraming(boolean useChunkedFraming) {
        this.useChunkedFraming = useChunkedFraming;
    }

    public boolean getUseChunkedFraming() {
        return useChunkedFraming;
    }

    public void setUseNewlines(boolean useNewlines) {
        this.useNewlines = useNewlines;
    }

    public boolean getUseNewlines() {
        return this.useNewlines;
    }

    public void setExpectEcho(boolean expectEcho)  {
        this.expectEcho = expectEcho;
    }

    public boolean getExpectEcho() {
        return this.expectEcho;
    }

    public void setCharacterBased(boolean charBased) {
        this.charBased = charBased;
    }

    public boolean getCharacterBased() {
        return this.charBased;
    }

    public int getMessageIdNumber() {
        return this.messageIdNumber;
    }

    public void setMessageIdNumber(int messageIdNumber) {
        this.messageIdNumber = messageIdNumber;
    }

    public void setSessionIsSetup(boolean sessionIsSetup) {
        this.sessionIsSetup = sessionIsSetup;
    }

    @Override
    public void startSuccess() {
        // Until sessionIsSetup is true, a start success runs the NETCONF setup phase instead of
        // notifying the session callback.
        if (!this.sessionIsSetup) {
            CliInteractiveSessionContextSessionSetupNetconf impl =
                new CliInteractiveSessionContextSessionSetupNetconf(this);
            impl.execute();
        } else {
            this.getSession().getSessionCallback().sessionStartSuccess();
        }
    }

    @Override
    public void teardownAsync() {
        // Teardown always runs the NETCONF teardown phase, whatever the setup state.
        CliInteractiveSessionContextSessionTeardownNetconf impl = new CliInteractiveSessionContextSessionTeardownNetconf(this);
        impl.execute();
    }

    public void runCommandAsync(CliRunnerCommand command) {
        try {
            // The long device timeout is narrowed to int, so a value beyond int range wraps; for
            // example, 3000000000 becomes -1294967296.
            int timeout = (int) this.getCredentials().getDeviceTimeout();

            // Any other command type fails through the catch below, before a message-id is used.
            if (!(command instanceof CliRunnerNetconfRequestCommand)) {
                throw getCredentials().buildException(
                        CliException.CliErrorCode.ERROR_UNSUPPORTED_COMMAND_TYPE,
                        "Request type "+command.getClass().getSimpleName()+" not supported by NETCONF session.");
            }

            NetconfRequestRunner runner =
                new NetconfRequestRunner(getSession().getSessionCallback(), this, timeout);
            // Post-increment means the first request carries message-id 1 and leaves the counter
            // at 2; the number is used up even if the runner then rejects the element as not an
            // rpc.
            runner.runCommandAsync((CliRunnerNetconfRequestCommand)command, messageIdNumber++);
        }
        catch (CliException ex) {
            this.getSession().getSessionCallback().sessionFailure(ex);
        }
        catch (Throwable th) {
            this.getSession().getSessionCallback().sessionFailure(
                    getCredentials().buildException(
                        CliException.CliErrorCode.UNSPECIFIED_ERROR, th.getMessage(), th));
        }
    }

    public boolean isCapabilitySupported(String serverCapability) {
        return this.supportedCapabilities.contains(serverCapability);
    }

    public List<String> getSupportedCapabilities() {
        return this.supportedCapabilities;
    }

    public String getSessionId() {
        return this.sessionID;
    }

    public void setSessionId(String sessionId) {
        this.sessionID = sessionId;
    }
}
