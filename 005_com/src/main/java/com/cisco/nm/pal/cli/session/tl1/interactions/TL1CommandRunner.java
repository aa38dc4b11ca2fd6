/*
 * Runs the interactions of one TL1 command one after another on an asynchronous iterator and
 * reports a single outcome to a TL1CommandRunnerCallback. For each interaction a fresh
 * TL1InteractionRunner is started with this object as its callback. Iteration advances only when
 * that runner reports success through interactionSucceeded, which records the responses and calls
 * continueIteration. A reported failure halts the iteration, and a thrown error is first mapped to
 * a CliException. On success the callback receives one response list per interaction, in
 * interaction order.
 */
package com.cisco.nm.pal.cli.session.tl1.interactions;

import com.cisco.nm.pal.cli.CliException;
import com.cisco.nm.pal.cli.runner.command.CliRunnerTL1Command;
import com.cisco.nm.pal.cli.session.tl1.message.TL1OutputMessage;
import com.cisco.nm.pal.cli.transport.tl1comm.TL1Communicator;
import com.cisco.nm.pal.sessionmanager.SessionException;
import com.cisco.nm.util.async.AsyncIterator;

import java.util.ArrayList;
import java.util.List;

public class TL1CommandRunner extends AsyncIterator<CliRunnerTL1Command.Interaction, CliException> implements TL1InteractionRunnerCallback {
    private TL1CommandRunnerCallback callback;
    private TL1Communicator communicator;
    /**
     * Filled by interactionSucceeded, with one entry per completed interaction in completion
     * order.
     */
    private List<List<TL1OutputMessage>> resultMessageLists = new ArrayList<List<TL1OutputMessage>>();
    
    public TL1CommandRunner(TL1Communicator communicator, CliRunnerTL1Command tl1Command, TL1CommandRunnerCallback callback) {
        super(SessionException.class);
        this.callback = callback;
        this.communicator = communicator;
        initializeIterator(tl1Command.getInteractions().iterator());
    }
    
    @Override
    protected void processIterationItem(CliRunnerTL1Command.Interaction interaction) throws Throwable {
        // A new runner is made per interaction, so no runner state is shared between interactions.
        TL1InteractionRunner tl1InteractionRunner = new TL1InteractionRunner(communicator);
        tl1InteractionRunner.runInteraction(interaction, this);
    }

    @Override
    protected CliException processIterationException(Throwable throwable) {
        if(throwable instanceof CliException) {
            return (CliException) throwable;
        }
        else {
            // this is a totally unknown error so throw a generic CliException
            CliException exception = communicator.getCliCredentials().buildException(
                CliException.CliErrorCode.ERROR_TL1, "Unknown TL1 error: " + throwable.getMessage(), throwable);
            // Unknown errors request a session teardown, while a CliException passes through
            // unchanged above.
            exception.setPerformTeardown(true);
            return exception;
        }
    }

    @Override
    protected void finishedIterationWithException(CliException tl1Exception) {        
        callback.tl1CommandFailed(tl1Exception);
    }

    @Override
    protected void finishedIterationWithSuccess() throws Throwable {
        callback.tl1CommandSucceeded(resultMessageLists);
    }

    public void interactionSucceeded(List<TL1OutputMessage> expectResponses) {
        if (expectResponses == null) {
            // A null list still takes a slot, so list index N stays matched to interaction N.
            resultMessageLists.add(new ArrayList<TL1OutputMessage>());
        }
        else {
            resultMessageLists.add(expectResponses);
        }      
        continueIteration();
    }

    public void interactionFailed(CliException tl1Exception) {
        haltIterationWithException(tl1Exception);
    }
    
    public List<List<TL1OutputMessage>> getResultMessageLists() {
        return resultMessageLists;
    }
}
