/*
 * Command carrying a DOM element as its request; the constructor stores the given reference and
 * the getter returns it.
 */
package com.cisco.nm.pal.cli.runner.command;

import org.w3c.dom.Element;

public class CliRunnerNetconfRequestCommand extends CliRunnerCommand {
	private Element requestElement;

	public CliRunnerNetconfRequestCommand(Element requestElement) {
        this.requestElement = requestElement;
    }

    public Element getRequestElement() {
        return requestElement;
    }
}
