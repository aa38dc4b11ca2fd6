/*
 * Process-wide factory: a subclass installed with setInstance decides which SimulatedDevice to
 * build for an address. createDevice wires each new device to the credentials, the read buffer and
 * this factory's executor.
 */
package com.cisco.nm.pal.cli.transport.simdevice;

import com.cisco.nm.pal.cli.runner.CliCredentials;
import com.cisco.nm.pal.cli.transport.CliTransportCommunicatorBuffer;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;

public abstract class SimulatedDeviceFactory {

	/**
	 * Null until setInstance is called; getInstance returns whatever was set last.
	 */
	private static SimulatedDeviceFactory staticInstance;
	/**
	 * A core pool of 50 threads shared by every device this factory creates.
	 */
	private ScheduledExecutorService executorService = new ScheduledThreadPoolExecutor(50);

	public static SimulatedDeviceFactory getInstance() {
		return staticInstance;
	}

	public static void setInstance(SimulatedDeviceFactory instance) {
		staticInstance = instance;
	}

	protected abstract SimulatedDevice createDeviceInternal(String address);

	public final SimulatedDevice createDevice(String address, CliCredentials credentials,
			CliTransportCommunicatorBuffer buffer) {
		SimulatedDevice device = createDeviceInternal(address);
		device.setAddress(address);
		device.setCredentials(credentials);
		device.setExecutorService(executorService);
		device.setReadBuffer(buffer);
		return device;
	}

	public void dispose() {
		// shutdownNow interrupts running tasks and drops queued ones, including pending
		// read-failure checks; devices from this factory cannot schedule work afterwards.
		executorService.shutdownNow();
	}
}
