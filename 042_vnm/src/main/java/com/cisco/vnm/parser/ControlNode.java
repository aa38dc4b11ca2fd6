/*
 * An optional node holding a literal value; at rank 0 it is passed over straight to its
 * successors, and at any other rank it adds nothing and counts as final.
 */
package com.cisco.vnm.parser;

import java.util.HashMap;
import java.util.logging.Logger;

public class ControlNode extends AbstractNode {
	private String value = null;

	public ControlNode(AbstractNode upNode, String val) {
		super('C');
		setUpln(upNode);
		value = val;
		setOptional(true);
	}

	public String value() {
		return value;
	}

	public void getNode(int rank, HashMap thash) {
		if (rank == 0)
			getNext(rank, thash);
	}

	public boolean isFinal(int rank) {
		if (rank == 0) {
			AbstractNode nxtNode = getNext();
			// At rank 0 it can end the input only if what follows can too.
			return nxtNode == null ? true : nxtNode.isFinal(rank);
		} else
			return true;
	}

	public int parse(String data[], int rank, HashMap holder) {
		System.err.println("ERROR: parse() invoked on Control Node");
		return 0;
	}

	public void ctoBuffer(StringBuffer buff) {
		buff.append((new StringBuilder()).append(value).append(" ").toString());
	}

	public void cprint(Logger logger) {
		logger.fine((new StringBuilder()).append("Control Node value ")
				.append(value).toString());
	}
}
