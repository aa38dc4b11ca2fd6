/*
 * Callback that returns answers to a challenge's prompts, given their echo flags.
 */
package com.cisco.nm.pal.cli.transport.ssh2;

public interface InteractiveCallback {

	public String[] replyToChallenge(String name, String instruction, int numPrompts, String[] prompt, boolean[] echo) throws Exception;
}
