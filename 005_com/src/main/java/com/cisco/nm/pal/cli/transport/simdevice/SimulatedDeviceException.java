/*
 * Unchecked exception for simulated-device errors; update declares it, and call sites need not
 * catch it.
 */
package com.cisco.nm.pal.cli.transport.simdevice;

public class SimulatedDeviceException extends RuntimeException {

	public SimulatedDeviceException() {
    }

	public SimulatedDeviceException(String message, Throwable cause) {
        super(message, cause);
    }
	
	public SimulatedDeviceException(String message) {
		super(message);
	}

	public SimulatedDeviceException(Throwable cause) {
        super(cause);
    }
}
