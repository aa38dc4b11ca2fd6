package com.cisco.nm.pal.cli.session.interactive;

import com.cisco.nm.pal.cli.CliException;

/**
 * Brings a newly connected interactive session to the device's command prompt: runs the phases of
 * the session's parent script (those of a session that leads to the device, if any) and then those
 * of its own script, and reports the session started once they have all succeeded.
 */
public class CliInteractiveSessionContextSessionSetup implements CliInteractiveSessionPhaseListRunnerCallback {

    private CliInteractiveSessionContextImpl context;

    public CliInteractiveSessionContextSessionSetup(CliInteractiveSessionContextImpl context) {
        this.context = context;
    }

    public void startLoop() {
        CliInteractiveSessionSpecification specification =
                (CliInteractiveSessionSpecification) context.getSession().getCliSessionSpecification();
        CliInteractiveSessionPhaseList phases = new CliInteractiveSessionPhaseList();
        phases.getPhases().addAll(specification.getParentPhaseList().getPhases());
        phases.getPhases().addAll(specification.getPhaseList().getPhases());
        new CliInteractiveSessionPhaseListRunner(this, context, phases).startIteration();
    }

    public void phaseListFinishedSuccess() {
        context.setSessionIsSetup(true);
        context.getSession().getSessionCallback().sessionStartSuccess();
    }

    public void phaseListFinishedFailure(CliException ex) {
        context.getSession().getSessionCallback().sessionFailure(ex);
    }
}
