/*
 * Reports how an asynchronous session phase ended: success, or failure with its exception.
 */
package com.cisco.nm.pal.cli.session.interactive;

import com.cisco.nm.pal.cli.CliException;

public interface CliInteractiveSessionPhaseCallback {
	void phaseFinishedSuccess();
	void phaseFinishedFailure(CliException ex);
}
