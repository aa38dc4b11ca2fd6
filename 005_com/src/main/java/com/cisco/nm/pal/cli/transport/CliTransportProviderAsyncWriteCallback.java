/*
 * Receives the success or failure of an asynchronous write to the device.
 */
package com.cisco.nm.pal.cli.transport;

import com.cisco.nm.pal.cli.CliException;

public interface CliTransportProviderAsyncWriteCallback
{
	public void writeSuccess();
	
	public void writeFailure(CliException ce);
}
