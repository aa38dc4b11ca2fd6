/*
 * HTTP session that reads the NIO switch and the implementation choice from the connection
 * credentials once, in the constructor, and picks a matching context implementation each time
 * connectAsync runs. Every other operation delegates to that context, so connectAsync must be
 * called first. Before that call, isConnected is the only method that tolerates the missing
 * context, and it reports false.
 */
package com.cisco.nm.pal.cli.session.http;

import com.cisco.nm.pal.cli.CliException;
import com.cisco.nm.pal.cli.runner.SessionRunner;
import com.cisco.nm.pal.cli.runner.command.CliRunnerCommand;
import com.cisco.nm.pal.cli.runner.command.CliRunnerHttpRequestCommand;
import com.cisco.nm.pal.cli.session.CliSession;

public class HttpSession extends CliSession {

    private AbstractHttpSessionContext context;
    private boolean useNio;
    private HttpSessionCliCredentials.NioImplementation nioImplementation;
    
    protected HttpSession(SessionRunner sessionRunner, HttpSessionSpecification httpSessionSpecification)
            throws CliException {

        super(sessionRunner, httpSessionSpecification);
        
        HttpSessionCliCredentials credentials = (HttpSessionCliCredentials) getCliSessionSpecification()
                .getConnectionCredentials();
        useNio = credentials.getUseNIO();
        nioImplementation = credentials.getNioImplementation();
    }
    
    /**
     * The command is cast to CliRunnerHttpRequestCommand, so any other command type fails with
     * ClassCastException.
     */
    @Override
    public void runCommandAsync(CliRunnerCommand command) {
        context.runCommandAsync((CliRunnerHttpRequestCommand) command);
    }

    @Override
    public void connectAsync(int priority) {
        // NIO with NETTY uses the Netty context, NIO with APACHE uses the Apache async context,
        // and NIO off uses the blocking context. Each call replaces any earlier context.
        if (useNio) {
            if (nioImplementation == HttpSessionCliCredentials.NioImplementation.NETTY) {
                context = new HttpSessionContextAsyncNetty(this);
            } else {
                context = new HttpSessionContextAsyncApache(this);
            }
        } else {
            context = new HttpSessionContextSync(this);
        }
        
        context.connectAsync(priority);
    }

    @Override
    public boolean isConnected() {
        return context != null && context.isConnected();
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
        context.updateConnectionCredentials(getCliSessionSpecification().getConnectionCredentials());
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
        return "HTTP session " + getSessionId();
    }
}
