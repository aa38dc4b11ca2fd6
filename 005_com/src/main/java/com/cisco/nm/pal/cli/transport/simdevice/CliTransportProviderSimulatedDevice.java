/*
 * Asynchronous transport that stands in for a real connection by delegating to a SimulatedDevice.
 * connect asks the installed factory for a device for the credentials' host; after that, write,
 * disconnect, the notification callback and isConnected all forward to that device. start and stop
 * only report success. The device's executor runs connect, disconnect and write, so their
 * callbacks arrive on executor threads rather than on the caller's thread.
 */
package com.cisco.nm.pal.cli.transport.simdevice;

import com.cisco.nm.pal.cli.CliException;
import com.cisco.nm.pal.cli.runner.CliCredentials;
import com.cisco.nm.pal.cli.session.CliSessionDescription;
import com.cisco.nm.pal.cli.transport.CliTransportCommunicatorBuffer;
import com.cisco.nm.pal.cli.transport.CliTransportProviderAsync;
import com.cisco.nm.pal.cli.transport.CliTransportProviderAsyncConnectionCallback;
import com.cisco.nm.pal.cli.transport.CliTransportProviderAsyncLifeCycleCallback;
import com.cisco.nm.pal.cli.transport.CliTransportProviderAsyncNotificationCallback;
import com.cisco.nm.pal.cli.transport.CliTransportProviderAsyncWriteCallback;
import com.cisco.nm.pal.cli.transport.CliTransportThreadServices;

public class CliTransportProviderSimulatedDevice extends CliTransportProviderAsync {

	/**
	 * Null until connect, so setNotificationCallback, write and disconnect must only be called
	 * after connect.
	 */
	private SimulatedDevice device;

	@Override
	public void setNotificationCallback(CliTransportProviderAsyncNotificationCallback notificationCallback) {
		device.setNotificationCallback(notificationCallback);
	}
	
	@Override
	public void start(CliTransportProviderAsyncLifeCycleCallback callback, CliTransportThreadServices threadServices,
			CliSessionDescription cliSession, CliCredentials cliCredentials, CliTransportCommunicatorBuffer buffer) {
		callback.startSuccess();
	}

	@Override
	public void stop(CliTransportProviderAsyncLifeCycleCallback callback) {
		callback.stopSuccess();
	}

	@Override
	public void connect(CliTransportProviderAsyncConnectionCallback callback, CliTransportThreadServices threadServices,
			CliSessionDescription cliSession, CliCredentials credentials, CliTransportCommunicatorBuffer buffer) {
		String address;
		try {
			// getHost may throw; that failure goes to the callback rather than the caller, and no
			// device is created.
			address = credentials.getHost();
		}
		catch(CliException e) {
			callback.connectionFailure(e);
			return;
		}
		// SimulatedDeviceFactory.setInstance must have been called first. Each connect builds a
		// new device and replaces any earlier one.
		device = SimulatedDeviceFactory.getInstance().createDevice(address, credentials, buffer);
		device.connect(callback);
	}

	@Override
	public void disconnect(CliTransportProviderAsyncConnectionCallback callback) {
		device.disconnect(callback);
	}

	@Override
	public void write(CliTransportProviderAsyncWriteCallback callback, byte[] data) {
		device.write(callback, data);
	}

	@Override
	public String getNewlineSequence() {
		// LF only, unlike the raw transports' CRLF.
		return "\n";
	}

	@Override
	public boolean isConnected() {
		// False before connect, and false again after a disconnect or an injected failure clears
		// the device's open flag.
		return device != null && device.isOpen();
	}
}
