/*
 * Presents a TL1 session to the session runner by forwarding each lifecycle and command call to a
 * TL1SessionContext. connectAsync creates that context, so it must run before runCommandAsync,
 * startAsync, stopAsync, teardownAsync, disconnectAsync or updateConnectionCredentials. Those
 * methods use the context without a null check; only isConnected tolerates a missing context.
 */
package com.cisco.nm.pal.cli.session.tl1;

import com.cisco.nm.pal.cli.runner.SessionRunner;
import com.cisco.nm.pal.cli.runner.command.CliRunnerCommand;
import com.cisco.nm.pal.cli.session.CliSession;

/**
 * TL1 CLI session instance.
 */
public class TL1Session extends CliSession
{
    /** TL1 session context */
    private TL1SessionContext context;
    
    /**
     * Constructs the CLI session.
     * @param sessionRunner the session runner
     * @param tl1SessionSpecification the session specification to use for the
     * session
     */
    protected TL1Session(SessionRunner sessionRunner,
        TL1SessionSpecification tl1SessionSpecification) 
    {
        super(sessionRunner, tl1SessionSpecification);
    }
    
    @Override
    public void runCommandAsync(CliRunnerCommand command) 
    {
        context.runCommandAsync(command);
    }
    
    @Override
    public void connectAsync(int priority) 
    {
        // Each connect builds a fresh context, so the CTAG counter restarts at 1 and the scripted
        // setup phases run again on the next start.
        context = new TL1SessionContext(this);
        context.connectAsync(priority);
    }
    
    @Override
    public boolean isConnected() 
    { 
        // Returns false before the first connectAsync instead of failing on the null context.
        return context != null && context.isConnected(); 
    }
    
    @Override
    public void teardownAsync() 
    {
        context.teardownAsync();
    }   
    
    @Override
    public void disconnectAsync()
    {   
        context.disconnectAsync();
    }
    
    @Override
    public void updateConnectionCredentials()
    {   
        // Pushes the specification's current credentials into the existing context.
        context.updateConnectionCredentials(getCliSessionSpecification()
            .getConnectionCredentials());
    }
    
    @Override
    public void startAsync(int priority) 
    {   
        context.startAsync(priority);
    }
    
    @Override
    public void stopAsync() 
    {   
        context.stopAsync();
    }
    
    @Override
    public String getSessionDescription() 
    {   
        // Yields text such as "TL1 session " followed by the session id; the context uses it in
        // its debug logs.
        return "TL1 session " + getSessionId();
    }
}
