/*
 * Holds recent command lines in a bounded list, addressed by indices from getFirstIndex to
 * getLastIndex inclusive. The first entry stored gets index 1. Once the count exceeds maxCount,
 * the oldest entry is dropped and firstIndex moves up, so older indices stop being valid. Example:
 * with the default of 100, the 101st add gives indices 2 to 101. off stops recording, and on
 * clears the list only if recording was off.
 */
package com.cisco.nm.dcm.app.cli;

import java.util.Vector;

/**
 * Command line history.
 */
public class History {

	private Vector history;

	private int firstIndex;

	private int lastIndex;

	private int maxCount;

	private boolean active;

	public History() {
		history = new Vector();
		firstIndex = 0;
		lastIndex = 0;
		maxCount = 100;
		active = true;
	}

	public void on() {
		if (!active) {
			history = new Vector();
			firstIndex = 0;
			lastIndex = 0;
			active = true;
		}
	}

	public void off() {
		active = false;
	}

	public int getCount() {
		return history.size();
	}

	public int getFirstIndex() {
		return firstIndex;
	}

	public int getLastIndex() {
		return lastIndex;
	}

	public void setMaxCount(int newMaxCount) {
		maxCount = newMaxCount;
	}

	public int getMaxCount() {
		return maxCount;
	}

	/**
	 * The untrimmed string is stored, but blank input and the single-letter entries q, b, n, h and
	 * y (after trimming) are not recorded.
	 */
	public void addString(String s) {
		if (!active) {
			return;
		}
		if (s == null)
			return; // Don't add null to history

		String realString = s.trim();
		if (realString.length() <= 0) {
			return;
		}
		if (realString.equals("q") || realString.equals("b")
				|| realString.equals("n") || realString.equals("h")
				|| realString.equals("y")) {
			return;
		}

		history.addElement(s);
		lastIndex++;
		if (firstIndex == 0) {
			firstIndex++;
		}
		if (getCount() > maxCount) {
			history.removeElementAt(0);
			firstIndex++;
		}
	}

	/**
	 * Returns null for any index outside firstIndex..lastIndex.
	 */
	public String getString(int index) {
		if (index < firstIndex || lastIndex < index) {
			return null;
		}
		return (String) history.elementAt(index - firstIndex);
	}
}
