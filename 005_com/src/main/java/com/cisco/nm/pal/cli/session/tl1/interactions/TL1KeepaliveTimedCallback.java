/*
 * Timeout-service callback that drives TL1 keepalives. scheduleKeepalive registers it at an
 * absolute time, and timeout() hands control to the runner's processKeepaliveCallback, which sends
 * the keepalive and schedules a fresh callback. The stored time lets ensureKeepaliveCancelled
 * remove that same registration. With a null context, every method does nothing and the priority
 * is 0.
 */
package com.cisco.nm.pal.cli.session.tl1.interactions;

import com.cisco.nm.util.async.PriorityTimeoutServiceCallback;

public class TL1KeepaliveTimedCallback implements PriorityTimeoutServiceCallback {

	private TL1InteractionContext tl1InteractionContext;
	private long keepaliveTime;

	public TL1KeepaliveTimedCallback(TL1InteractionContext context) {
		this.tl1InteractionContext = context;
	}

	public void scheduleKeepalive(long keepaliveTime) {
		if (tl1InteractionContext != null) {
			this.keepaliveTime = keepaliveTime;
			tl1InteractionContext.getTimeoutService().registerAbsoluteTimeout(this, this.keepaliveTime);
		}
	}

	public void ensureKeepaliveCancelled() {
		if (tl1InteractionContext != null) {
			tl1InteractionContext.getTimeoutService().cancelTimeout(this, keepaliveTime);
		}
	}

	@Override
	public void timeout() {
		if (tl1InteractionContext != null) {
			tl1InteractionContext.getTL1InteractionRunner().processKeepaliveCallback();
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
