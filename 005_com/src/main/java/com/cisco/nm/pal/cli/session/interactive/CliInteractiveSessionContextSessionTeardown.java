package com.cisco.nm.pal.cli.session.interactive;

import com.cisco.nm.pal.cli.CliException;
import com.cisco.nm.util.async.AsyncWhileLoop;

/**
 * Takes an interactive session back down before it disconnects: runs the undo actions that the
 * setup phases left (logout, credential and prompt restores), latest first, and reports the
 * teardown done once none is left.
 */
public class CliInteractiveSessionContextSessionTeardown extends AsyncWhileLoop<CliException>
        implements CliInteractiveSessionPhaseCallback {

    protected CliInteractiveSessionContext context;

    public CliInteractiveSessionContextSessionTeardown(CliInteractiveSessionContext context) {
        super(CliException.class);
        this.context = context;
    }

    @Override
    protected boolean getContinueLoop() throws Throwable {
        return !context.undoStackIsEmpty();
    }

    @Override
    protected void processLoop() throws Throwable {
        context.popUndoAction().executeUndoAsync(this);
    }

    public void phaseFinishedSuccess() {
        continueLoop();
    }

    public void phaseFinishedFailure(CliException ex) {
        haltLoopWithException(ex);
    }

    @Override
    protected CliException processLoopException(Throwable th) {
        return context.getCredentials().buildException(CliException.CliErrorCode.UNSPECIFIED_ERROR,
                "Exception while tearing down session, " + th.getMessage(), th);
    }

    @Override
    protected void finishedLoopWithException(CliException ex) {
        context.getSession().getSessionCallback().sessionFailure(ex);
    }

    @Override
    protected void finishedLoopWithSuccess() throws Throwable {
        context.getSession().getSessionCallback().sessionTeardownSuccess();
    }
}
