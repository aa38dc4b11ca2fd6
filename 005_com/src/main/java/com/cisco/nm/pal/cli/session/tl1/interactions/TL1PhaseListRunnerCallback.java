/*
 * Receives the final result of a TL1PhaseListRunner.
 */
package com.cisco.nm.pal.cli.session.tl1.interactions;

import com.cisco.nm.pal.cli.CliException;

public interface TL1PhaseListRunnerCallback {

	void phasesSucceeded();
	
	void phasesFailed(CliException exception);
}
