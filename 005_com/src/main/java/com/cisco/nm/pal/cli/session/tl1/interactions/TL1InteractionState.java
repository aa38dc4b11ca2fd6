package com.cisco.nm.pal.cli.session.tl1.interactions;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Class used across multiple components to track the state of the TL1 interaction.
 */
public class TL1InteractionState {

	/**
	 * COMPLETE is terminal: once reached, no other state is ever set.
	 */
	private enum State {
		START, RUNNING, EXPECT_SUCCESS, COMPLETE
	}
	
	private volatile AtomicReference<State> state = new AtomicReference<State>(State.START);
	
	/**
	 * Atomic, so only one caller sees true.
	 */
	public boolean startInteraction() {
		return state.compareAndSet(State.START, State.RUNNING);
	}
	
	public boolean continueInteraction() {
		return !this.isFinishedSetState(State.RUNNING);
	}
	
	public boolean completeInteraction() {
		return !this.isFinishedSetState(State.COMPLETE);
	}
	
	public boolean isFinished() {
		return state.get() == State.COMPLETE;
	}

	public boolean isExpectSuccess() {
		return state.get() == State.EXPECT_SUCCESS;
	}
	
	public void completeExpect() {
		this.isFinishedSetState(State.EXPECT_SUCCESS);
	}
	
	/**
	 * Returns true when already COMPLETE and leaves the state unchanged; the check and set are one
	 * atomic step.
	 */
	private boolean isFinishedSetState(State state) {
		return this.state.getAndUpdate(current -> current == State.COMPLETE ? current : state) == State.COMPLETE;
	}
}
