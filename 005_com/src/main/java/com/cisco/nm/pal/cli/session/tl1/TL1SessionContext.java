/*
 * Drives a TL1 session's lifecycle on top of the shared session context base. It builds a
 * TL1Communicator for the transport and runs the specification's scripted phases once after a
 * successful start. Each TL1 request becomes a TL1CommandRunner whose outcome returns through this
 * class's TL1CommandRunnerCallback methods. Setup keeps the undo phases gathered by the phase-list
 * runner, and teardown runs them through a new runner. Outcomes go to the session callback or to
 * startFailure instead of being thrown to the caller.
 */
package com.cisco.nm.pal.cli.session.tl1;

import com.cisco.nm.pal.cli.CliException;
import com.cisco.nm.pal.cli.runner.CliCredentials;
import com.cisco.nm.pal.cli.runner.command.CliRunnerCommand;
import com.cisco.nm.pal.cli.runner.command.CliRunnerTL1Command;
import com.cisco.nm.pal.cli.session.AbstractSessionPhase;
import com.cisco.nm.pal.cli.session.CliSession;
import com.cisco.nm.pal.cli.session.CliSessionContextBase;
import com.cisco.nm.pal.cli.session.tl1.interactions.TL1CommandRunner;
import com.cisco.nm.pal.cli.session.tl1.interactions.TL1CommandRunnerCallback;
import com.cisco.nm.pal.cli.session.tl1.interactions.TL1PhaseListRunner;
import com.cisco.nm.pal.cli.session.tl1.interactions.TL1PhaseListRunnerCallback;
import com.cisco.nm.pal.cli.session.tl1.message.TL1OutputMessage;
import com.cisco.nm.pal.cli.transport.CliTransportCommunicator;
import com.cisco.nm.pal.cli.transport.CliTransportProviderAsync;
import com.cisco.nm.pal.cli.transport.tl1comm.TL1Communicator;
import com.cisco.nm.pal.run.PALLogger;
import com.cisco.nm.util.types.Value;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Implementation of TL1 session context, notably intercepting
 * command-related callbacks and redirecting them to the TL1
 * conversation runner for processing.
 */
public class TL1SessionContext extends CliSessionContextBase 
    implements TL1CommandRunnerCallback
{
    /**
     * TL1CliCredentials.getPort gives a default port only to names containing "raw" or "ssh2", so
     * the test types here need an explicit TL1_PORT.
     */
    private static List<String> SUPPORTED_TRANSPORT_TYPES
        = Arrays.asList(new String[] { "raw", "rawasync", "rawsync", "ssh2", 
            "ssh2sync", "ssh2async", "test", "testasync", "concurrentTest"});    


    /** List of TL1 scripted phases that can be run to undo setup */
    private List<TL1ScriptedPhase> undoPhases;
    
    /**
     * The counter starts at 1 and advances once per getSessionUniqueCTag call, so CTAGs are unique
     * only within this context.
     */
    private Integer ctagIndex = 1;
    
    /**
     * Set only when the setup phases succeed. After a failed setup it stays false, so the next
     * startSuccess runs the phases again.
     */
    private boolean sessionIsSetup = false;
    
    /**
     * Constructs a session implementation context.
     * @param session the session that this context implements
     */
    public TL1SessionContext(CliSession session) 
    {
        super(session);
    }
    
    /**
     * @return list of supported transport types
     */
    @Override
    public List<String> getSupportedTransportTypes() 
    {
        return SUPPORTED_TRANSPORT_TYPES;
    }

    /**
     * @return the next session-unique CTAG, e.g. "p00001"
     */
    public String getSessionUniqueCTag()
    {
        // The current index is used and then incremented.
        String indexString = Integer.toString(ctagIndex);
        ctagIndex = ctagIndex + 1;
        StringBuffer buf = new StringBuffer("p");
        // Zeros are padded until the tag reaches six characters. For example, index 1 gives "p"
        // plus "0000" plus "1" = "p00001", and index 42 gives "p00042". An index of 100000 or more
        // gets no padding, so the tag grows past six characters, as in "p123456".
        while (buf.length() + indexString.length() < 6) {
            buf.append("0");
        }
        buf.append(indexString);
        return buf.toString();
    }
    
    /**
     * Handles setup of the session after it is started by running the
     * session's scripted phases, once per session.
     */
    @Override
    public void startSuccess() 
    {
        // Once setup has succeeded, later starts skip the phases and report success directly.
        if (!sessionIsSetup) {
            try {
                TL1SessionSpecification tl1SessionSpecification = 
                    (TL1SessionSpecification) 
                    getSession().getCliSessionSpecification();
                
                TL1SessionPhaseList phaseList = 
                    tl1SessionSpecification.getPhaseList();
                
                //
                // Convert phases from AbstractSessionPhase to TL1ScriptedPhase
                //
                List<TL1ScriptedPhase> tl1Phases = 
                    new ArrayList<TL1ScriptedPhase> ();
                for (AbstractSessionPhase absPhase : phaseList.getPhases()) {
                    // Every phase in the list is assumed to be a TL1ScriptedPhase. A failing cast
                    // is caught below and reported as a start failure.
                    TL1ScriptedPhase phase = (TL1ScriptedPhase) absPhase;
                    tl1Phases.add(phase);
                }
                
                final TL1PhaseListRunner tl1PhaseListRunner = new TL1PhaseListRunner(
                    (TL1Communicator) getCommunicator(), getCredentials(), tl1Phases);
                
                tl1PhaseListRunner.setCallback(new TL1PhaseListRunnerCallback() {
                    @Override
                    public void phasesSucceeded() {
                        if (PALLogger.logger.isDebugEnabled()) {
                            PALLogger.logger.debug(
                                getCommunicator().getCliSession().getSessionDescription() + " is set up.");
                        }
                        // The flag is set and the undo phases are kept before success is reported,
                        // so a teardown triggered from the callback sees them.
                        sessionIsSetup = true;
                        undoPhases = tl1PhaseListRunner.getUndoPhases();
                        getSession().getSessionCallback().sessionStartSuccess();
                    }
                    
                    @Override
                    public void phasesFailed(CliException tl1Exception) {
                        // Undo phases are kept even when setup fails, so a later teardown can run
                        // whatever undo phases the runner gathered.
                        undoPhases = tl1PhaseListRunner.getUndoPhases();
                        startFailure(getCredentials().buildException(
                                CliException.CliErrorCode.UNSPECIFIED_ERROR,
                                "Exception during TL1 session setup: " + 
                                tl1Exception.getMessage() + ", ", tl1Exception));
                    }
                });                
                // The outcome arrives through the callback set above, not through a return value.
                tl1PhaseListRunner.startIteration();
            } 
            catch (Exception e) {
                startFailure(getCredentials().buildException(
                    CliException.CliErrorCode.UNSPECIFIED_ERROR,
                    "Exception during CLI session setup: " + e.getMessage() + ", ", e));
                return;
            }
        }
        else {
            // The session callback is told of success without touching the device again.
            getSession().getSessionCallback().sessionStartSuccess();
        } 
    }
    
    /**
     * Runs the given TL1 request command within the context of this
     * session, reporting the result through the session callback.
     * @param command the command to run
     */
    public void runCommandAsync(CliRunnerCommand command) 
    {
        try {
            // A non-TL1 command becomes an ERROR_UNSUPPORTED_COMMAND_TYPE exception. The catch
            // below turns it into sessionFailure, so nothing is thrown to the caller.
            if ((command instanceof CliRunnerTL1Command) == false) {
                throw getCredentials().buildException(
                    CliException.CliErrorCode.ERROR_UNSUPPORTED_COMMAND_TYPE,
                    "Request type " +
                    command.getClass().getSimpleName() +
                    " not supported by TL1 session.");
            }
            
            CliRunnerTL1Command tl1Command = (CliRunnerTL1Command) command;
            TL1Communicator communicator = 
                (TL1Communicator) getCommunicator();
        
            // This context is passed as the runner's callback, so results return through
            // tl1CommandSucceeded and tl1CommandFailed.
            TL1CommandRunner tl1CommandRunner = 
                new TL1CommandRunner(communicator, tl1Command, this);
            tl1CommandRunner.startIteration();
        }
        catch (CliException ex) {
            getSession().getSessionCallback().sessionFailure(ex);
        }
        catch (Throwable th) {
            // Any other throwable is wrapped as UNSPECIFIED_ERROR, with its message and cause
            // kept.
            getSession().getSessionCallback().sessionFailure(
                getCredentials().buildException(
                    CliException.CliErrorCode.UNSPECIFIED_ERROR,
                    th.getMessage(),
                    th));
        }
    }
    
    @Override
    public void teardownAsync() 
    {
        try {
            TL1Communicator communicator = 
                (TL1Communicator) getCommunicator();
            // Runs the undo phases that undoPhases holds, which are assigned only in the setup
            // callbacks above.
            TL1PhaseListRunner tl1PhaseListRunner = new TL1PhaseListRunner(
                communicator, 
                getCredentials(), undoPhases);
            tl1PhaseListRunner.setCallback(new TL1PhaseListRunnerCallback() {
                @Override
                public void phasesSucceeded() {
                    if (PALLogger.logger.isDebugEnabled()) {
                        PALLogger.logger.debug(
                            getCommunicator().getCliSession().getSessionDescription() + " is torn down.");
                    }
                    // Success is reported only after every undo phase has been run by the runner.
                    getSession().getSessionCallback().sessionTeardownSuccess();
                }
                
                @Override
                public void phasesFailed(CliException tl1Exception) {
                    // A teardown failure goes through sessionFailure, with the runner's message
                    // prefixed.
                    getSession().getSessionCallback().sessionFailure(
                        getCredentials().buildException(
                            CliException.CliErrorCode.UNSPECIFIED_ERROR,
                            "Exception during TL1 session teardown: " + 
                            tl1Exception.getMessage() + ", ", tl1Exception));
                }
            });
            tl1PhaseListRunner.startIteration();
        }
        catch (Throwable th) {
            // A failure while building or starting the runner, such as a failing communicator
            // cast, is reported the same way.
            getSession().getSessionCallback().sessionFailure(
                getCredentials().buildException(
                    CliException.CliErrorCode.UNSPECIFIED_ERROR, 
                    "Exception while tearing down connection to device:" +
                    th.getMessage(),
                    th));
        }
    }
    
    @Override
    protected CliTransportCommunicator createCommunicatorImpl(
        CliCredentials credentials, CliTransportProviderAsync provider)
        throws CliException 
    {
        // The cast relies on the credentials being TL1CliCredentials, which
        // TL1SessionSpecification.initConnectionCredentials creates.
        return new TL1Communicator(this, getSession().getSessionRunner(),
            getSession(), provider, (TL1CliCredentials) credentials);
    }
    
    @Override
    public void tl1CommandSucceeded(List<List<TL1OutputMessage>> resultMessages) 
    {
        // The nested message lists are wrapped, unchanged, as the command's single result Value.
        getSession().getSessionCallback().sessionRunCommandSuccess(
            new Value((Object) resultMessages));
    }
    
    @Override
    public void tl1CommandFailed(CliException tl1Exception)
    {
        // The runner's exception is passed on as is, without re-wrapping.
        getSession().getSessionCallback().sessionFailure(tl1Exception);
    }
}
