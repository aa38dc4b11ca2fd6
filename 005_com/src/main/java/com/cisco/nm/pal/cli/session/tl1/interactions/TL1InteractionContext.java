/*
 * Shared holder passed between an interaction and its timers: the command interaction, its runner,
 * the communicator, the device timeout, the timeout service, and the current keepalive and retry
 * callbacks. TL1Interaction reads timeouts from it and stores scheduled callbacks in it, so
 * ensureTimeoutCancelled can find and cancel them later.
 */
package com.cisco.nm.pal.cli.session.tl1.interactions;

import com.cisco.nm.pal.cli.runner.command.CliRunnerTL1Command;
import com.cisco.nm.pal.cli.transport.tl1comm.TL1Communicator;
import com.cisco.nm.util.async.TimeoutService;

public class TL1InteractionContext {
    public TL1InteractionContext(CliRunnerTL1Command.Interaction interaction, TL1InteractionRunner tl1InteractionRunner, TL1Communicator tl1Communicator) {
        this.interaction = interaction;
        this.tl1InteractionRunner = tl1InteractionRunner;
        this.tl1Communicator = tl1Communicator;
        // The timeout service comes from the communicator's session runner at construction, and
        // setTimeoutService can replace it.
        this.timeoutService = tl1Communicator.getSessionRunner().getTimeoutService();
    }
    
    public CliRunnerTL1Command.Interaction getInteraction() {
        return interaction;
    }
    
    public TL1InteractionRunner getTL1InteractionRunner() {
        return tl1InteractionRunner;
    }
    
    public void setTL1InteractionRunner(TL1InteractionRunner tl1InteractionRunner) {
        this.tl1InteractionRunner = tl1InteractionRunner;
    }
    
    public TL1Communicator getTL1Communicator() {
        return tl1Communicator;
    }
    
    public void setTL1Communicator(TL1Communicator tl1Communicator) {
        this.tl1Communicator = tl1Communicator;
    }
    
    /**
     * Null until setDeviceTimeout is called; TL1Interaction.getTimeout falls back to this value
     * when the expect behavior has none.
     */
    public Long getDeviceTimeout() {
        return deviceTimeout;
    }

    public void setDeviceTimeout(long deviceTimeout) {
        this.deviceTimeout = deviceTimeout;
    }

    public TimeoutService getTimeoutService() {
        return timeoutService;
    }

    public void setTimeoutService(TimeoutService timeoutService) {
        this.timeoutService = timeoutService;
    }

    /**
     * Null until set, and each set replaces the previous callback; TL1Interaction checks for null
     * before cancelling.
     */
    public TL1KeepaliveTimedCallback getKeepaliveTimedCallback() {
        return keepaliveTimedCallback;
    }

    public void setKeepaliveTimedCallback(
            TL1KeepaliveTimedCallback keepaliveTimedCallback) {
        this.keepaliveTimedCallback = keepaliveTimedCallback;
    }

    public TL1RetryTimedCallback getRetryTimedCallback() {
        return retryTimedCallback;
    }

    public void setRetryTimedCallback(TL1RetryTimedCallback retryTimedCallback) {
        this.retryTimedCallback = retryTimedCallback;
    }
    
    private TL1InteractionRunner tl1InteractionRunner;
    private TL1Communicator tl1Communicator;
    private CliRunnerTL1Command.Interaction interaction;
    private Long deviceTimeout;
    private TimeoutService timeoutService;
    private TL1KeepaliveTimedCallback keepaliveTimedCallback;
    private TL1RetryTimedCallback retryTimedCallback;
}
