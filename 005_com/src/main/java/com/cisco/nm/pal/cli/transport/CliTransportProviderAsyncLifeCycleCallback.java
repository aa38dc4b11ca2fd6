package com.cisco.nm.pal.cli.transport;

import com.cisco.nm.pal.cli.CliException;

/**
 * This interface is used for the communicator to get updates from the
 * provider about life cycle events.
 *
 */

public interface CliTransportProviderAsyncLifeCycleCallback
{
	public void startSuccess();
	
	public void startFailure(CliException ce);
	
	public void stopSuccess();
}
