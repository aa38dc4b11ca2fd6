/*
 * Tracks one TL1 interaction while it waits for device output: its CTAGs, remaining retries,
 * timers, current expect behavior and the messages that finish it. processExpect sets the behavior
 * and schedules the timeout and any keepalive from a fresh start time.
 * expectInteractionTerminatingTL1Message then posts an asynchronous expect keyed on the
 * interaction start CTAG. Each matched message goes through processExpectResult, which lets the
 * message type handle it, schedules a retry, pushes the timeout forward, or on a final message
 * cancels every timer and resumes the interaction runner. Timers and collaborators are reached
 * through the shared TL1InteractionContext.
 */
package com.cisco.nm.pal.cli.session.tl1.interactions;

import com.cisco.nm.pal.cli.runner.command.CliRunnerTL1Command;
import com.cisco.nm.pal.cli.session.tl1.message.TL1AcknowledgementMessage;
import com.cisco.nm.pal.cli.session.tl1.message.TL1AutonomousMessage;
import com.cisco.nm.pal.cli.session.tl1.message.TL1InputMessage;
import com.cisco.nm.pal.cli.session.tl1.message.TL1OutputMessage;
import com.cisco.nm.pal.cli.session.tl1.message.TL1OutputResponseMessage;
import com.cisco.nm.pal.cli.transport.expect.Expect;
import com.cisco.nm.pal.cli.transport.expect.tl1.TL1Expect;
import com.cisco.nm.pal.run.PALLogger;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class TL1Interaction {
    
    /**
     * Retries start from the interaction's configured attempt count and are only decremented when
     * an acknowledgement asks for a retry.
     */
    public TL1Interaction(TL1InteractionContext tl1InteractionContext, String ctag) {
        this.remainingRetries = tl1InteractionContext.getInteraction().getRetryAttempts();
        this.originalCTag = ctag;
        this.tl1InteractionContext = tl1InteractionContext;
        this.tl1InteractionState = new TL1InteractionState();
    }
    
    /**
     * The unique CTAG is always recorded; it becomes the interaction start CTAG, which later
     * expects complete on, only when updateInteractionCTag is true.
     */
    public void begin(String uniqueCTag, boolean updateInteractionCTag) {
        setCurrentUniqueCTag(uniqueCTag);
        if (updateInteractionCTag) {
            setInteractionStartCTag(uniqueCTag);
            if (PALLogger.logger.isDebugEnabled()) {
                PALLogger.logger.debug(getTL1InteractionContext().getTL1Communicator().getCliSession().getSessionDescription() + "Interaction CTAG was set to " + uniqueCTag);
            }
        }
    }
    
    public void expectInteractionTerminatingTL1Message() {
        String completingCTag = getInteractionStartCTag();
        if (PALLogger.debugEnabled()) {
            PALLogger.logger.debug(getTL1InteractionContext().getTL1Communicator().getCliSession().getSessionDescription() + " Expecting interaction terminating message with CTAG " + completingCTag);
        }
        // The expect completes only on messages carrying the interaction start CTAG, so begin must
        // have run with updateInteractionCTag true before this.
        TL1Expect messageExpect = tl1InteractionContext.getTL1Communicator().createTL1Expect();
        messageExpect.setCompletingCTag(completingCTag);  
        messageExpect.setCompleteOnAutonomous(false);      // always ignore; done manually based on currentExpectBehavior
        messageExpect.setCompleteOnAcknowledgement(false); // always ignore; done manually based on currentExpectBehavior
        messageExpect.setCompleteOnOutputResponse(false);  // always ignore; done manually based on currentExpectBehavior
        // We now should complete on messages that are of the same type as the expected behavior type 
        if (getCurrentExpectBehavior() instanceof CliRunnerTL1Command.ExpectAutonomous) {
            // Exactly one message kind is enabled per behavior type, plus acknowledgements for a
            // response behavior; an unknown behavior type leaves all three off.
            messageExpect.setCompleteOnAutonomous(true);
        } else if (getCurrentExpectBehavior() instanceof CliRunnerTL1Command.ExpectAcknowledgement) {
            messageExpect.setCompleteOnAcknowledgement(true);
        } else if (getCurrentExpectBehavior() instanceof CliRunnerTL1Command.ExpectResponse) {
            messageExpect.setCompleteOnOutputResponse(true);
            // A response expect also completes on an Acknowledgement
            messageExpect.setCompleteOnAcknowledgement(true);
        }
        LinkedList<Expect> expects = new LinkedList<Expect>();
        expects.add(messageExpect);
        // This is a limit for the whole expect: a behavior timeout of 30000 ms gives 60000 ms. The
        // per-message timeout is scheduled separately on the runner.
        long tooLongTimeout = getTimeout(tl1InteractionContext.getDeviceTimeout()) * 2;  // twice the interaction timeout
        tl1InteractionContext.getTL1Communicator().expectAsync(tl1InteractionContext.getTL1InteractionRunner(), expects, tooLongTimeout, true, true, false, true);
    }
    
    /**
     * The timeout should be set for a particular expectBehavior, or, if the expectBehavior 
     * doesn't have a timeout, then the timeout for the device should be used
     */
    public Long getTimeout(Long deviceTimeout) { 
        // A behavior timeout wins over the device timeout; with no behavior, or a null behavior
        // timeout, the device value is returned as is.
        if (currentExpectBehavior != null) {
            Long expectTimeout = currentExpectBehavior.getTimeout();
            if (expectTimeout != null) {
                return expectTimeout;
            }
        }
        return deviceTimeout;
    }
    
    /**
     * True if the expect operation should be posted again for more output messages, or false if the interaction is
     * complete. 
     */
    public boolean processExpectResult(TL1OutputMessage tl1OutputMessage) throws Throwable {
        // Cleared when the interaction finishes or a retry is scheduled.
        boolean repostExpect = true;
        // Each handler reports whether the message should restart the timeout; messages of other
        // types keep this true.
        boolean timeoutClockReset = true;
        if (tl1OutputMessage instanceof TL1AcknowledgementMessage) {
            TL1AcknowledgementMessage tl1AcknowledgementMsg = (TL1AcknowledgementMessage) tl1OutputMessage; 
            PALLogger.logger.debug(getTL1InteractionContext().getTL1Communicator().getCliSession().getSessionDescription() + " Expect result: TLAcknowledgement message");
            // Gives the acknowledgement handler the number of retries still left.
            tl1AcknowledgementMsg.setRemainingRetries(getRemainingRetries());
            timeoutClockReset = tl1AcknowledgementMsg.handleAcknowledgementMsg(this);
            if (tl1AcknowledgementMsg.isRetryRequired()) {
                // The flag is cleared before scheduling, so the retry request is consumed once.
                tl1AcknowledgementMsg.setRetryRequired(false);
                remainingRetries--;
                //  Retry is required. Create a timed callback that fires after the retry pause
                Integer retryPause = getTL1InteractionContext().getInteraction().getRetryPause();
                // This is an absolute time: a retry pause of 5000 ms at now = 1000 gives 6000. The
                // callback is stored in the context so ensureTimeoutCancelled and
                // interactionComplete can cancel it.
                Long retryTime = System.currentTimeMillis() + retryPause;
                TL1RetryTimedCallback retryCallback = new TL1RetryTimedCallback(getTL1InteractionContext(), System.currentTimeMillis() + retryPause);
                getTL1InteractionContext().setRetryTimedCallback(retryCallback);
                getTL1InteractionContext().getTimeoutService().registerAbsoluteTimeout(retryCallback, retryTime);
                // No expect is reposted while the retry pause runs.
                repostExpect = false;
                if (PALLogger.logger.isDebugEnabled()) {
                    PALLogger.logger.debug(getTL1InteractionContext().getTL1Communicator().getCliSession().getSessionDescription() + " Retry scheduled for " + (retryTime - getStartTime()) + "ms after interaction start time.");
                }
            }
        } else if (tl1OutputMessage instanceof TL1OutputResponseMessage) {
            timeoutClockReset = ((TL1OutputResponseMessage) tl1OutputMessage).handleResponseMsg(this);
        } else if (tl1OutputMessage instanceof TL1AutonomousMessage) {
            timeoutClockReset = ((TL1AutonomousMessage) tl1OutputMessage).handleAutonomousMsg(this);
        } 
        // A final message wins over a retry request: it completes the state, is kept as a
        // response, and ends the interaction without reposting.
        if (tl1OutputMessage.isFinalMessage()) {
            getTl1InteractionState().completeExpect();
            //Add the final message to the collection of messages
            synchronized(expectResponses){
                getExpectResponses().add(tl1OutputMessage);
            }
            interactionComplete();
            repostExpect = false;
        } else if (timeoutClockReset) {
            // Reset the timeout clock and reschedule the timeout
            resetTimeoutClock();
            getTL1InteractionContext().getTL1InteractionRunner().cancelTimeout();
            Long timeout = getTimeout(getTL1InteractionContext().getDeviceTimeout());
            setTimeoutTime(System.currentTimeMillis() + timeout);
            getTL1InteractionContext().getTL1InteractionRunner().scheduleTimeout(getTimeoutTime());
            if (PALLogger.logger.isDebugEnabled()) {
                PALLogger.logger.debug(getTL1InteractionContext().getTL1Communicator().getCliSession().getSessionDescription() + " Timeout scheduled for " + timeout + "ms from now.");
            }
        }
        return repostExpect;
    }
    
    /**
     * Invoked with the ExpectBehavior available for the current interaction context.
     * Handles resetting timeouts and scheduling keepalives
     */
    public void processExpect(CliRunnerTL1Command.ExpectBehavior expectBehavior) throws Throwable {
        // The behavior is stored even when the state says not to continue, so later getTimeout
        // calls still use it.
        setCurrentExpectBehavior(expectBehavior);
        // Scheduling is skipped when the interaction state refuses to continue.
        if (getTl1InteractionState().continueInteraction()) {
            // The keepalive and timeout below are both measured from this start time.
            resetTimeoutClock();
            CliRunnerTL1Command.KeepaliveBehavior keepaliveBehavior = expectBehavior.getKeepaliveBehavior();
            if (keepaliveBehavior != null) {
                // Setup the inputMessage based on the textCommand 
                setKeepaliveInputMessage(keepaliveBehavior.getTextCommand().asInputMessage(getTL1InteractionContext().getTL1Communicator().getCliCredentials().getDeviceId()));
                // The interval is in seconds: 10 gives 10000 ms and a first keepalive at startTime
                // + 10000.
                long interval = keepaliveBehavior.getInterval() * 1000;
                // A new keepalive callback replaces any earlier one in the context.
                getTL1InteractionContext().setKeepaliveTimedCallback(new TL1KeepaliveTimedCallback(tl1InteractionContext));
                getTL1InteractionContext().getKeepaliveTimedCallback().scheduleKeepalive(getStartTime() + interval);
                if (PALLogger.logger.isDebugEnabled()) {
                    PALLogger.logger.debug(getTL1InteractionContext().getTL1Communicator().getCliSession().getSessionDescription() + " Keepalive scheduled for " + interval + "ms after interaction start time.");
                }
            } 
            Long timeout = getTimeout(tl1InteractionContext.getDeviceTimeout());
            // The timeout is counted from the same start time: startTime 1000 and timeout 30000
            // give 31000.
            setTimeoutTime(getStartTime() + timeout);
            tl1InteractionContext.getTL1InteractionRunner().scheduleTimeout(getTimeoutTime()); 
            if (PALLogger.logger.isDebugEnabled()) {
                PALLogger.logger.debug(getTL1InteractionContext().getTL1Communicator().getCliSession().getSessionDescription() + " Timeout scheduled for " + (getTimeoutTime() - getStartTime()) + "ms after interaction start time.");
            }
        }
    }
    
    public boolean startInteraction() {
        return getTl1InteractionState().startInteraction();
    }
    
    public boolean completeInteraction() {
        return getTl1InteractionState().completeInteraction();
    }
    
    /**
     * Synchronized on this interaction, like setCurrentExpectBehavior.
     */
    public synchronized boolean isFinished() {
        return getTl1InteractionState().isFinished();
    }
    
    /**
     * Moves the base for keepalive and timeout scheduling to the current time; timers that are
     * already scheduled are not touched here.
     */
    public void resetTimeoutClock() {
        startTime = System.currentTimeMillis();
    }
    
    /**
     * Cancels every pending timeout of this interaction:
     * the retry callback, the keepalive callback and the interaction runner timeout.
     */
    public void ensureTimeoutCancelled() {
        // Each timer is cancelled only if it exists, so this can run before any timer was
        // scheduled.
        if(getTL1InteractionContext() != null) {
            // Retry timeout cancellation
            if (getTL1InteractionContext().getRetryTimedCallback() != null) {
                getTL1InteractionContext().getRetryTimedCallback().ensureRetryCancelled();
            }        
            // Keepalive cancellation
            if (getTL1InteractionContext().getKeepaliveTimedCallback() != null) {
                getTL1InteractionContext().getKeepaliveTimedCallback().ensureKeepaliveCancelled();
            }
            // Interaction runner timeout cancellation
            if (getTL1InteractionContext().getTL1InteractionRunner() != null) {
                getTL1InteractionContext().getTL1InteractionRunner().cancelTimeout();
            }
        }
    }
    
    public TL1InteractionContext getTL1InteractionContext() {
        return tl1InteractionContext;
    }

    public TL1InteractionState getTl1InteractionState() {
        return tl1InteractionState;
    }

    public TL1InputMessage getKeepaliveInputMessage() {
        return keepaliveInputMessage;
    }

    public void setKeepaliveInputMessage(TL1InputMessage keepaliveInputMessage) {
        this.keepaliveInputMessage = keepaliveInputMessage;
    }

    public long getStartTime() {
        return startTime;
    }

    public Long getTimeoutTime() {
        return timeoutTime;
    }

    public void setTimeoutTime(Long timeoutTime) {
        this.timeoutTime = timeoutTime;
    }

    public int getRemainingRetries() {
        return remainingRetries;
    }

    public String getOriginalCTag() {
        return originalCTag;
    }

    public void setOriginalCTag(String originalCTag) {
        this.originalCTag = originalCTag;
    }

    public String getCurrentUniqueCTag() {
        return currentUniqueCTag;
    }

    public void setCurrentUniqueCTag(String currentUniqueCTag) {
        this.currentUniqueCTag = currentUniqueCTag;
    }
    
    public String getInteractionStartCTag() { 
        return interactionStartCTag;
    }
    
    public void setInteractionStartCTag(String interactionStartCTag) {
        this.interactionStartCTag = interactionStartCTag;
    }

    public CliRunnerTL1Command.ExpectBehavior getCurrentExpectBehavior() {
        return currentExpectBehavior;
    }

    public synchronized void setCurrentExpectBehavior(CliRunnerTL1Command.ExpectBehavior currentExpectBehavior) {
        this.currentExpectBehavior = currentExpectBehavior;
    }

    public List<TL1OutputMessage> getExpectResponses() {
        return expectResponses;
    }
    
    public StringBuffer getFinalOutputPayload() {
        return finalOutputPayload;
    }
    
    public void appendFinalOutputPayload(String textBlock) {
        // The same buffer is appended to; the assignment keeps the reference unchanged.
        finalOutputPayload = finalOutputPayload.append(textBlock);
        
    }
    
    /**
     * Cancels the keepalive, the retry and the runner timeout before resumeIteration, so none is
     * left pending when the runner moves on.
     */
    private void interactionComplete() {
        if (this.getTL1InteractionContext().getKeepaliveTimedCallback() != null) {
            this.getTL1InteractionContext().getKeepaliveTimedCallback().ensureKeepaliveCancelled();
        }
        if (this.getTL1InteractionContext().getRetryTimedCallback() != null) {
            this.getTL1InteractionContext().getRetryTimedCallback().ensureRetryCancelled();
        }
        this.getTL1InteractionContext().getTL1InteractionRunner().cancelTimeout();
        if (PALLogger.logger.isDebugEnabled()) {
            PALLogger.logger.debug(this.getTL1InteractionContext().getTL1Communicator().getCliSession().getSessionDescription() + " Completed Expect of type: " + this.getCurrentExpectBehavior().getClass().getSimpleName());
        }
        this.getTL1InteractionContext().getTL1InteractionRunner().resumeIteration();
    }
    
    private StringBuffer finalOutputPayload = new StringBuffer();
    /**
     * Millisecond base for scheduling; it is zero until processExpect or resetTimeoutClock runs.
     */
    private long startTime;
    /**
     * Absolute millisecond time of the currently scheduled timeout, or null before one is
     * scheduled.
     */
    private Long timeoutTime = null;
    private int remainingRetries = 0;
    private String originalCTag;
    /**
     * Set by every begin call, unlike interactionStartCTag, which only changes when begin is asked
     * to update it.
     */
    private String currentUniqueCTag;
    private String interactionStartCTag;
    private CliRunnerTL1Command.ExpectBehavior currentExpectBehavior = null;
    /**
     * Receives each final message and is added to under its own lock.
     */
    private List<TL1OutputMessage> expectResponses = new ArrayList<TL1OutputMessage>();
    private TL1InputMessage keepaliveInputMessage = null;
    private TL1InteractionContext tl1InteractionContext;
    private TL1InteractionState tl1InteractionState;

}
