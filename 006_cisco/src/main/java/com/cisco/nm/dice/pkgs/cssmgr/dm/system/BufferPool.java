/*
 * Holds one buffer pool's counts, which are filled in field by field after construction, and
 * renders them as a single tab-separated text line.
 */
package com.cisco.nm.dice.pkgs.cssmgr.dm.system;

import java.io.Serializable;

public class BufferPool implements Serializable {

	int _poolNumber;
	int _size;
	int _total;
	int _available;
	int _failures;
	int _lowBufferCount;
	

	public BufferPool(int poolNumber) {
		_poolNumber = poolNumber;
	}

	/**
	 * Joins label:value pairs with tab separators and leaves a trailing tab; the failure count is
	 * not included in the text.
	 */
	public String toString() {
		StringBuffer buf = new StringBuffer();

		buf.append("Pool Number:" + _poolNumber);
		buf.append("\tSize:" + _size);
		buf.append("\tTotal:" + _total);
		buf.append("\t");
		buf.append("Available:" + _available);
		buf.append("\t");
		buf.append("Low buffer Count:" + _lowBufferCount);
		buf.append("\t");

		return buf.toString();
	}
}
