/*
 * Base node of a syntax graph: nodes link through next into sequences, and upln points to the
 * enclosing node so a walk can climb out when a sequence ends. getNode and getNext gather into a
 * map the nodes that may come next at a rank, passing over optional nodes and revisiting looping
 * ones; toBuffer renders the chain with [ ] around optional parts and ... after loops. Subclasses
 * supply parse, value, and their own rendering and gathering.
 */
package com.cisco.vnm.parser;

import java.util.HashMap;
import java.util.logging.Logger;

public abstract class AbstractNode {
	private char type = 48;
	private boolean loop = false; // loop indicator
	private boolean pass = false; // optional indicator
	private boolean open = true;
	private AbstractNode next = null;
	private AbstractNode upln = null;

	public AbstractNode(char t) {
		type = t;
	}

	/**
	 * The loop mark lands on the last node of the chain, as setNext does, while setUpln applies to
	 * this node and every node after it.
	 */
	public void setLoop(boolean flag) {
		if (next == null)
			loop = flag;
		else
			next.setLoop(flag);
	}

	public void setOptional(boolean flag) {
		pass = flag;
	}

	public void setUpln(AbstractNode upLnNode) {
		upln = upLnNode;
		if (next != null) {
			next.setUpln(upln);
		}
	}

	public void setNext(AbstractNode nxtNode) {
		if (next != null) {
			next.setNext(nxtNode);
		} else {
			next = nxtNode;
		}
	}

	public void addNode(AbstractNode nnode) {
	}

	public void close() {
		open = false;
	}

	public char getType() {
		return type;
	}

	public boolean isLoop() {
		return loop;
	}

	public boolean isOptional() {
		return pass;
	}

	public boolean isOpen() {
		return open;
	}

	public AbstractNode getUpln() {
		return upln;
	}

	public AbstractNode getNext() {
		return next;
	}

	public Variable vDef() {
		return null;
	}

	public String value() {
		return null;
	}

	public int parse(String token, int rank, HashMap hmap) {
		return 0;
	}

	protected void getThis(int rank, HashMap nmap) {
		nmap.put(this, null);
	}

	public void getNode(int rank, HashMap holder) {
		getThis(rank, holder);
		// An optional node may be skipped, so whatever follows it is also a possible next node.
		if (isOptional())
			getNext(rank, holder);
	}

	public void getNext(int rank, HashMap holder) {
		if (loop)
			getThis(rank, holder);
		if (next != null)
			next.getNode(rank, holder);
		else if (upln != null)
			upln.getNext(rank, holder);
	}

	/**
	 * Example: for A, [B], C, A is not final because C is required; for A, [B], A is final because
	 * B may be skipped.
	 */
	public boolean isFinal(int rank) {
		if (next == null)
			return true;
		else if (next.isOptional())
			return next.isFinal(rank);
		else
			return false;
	}

	protected StringBuffer toBuffer(StringBuffer buff) {
		if (pass)
			buff.append("[ ");
		ctoBuffer(buff);
		if (pass)
			buff.append("] ");
		if (loop)
			buff.append("... ");
		if (next != null)
			next.toBuffer(buff);
		return buff;
	}

	protected void ctoBuffer(StringBuffer buff) {
		buff.append("?");
	}

	public void print(Logger logger) {
		logger.info("Node " + hashCode() + " type " + type + " loop " + loop
				+ " pass " + pass + " open " + open);
		if (upln == null)
			logger.info("Upln empty");
		else
			logger.info("Upln " + upln.hashCode());
		if (next == null)
			logger.info("Next empty");
		else
			logger.info("Next " + next.hashCode());

		cprint(logger);

		if (next != null)
			next.print(logger);
	}

	public void cprint(Logger logger) {
		logger.info("?");
	}
}
