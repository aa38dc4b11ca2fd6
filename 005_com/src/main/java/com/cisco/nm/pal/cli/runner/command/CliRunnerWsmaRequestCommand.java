/*
 * Carries one WSMA request DOM element, given at construction and returned as the same reference
 * by its getter.
 */
package com.cisco.nm.pal.cli.runner.command;

import org.w3c.dom.Element;

public class CliRunnerWsmaRequestCommand extends CliRunnerCommand {

	private Element requestElement;
	
	public CliRunnerWsmaRequestCommand(Element requestElement) {
		this.requestElement = requestElement;
	}

	public Element getRequestElement() {
		return requestElement;
	}
}
