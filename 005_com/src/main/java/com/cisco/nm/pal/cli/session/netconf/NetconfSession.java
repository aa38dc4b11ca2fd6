/*
 * A CliSession that hands all its work to a NetconfSessionContext created in connectAsync. Every
 * other lifecycle and command method forwards to that context, so connectAsync must run first:
 * until then the context is null, and only isConnected guards against that.
 */
package com.cisco.nm.pal.cli.session.netconf;

import com.cisco.nm.pal.cli.runner.SessionRunner;
import com.cisco.nm.pal.cli.runner.command.CliRunnerCommand;
import com.cisco.nm.pal.cli.session.CliSession;

public class NetconfSession extends CliSession {
    
    /**
     * Namespace that an outgoing request's rpc element must use; NetconfRequestRunner rejects any
     * request outside it.
     */
    public static String NETCONF_1_0_BASE_NS = "urn:ietf:params:xml:ns:netconf:base:1.0";
    public static String NETCONF_1_1_BASE_CAPABILITY = "urn:ietf:params:netconf:base:1.1";

    private NetconfSessionContext context;

    protected NetconfSession(SessionRunner sessionRunner, NetconfSessionSpecification netconfSessionSpecification) {
        super(sessionRunner, netconfSessionSpecification);
    }

    @Override
    public void runCommandAsync(CliRunnerCommand command) {
        context.runCommandAsync(command);
    }

    @Override
    public void connectAsync(int priority) {
        // Each connect builds a fresh context, so state such as the message-id counter,
        // capabilities and the setup flag restarts.
        context = new NetconfSessionContext(this);
        context.connectAsync(priority);
    }
    
    @Override
    public boolean isConnected() {
        return (context != null && context.isConnected());
    }

    @Override
    public void teardownAsync() {
        context.teardownAsync();
    }

    @Override
    public void disconnectAsync() {
        context.disconnectAsync();
    }

    @Override
    public void updateConnectionCredentials() {
        // Pushes the specification's current credentials into the existing context, which needs a
        // prior connectAsync.
        this.context.updateConnectionCredentials(getCliSessionSpecification().getConnectionCredentials());
    }

    @Override
    public void startAsync(int priority) {
        context.startAsync(priority);
    }

    @Override
    public void stopAsync() {
        context.stopAsync();
    }

    @Override
    public String getSessionDescription() {
        return "NETCONF session " + this.getSessionId();
    }
}
