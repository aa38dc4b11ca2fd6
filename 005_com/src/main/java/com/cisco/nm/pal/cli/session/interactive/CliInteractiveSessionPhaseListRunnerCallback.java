/*
 * Receives a phase list runner's outcome: success, or failure carrying its CliException.
 */
package com.cisco.nm.pal.cli.session.interactive;

import com.cisco.nm.pal.cli.CliException;

public interface CliInteractiveSessionPhaseListRunnerCallback {

    public void phaseListFinishedSuccess();

    public void phaseListFinishedFailure(CliException ex);

}
