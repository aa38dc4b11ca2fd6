package com.cisco.nfc.collector.tools.fdgen;

/**
 * One field of a template: its type and its length in bytes.
 */
public class Entry {
	private final int type;
	private final int length;

	public Entry(int type, int length) {
		this.type = type;
		this.length = length;
	}

	public int getType() {
		return type;
	}

	public int getLength() {
		return length;
	}
}
