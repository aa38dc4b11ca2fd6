/*
 * Runs the phases of a phase list one after another, each asynchronously, and reports the overall
 * outcome to a runner callback. AsyncIterator drives the loop: processIterationItem gives each
 * phase the session's credentials and context, then starts it with this object as its phase
 * callback. phaseFinishedSuccess calls continueIteration, and phaseFinishedFailure halts the
 * iteration with the phase's exception. The finished-iteration hooks pass success or failure on to
 * the runner callback. When the transport is "test" or "testasync", the main command prompt is
 * stored in CliTransportProviderTest after every successful phase.
 */
package com.cisco.nm.pal.cli.session.interactive;

import com.cisco.nm.pal.cli.CliException;
import com.cisco.nm.pal.cli.session.AbstractSessionPhase;
import com.cisco.nm.pal.cli.transport.CliTransportProviderTest;
import com.cisco.nm.util.async.AsyncIterator;

public class CliInteractiveSessionPhaseListRunner extends AsyncIterator<AbstractSessionPhase, CliException> implements CliInteractiveSessionPhaseCallback {

    private CliInteractiveSessionPhaseListRunnerCallback callback;

    private CliInteractiveSessionContext sessionContext;
    
    /**
     * Set only when the credentials name the "test" or "testasync" transport.
     */
    private boolean recordMainCommandPrompt;

    public CliInteractiveSessionPhaseListRunner(CliInteractiveSessionPhaseListRunnerCallback callback,
            CliInteractiveSessionContext sessionContext, CliInteractiveSessionPhaseList phaseList) {
        super(CliException.class);

        this.callback = callback;
        this.sessionContext = sessionContext;
        this.recordMainCommandPrompt = false;

        // A CliException from reading the credentials leaves recording off instead of failing
        // construction.
        try {
            if (sessionContext.getCredentials().getTransport().equals("test") || 
                    sessionContext.getCredentials().getTransport().equals("testasync")) {
                this.recordMainCommandPrompt = true;
            }
        } catch (CliException e) {
            // Ignored, prompt recording simply stays disabled
        }

        // The constructor only sets up the iterator over the list's phases and does not start it.
        this.initializeIterator(phaseList.getPhases().iterator());
    }

    @Override
    protected void processIterationItem(AbstractSessionPhase item) throws Throwable {
        // Every item must be a CliInteractiveSessionPhase, or this cast throws ClassCastException.
        CliInteractiveSessionPhase phase = (CliInteractiveSessionPhase) item;
        // Credentials and context are set before executeAsync so the phase can read them while it
        // runs.
        phase.setCliCredentials(sessionContext.getCredentials());
        phase.setSessionContext(sessionContext);

        if (CliInteractiveSession.logger.isDebugEnabled()) {
            CliInteractiveSession.logger.debug(sessionContext.getSession().getSessionDescription() + " Executing CLI session phase \"" + item.getPhaseName()
                    + "\" for device " + sessionContext.getCredentials().getDeviceId());
            String paramsLogMessage = item.getParamsLogMessage();
            CliInteractiveSession.logger.debug(sessionContext.getSession().getSessionDescription() + " " + paramsLogMessage);
        }

        // Returns as soon as the phase is started, and the iteration resumes only through
        // phaseFinishedSuccess or phaseFinishedFailure.
        phase.executeAsync(this);
    }

    @Override
    public void phaseFinishedSuccess() {
        // The prompt is overwritten after each phase, so the one from the last successful phase is
        // kept.
        if (recordMainCommandPrompt) {
            CliTransportProviderTest.setMainCommandPrompt(sessionContext.getMainCommandPrompt());
        }
        continueIteration();
    }

    @Override
    public void phaseFinishedFailure(CliException ex) {
        haltIterationWithException(ex);
    }

    @Override
    protected CliException processIterationException(Throwable th) {
        return sessionContext.getCredentials().buildException(CliException.CliErrorCode.ERROR_SESSION_SCRIPT, "Unknown error while running session script : "
                + th.getMessage(), th);
    }

    @Override
    protected void finishedIterationWithException(CliException ex) {
        callback.phaseListFinishedFailure(ex);
    }

    @Override
    protected void finishedIterationWithSuccess() throws Throwable {
        callback.phaseListFinishedSuccess();
    }

}
