/*
 * Implements a Future whose outcome is set once from outside, through reportCompletion,
 * reportException or cancel, with waiting threads blocked on a private monitor until then. The
 * first outcome wins and later ones are ignored. A result or exception is passed to the listener
 * outside the lock, while a cancellation is not. An optional underlying request future can be
 * attached and is cancelled along with this one.
 */
package com.cisco.nm.pal.customhandler.snmp.xmp.util;

import com.cisco.nm.pal.customhandler.snmp.xmp.CompletionListener;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.apache.log4j.Logger;

public abstract class AbstractFuture<T> implements Future<T> {

	private static final Logger log = Logger.getLogger(AbstractFuture.class);
	
	private final Object monitor = new Object();
	private CompletionListener<T> listener;
	private Future<?> request;
	private T result;
	private boolean canceled;
	private Throwable throwable;
	/**
	 * Starts false by default, and once it is true, result, throwable and canceled no longer
	 * change.
	 */
	private boolean done;

	public AbstractFuture(CompletionListener<T> listener) {
		this.listener = listener;
		request = null;
		result = null;
		canceled = false;
		throwable = null;
	}
	
	public CompletionListener<T> getListener() {
		return listener;
	}
	
	protected void notifyListener() {
		if (listener != null) {
			try {
				// Exceptions thrown by the listener are logged and swallowed, so they cannot
				// disturb the completion already recorded.
				listener.onDone(this);
			} catch (Throwable t) {
				log.error("Error in callback", t);
			}
		}
	}
	
	private boolean setCompletionStatus(T result, Throwable throwable, boolean canceled) {
		synchronized (monitor) {
			// Returns false for a second outcome, e.g. reportCompletion after cancel, leaving the
			// first one in place.
			if (isDone()) {
				return false;
			}
			this.request = null;
			this.result = result;
			this.throwable = throwable;
			this.canceled = canceled;
			this.done = true;
			// Wakes every thread blocked in either get method.
			monitor.notifyAll();
		}
		// The listener is called after leaving the monitor, so listener code never runs while
		// holding it.
		if (!canceled) {
                    notifyListener();
		}
		return true;
	}
	
	protected void reportCompletion(T result) {
		setCompletionStatus(result, null, false);
	}
	
	protected void reportException(Throwable t) {
		// Strips wrapping ExecutionExceptions, e.g.
		// ExecutionException(ExecutionException(IOException)) is stored as the IOException, so get
		// wraps it only once.
		while (t instanceof ExecutionException && t.getCause() != null) {
			t = t.getCause();
		}
		setCompletionStatus(null, t, false);
	}
	
	protected Future<?> getRequest() {
		synchronized (monitor) {
			return request;
		}
	}
	
	protected void setRequest(Future<?> request) {
		synchronized (monitor) {
			this.request = request;
		}
	}
	
	@Override
	public boolean cancel(boolean mayInterruptIfRunning) {
		// The request is read before completion, which sets it to null, so it can be cancelled here.
		Future<?> request = getRequest();
		if (setCompletionStatus(null, null, true)) {
			if (request != null) {
				request.cancel(mayInterruptIfRunning);
			}
			return true;
		}
		return false;
	}

	@Override
	public boolean isCancelled() {
		synchronized (monitor) {
			return canceled;
		}
	}

	@Override
	public boolean isDone() {
		synchronized (monitor) {
			// Any completion, including a null result, counts as done.
			return done;
		}
	}

	@Override
	public T get() throws InterruptedException, ExecutionException {
		synchronized (monitor) {
			while (!isDone()) {
				monitor.wait();
			}
			if (isCancelled()) {
				throw new CancellationException();
			}
			if (throwable != null) {
				throw new ExecutionException(throwable);
			}
			return result;
		}
	}

	@Override
	public T get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
		synchronized (monitor) {
			// Waits again after a spurious wakeup until the timeout has fully elapsed.
			long remaining = unit.toNanos(timeout);
			long deadline = System.nanoTime() + remaining;
			// A timeout of zero or less skips waiting and throws TimeoutException unless the
			// future is already done.
			while (!isDone() && remaining > 0) {
				TimeUnit.NANOSECONDS.timedWait(monitor, remaining);
				remaining = deadline - System.nanoTime();
			}
			if (!isDone()) {
				throw new TimeoutException();
			}
			if (isCancelled()) {
				throw new CancellationException();
			}
			if (throwable != null) {
				throw new ExecutionException(throwable);
			}
			return result;
		}
	}

}
