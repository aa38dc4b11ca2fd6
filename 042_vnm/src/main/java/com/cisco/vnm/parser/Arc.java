/*
 * Groups an inner chain of nodes into one node of the syntax graph: while open, appended nodes and
 * loop marks go into the inner chain, and once closed they apply to the arc itself. Each inner
 * node's upln points back to the arc, so a walk through the inner chain climbs out after it.
 */
package com.cisco.vnm.parser;

import java.util.HashMap;
import java.util.logging.Logger;

public class Arc extends AbstractNode {
	private AbstractNode node = null;

	public Arc(AbstractNode nptr) {
		super('A');

		if (nptr != null)
			setUpln(nptr.getUpln());
		node = nptr;
		if (node != null)
			node.setUpln(this);
	}

	public void addNode(AbstractNode nnode) {
		if (node != null)
			node.setNext(nnode);
		else
			node = nnode;
		node.setUpln(this);
	}

	public void setNext(AbstractNode n) {
		if (isOpen())
			addNode(n);
		else
			super.setNext(n);
	}

	public void setLoop(boolean flag) {
		if (isOpen() && node != null)
			node.setLoop(flag);
		else
			super.setLoop(flag);
	}

	protected void getThis(int rank, HashMap nmap) {
		if (node != null)
			node.getNode(rank, nmap);
	}

	public void ctoBuffer(StringBuffer buff) {
		// Parentheses mark only a required loop, since toBuffer already brackets an optional one.
		if (isLoop() && !isOptional())
			buff.append("( ");
		node.toBuffer(buff);
		if (isLoop() && !isOptional())
			buff.append(") ");
	}

	public void cprint(Logger logger) {
		logger.info(" Arc -> ");
		node.print(logger);
	}
}
