/*
 * Timeout-service callback for resending a TL1 command after a pause. scheduleRetryTimeout sets
 * retryTime to now plus the interaction's retry pause, used as milliseconds, and registers it.
 * timeout() then has the runner resend the command. With a null context, every method does nothing
 * and the priority is 0.
 */
package com.cisco.nm.pal.cli.session.tl1.interactions;

import com.cisco.nm.util.async.PriorityTimeoutServiceCallback;

public class TL1RetryTimedCallback implements PriorityTimeoutServiceCallback {

	private TL1InteractionContext tl1InteractionContext;
	private Long retryTime;
	
	public TL1RetryTimedCallback(TL1InteractionContext context, long retryTime) {
		this.retryTime = retryTime;
		this.tl1InteractionContext = context;
	}
	
	public void scheduleRetryTimeout() {
		if (tl1InteractionContext != null) {
			// This replaces the retryTime given to the constructor. A pause of 5000 at time T
			// registers T + 5000, the value ensureRetryCancelled later cancels with.
			retryTime = (System.currentTimeMillis() + tl1InteractionContext.getInteraction().getRetryPause().intValue());
			tl1InteractionContext.getTimeoutService().registerAbsoluteTimeout(this, retryTime);
		}
	}
	
	public void ensureRetryCancelled() {
		if (tl1InteractionContext != null) {
			 tl1InteractionContext.getTimeoutService().cancelTimeout(this, retryTime);
		}
	}

	@Override
	public void timeout() {
		if (tl1InteractionContext != null) {
			tl1InteractionContext.getTL1InteractionRunner().processRetryTimeout();
		}
	}

	@Override
	public int getTimeoutCallbackThreadPriority() {
		if (tl1InteractionContext != null) {
			return tl1InteractionContext.getTL1Communicator().getPriority();
		} else {
			return 0;
		}
	}

}
