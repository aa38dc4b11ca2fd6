/*
 * Base shadow object: here the load, save, value and key methods return null, size returns 0,
 * hasValue returns false and the validity methods do nothing. Each instance gets a distinct id
 * when it is constructed.
 */
package com.cisco.nm.xms.xdi.transport.shadob;

public class ShadowObject {
	void markDirty() throws ShadobException {
	}

	public ShadowObject load() throws ShadobException {
		return null;
	}
	public ShadowObject save() throws ShadobException {
		return null;
	}
	public ShadowObject save(int rowNum) throws ShadobException {
		return null;
	}

	public ShadowValue    scalar() throws ShadobException {
		return null;
	}
	public ShadowValue    row(int rowNum) throws ShadobException {
		return null;
	}
	public ShadowValues   rows() throws ShadobException {
		return null;
	}
	public ShadowValue    instance(int rowNum) throws ShadobException {
		return null;
	}
	public ShadowValue    instance(int[] rowNum) throws ShadobException {
		return null;
	}
	public ShadowValue    instance(String rowNum) throws ShadobException {
		return null;
	}
	public ShadowValue    instance(char[] rowNum) throws ShadobException {
		return null;
	}


	public ShadowObject add(Object binding) throws ShadobException {
		return null;
	}

	public int size() throws ShadobException {
		return 0;
	}

	public String getDefInString() {
		return null;
	}
	public boolean isTable() {
		return false;
	}
	public int id() {return _id;}

	// Waiting for notification on value validity
	public boolean hasValue() {return false;}
	public void setValueValid() {/* do nothing */}
	public void setValueNotValid() {/* do nothing */}
	public void waitForValue() throws ShadobException {/* do nothing */}

	// Set a key
	public ShadowObject setKey(String key) throws ShadobException {
		return null;
	}

	boolean _dirty;
	/**
	 * Class-wide counter that each new instance's _id initializer reads and then increments, so
	 * the first object gets 0, the next 1, and so on.
	 */
	private static int _NextId = 0;
	public int _id = _NextId++;

}
