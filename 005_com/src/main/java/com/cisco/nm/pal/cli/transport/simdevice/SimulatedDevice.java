/*
 * Base for scripted devices used in place of real network elements. connect, disconnect and write
 * are queued on the shared scheduled executor, and their bodies run synchronized on the device, so
 * they do not interleave with each other, with outputInternal, or with a scheduled read failure.
 * Tests inject failures through the cause setters: connect and disconnect causes stay until reset,
 * while update and read causes fire once and are then cleared. Subclasses consume input in
 * writeInternal and produce output in update through outputInternal, which appends to the session
 * read buffer and notifies the session.
 */
package com.cisco.nm.pal.cli.transport.simdevice;

import com.cisco.nm.pal.cli.CliException;
import com.cisco.nm.pal.cli.runner.CliCredentials;
import com.cisco.nm.pal.cli.transport.CliTransportCommunicatorBuffer;
import com.cisco.nm.pal.cli.transport.CliTransportProviderAsyncConnectionCallback;
import com.cisco.nm.pal.cli.transport.CliTransportProviderAsyncNotificationCallback;
import com.cisco.nm.pal.cli.transport.CliTransportProviderAsyncWriteCallback;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.apache.log4j.Logger;

public abstract class SimulatedDevice {
	public static final Logger logger = Logger.getLogger("XDE.simulateddevice");
	private String address;
	private CliCredentials credentials;
	private ScheduledExecutorService executorService;
	private Throwable connectFailureCause;
	private Throwable disconnectFailureCause;
	private Throwable updateFailureCause;
	private Throwable readFailureCause;
	/**
	 * The default delay of 500 ms between setReadFailureCause and the resulting disconnect
	 * notification.
	 */
	private long readFailureDelayMillis = 500;
	private CliTransportCommunicatorBuffer buffer;
	/**
	 * Set to true only by a successful connect; cleared by disconnect, by a write or injected
	 * update failure, and by a fired read failure.
	 */
	private boolean open = false;
	private CliTransportProviderAsyncNotificationCallback notificationCallback;

	/**
	 * These static counters are shared by all devices and never decremented; resetCounters sets
	 * all four back to zero.
	 */
	public static AtomicInteger numCreated = new AtomicInteger();
	public static AtomicInteger numConnected = new AtomicInteger();
	public static AtomicInteger numLoggedIn = new AtomicInteger();
	public static AtomicInteger numAutRaised = new AtomicInteger();

	public static void resetCounters() {
		numCreated.set(0);
		numConnected.set(0);
		numLoggedIn.set(0);
		numAutRaised.set(0);
	}

	public SimulatedDevice() {
		numCreated.incrementAndGet();
	}

	protected String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	protected CliCredentials getCredentials() {
		return credentials;
	}

	public void setCredentials(CliCredentials credentials) {
		this.credentials = credentials;
	}

	public void setExecutorService(ScheduledExecutorService executorService) {
		this.executorService = executorService;
	}

	protected abstract void writeInternal(byte[] bytes);

	protected abstract void update() throws SimulatedDeviceException;

	private synchronized void connectInternal(CliTransportProviderAsyncConnectionCallback callback) {
		if (connectFailureCause != null) {
			// On an injected failure, open stays false and numConnected is not incremented.
			callback.connectionFailure(credentials.buildException(CliException.CliErrorCode.ERROR_CONNECTION,
					"Connect failed: " + connectFailureCause.getMessage(), connectFailureCause));
		} else {
			// The callback runs before open is set, so code inside connectionSuccess that calls
			// isOpen still sees false.
			callback.connectionSuccess();
			open = true;
			numConnected.incrementAndGet();
		}
	}

	private synchronized void disconnectInternal(CliTransportProviderAsyncConnectionCallback callback) {
		// The injected failure applies only to an open device; disconnecting a closed device
		// always succeeds, and open ends false either way.
		if (open && disconnectFailureCause != null) {
			callback.disconnectFailure(credentials.buildException(CliException.CliErrorCode.ERROR_CONNECTION,
					"Disconnect failed: " + disconnectFailureCause.getMessage(), disconnectFailureCause));
		} else {
			callback.disconnectSuccess();
		}
		open = false;
	}

	protected synchronized void outputInternal(byte[] bytes) {
		// The read buffer's own monitor is taken as well, as in the raw decoder, so appends do not
		// interleave with other code that locks the buffer.
		synchronized (buffer) {
			buffer.addToBuffer(bytes, bytes.length);
		}
		if (notificationCallback != null) {
			notificationCallback.transportDataAvailable();
		}
	}

	protected ExecutorService getExecutorService() {
		return executorService;
	}

	public void setConnectFailureCause(Throwable connectFailureCause) {
		this.connectFailureCause = connectFailureCause;
	}

	public void setDisconnectFailureCause(Throwable disconnectFailureCause) {
		this.disconnectFailureCause = disconnectFailureCause;
	}

	public void setUpdateFailureCause(Throwable updateFailureCause) {
		this.updateFailureCause = updateFailureCause;
	}

	public void setReadFailureCause(Throwable readFailureCause) {
		this.readFailureCause = readFailureCause;
		// For example, with the default delay the task runs 500 ms later, closes the device and
		// reports transportDisconnected. Resetting the cause to null before then cancels it. If
		// two causes are set close together, the first task consumes the newest one and the second
		// task finds null.
		executorService.schedule(new Runnable() {
			public void run() {
				synchronized (SimulatedDevice.this) {
					Throwable readFailureCause = SimulatedDevice.this.readFailureCause;
					if (readFailureCause == null) {
						return;
					}
					open = false;
					logger.error("Read failure " + readFailureCause.getMessage(), readFailureCause);
					// Cleared so that one injected failure is reported only once.
					SimulatedDevice.this.readFailureCause = null;
					if (notificationCallback != null) {
						notificationCallback.transportDisconnected(readFailureCause);
					}
				}
			}
		}, readFailureDelayMillis, TimeUnit.MILLISECONDS);
	}

	public void setReadFailureDelayMillis(long readFailureDelayMillis) {
		this.readFailureDelayMillis = readFailureDelayMillis;
	}

	public boolean isOpen() {
		return open;
	}

	public void setReadBuffer(CliTransportCommunicatorBuffer buffer) {
		this.buffer = buffer;
	}

	public void setNotificationCallback(CliTransportProviderAsyncNotificationCallback notificationCallback) {
		this.notificationCallback = notificationCallback;
	}

	public void write(final CliTransportProviderAsyncWriteCallback callback, final byte[] data) {
		// write returns at once; the result reaches callback later from an executor thread.
		executorService.execute(new Runnable() {

			@Override
			public void run() {
				synchronized (SimulatedDevice.this) {
					try {
						// If writeInternal throws, the device is closed, writeFailure is reported,
						// and update is not called.
						writeInternal(data);
					} catch (Throwable th) {
						open = false;
						callback.writeFailure(credentials.buildException(CliException.CliErrorCode.ERROR_TRANSPORT_PROVIDER,
								"Write failed: " + th.getMessage(), th));
						return;
					}

					try {
						// An injected update failure is consumed and reported as a write failure,
						// even though writeInternal has already taken the data.
						Throwable updateFailureCause = SimulatedDevice.this.updateFailureCause;
						if (updateFailureCause != null) {
							open = false;
							SimulatedDevice.this.updateFailureCause = null;
							throw updateFailureCause;
						}
					} catch (Throwable th) {
						open = false;
						callback.writeFailure(credentials.buildException(CliException.CliErrorCode.ERROR_TRANSPORT_PROVIDER,
								"Write failed: " + th.getMessage(), th));
						return;
					}
					// Success is reported before update runs, so the session sees the write
					// complete before any transportDataAvailable caused by the device's response.
					callback.writeSuccess();
					// Anything update throws is not caught here and leaves the runnable after
					// writeSuccess has already been reported.
					update();
				}
			}

		});
	}

	public void disconnect(final CliTransportProviderAsyncConnectionCallback callback) {
		executorService.execute(new Runnable() {
			public void run() {
				disconnectInternal(callback);
			}
		});
	}

	public void connect(final CliTransportProviderAsyncConnectionCallback callback) {
		executorService.execute(new Runnable() {
			public void run() {
				connectInternal(callback);
			}
		});
	}
}
