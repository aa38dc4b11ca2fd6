package com.cisco.nm.pal.cli.session.interactive;

import com.cisco.nm.pal.cli.CliException;
import com.cisco.nm.pal.cli.CliException.CliErrorCode;

import java.util.HashMap;
import java.util.Map;

/**
 * Factory for instantiating CLI session phases based on their name.  This allows a user to say
 * that they want a phase named X and library can then determine the correct backing class for
 * that request and instantiate it.
 * 
 */
public class CliInteractiveSessionPhaseFactory {
	/**
	 * Created eagerly, so the single instance and its name map exist before any caller uses it.
	 */
	private static CliInteractiveSessionPhaseFactory instance = new CliInteractiveSessionPhaseFactory();
	
	private Map<String, Class<? extends CliInteractiveSessionPhase>> phaseNameToClass;
	
	private CliInteractiveSessionPhaseFactory() {
		this.phaseNameToClass = new HashMap<String, Class<? extends CliInteractiveSessionPhase>>();
		
		// Only these five names can appear as phase elements in a script; any other name is
		// rejected by createPhase.
		phaseNameToClass.put("wakeup", CliInteractiveSessionWakeupPhase.class);
		phaseNameToClass.put(CliInteractiveSessionLoginPhase.PHASE_NAME, CliInteractiveSessionLoginPhase.class);
		phaseNameToClass.put("enable", CliInteractiveSessionEnablePhase.class);
		phaseNameToClass.put("preamble", CliInteractiveSessionPreamblePhase.class);
		phaseNameToClass.put("scripted", CliInteractiveSessionScriptedPhase.class);
		}
	
	public static CliInteractiveSessionPhaseFactory getInstance() {
		return instance;
	}
	
	public CliInteractiveSessionPhase createPhase(String phaseName, String deviceId) throws CliException {
		Class<? extends CliInteractiveSessionPhase> theClass = phaseNameToClass.get(phaseName);
		if(theClass == null) {
			throw new CliException(CliErrorCode.ERROR_SESSION_SCRIPT, deviceId,
					"Unknown CLI session phase type \"" + phaseName + "\"");
		}
		
		CliInteractiveSessionPhase sessionPhase = null;
		try {
			// Each phase class needs an accessible no-argument constructor, or instantiation fails
			// with a session script error.
			sessionPhase = theClass.newInstance();
		} catch(Exception e) {
			throw new CliException(CliErrorCode.ERROR_SESSION_SCRIPT, deviceId,
					"Unable to instantiate CLI session phase class \"" +
					theClass.getCanonicalName() + "\": " + e.getMessage(), e);
		}
		
		// The lookup name overrides any name the constructor set.
		sessionPhase.setPhaseName(phaseName);
		
		return sessionPhase;
	}
}
