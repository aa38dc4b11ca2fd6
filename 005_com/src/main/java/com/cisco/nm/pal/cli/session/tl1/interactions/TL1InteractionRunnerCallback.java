/*
 * Receives the outcome of a TL1InteractionRunner: the collected output messages on success, or a
 * CliException on failure.
 */
package com.cisco.nm.pal.cli.session.tl1.interactions;

import com.cisco.nm.pal.cli.CliException;
import com.cisco.nm.pal.cli.session.tl1.message.TL1OutputMessage;

import java.util.List;

public interface TL1InteractionRunnerCallback {
	
	void interactionSucceeded(List<TL1OutputMessage> responses);
	
	void interactionFailed(CliException tl1Exception);
}
