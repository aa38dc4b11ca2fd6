/*
 * Holds one block of discovery engine settings and moves it to and from XML through Castor's
 * Marshaller and Unmarshaller. Each primitive setting has a companion has-flag, because a
 * primitive field cannot be null. The flag lets "never set" be told apart from a set false or 0.
 * Setters raise the flag, delete methods clear it, and has methods report it. validate runs
 * Castor's Validator over the object, and isValid turns its exception into a boolean.
 */
package com.cisco.nm.discovery.config.info;

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;

public class DiscoveryEngine implements java.io.Serializable {

	private boolean _purgeDeviceObject;

	/**
	 * Paired with _purgeDeviceObject. It is true only after setPurgeDeviceObject and false again
	 * after deletePurgeDeviceObject. The same pattern holds for every other _has_ field.
	 */
	private boolean _has_purgeDeviceObject;

	private boolean _exportDiscardedDevices;

	private boolean _has_exportDiscardedDevices;

	private boolean _exportUnreachableDevices;

	private boolean _has_exportUnreachableDevices;

	/**
	 * A byte, so setTotalThreadAllowed only accepts values from -128 to 127; a caller holding an
	 * int must cast it, and 200 would wrap to -56.
	 */
	private byte _totalThreadAllowed;

	private boolean _has_totalThreadAllowed;

	/**
	 * Being a String, this field needs no has-flag: null already marks it as unset.
	 */
	private java.lang.String _preferredMgmtIPMethod;

	private int _SNMPTimeout;

	private boolean _has_SNMPTimeout;

	private int _SNMPRetry;

	private boolean _has_SNMPRetry;

	private int _ICMPTimeout;

	private boolean _has_ICMPTimeout;

	private int _ICMPRetry;

	private boolean _has_ICMPRetry;

	public DiscoveryEngine() {
	}

	/**
	 * Only the flag is cleared; the stored boolean keeps its last value, so
	 * getExportDiscardedDevices still returns it afterwards.
	 */
	public void deleteExportDiscardedDevices() {
		this._has_exportDiscardedDevices = false;
	}

	public void deleteExportUnreachableDevices() {
		this._has_exportUnreachableDevices = false;
	}

	public void deleteICMPRetry() {
		this._has_ICMPRetry = false;
	}

	public void deleteICMPTimeout() {
		this._has_ICMPTimeout = false;
	}

	public void deletePurgeDeviceObject() {
		this._has_purgeDeviceObject = false;
	}

	public void deleteSNMPRetry() {
		this._has_SNMPRetry = false;
	}

	public void deleteSNMPTimeout() {
		this._has_SNMPTimeout = false;
	}

	public void deleteTotalThreadAllowed() {
		this._has_totalThreadAllowed = false;
	}

	/**
	 * Returns the field whether or not it was ever set, so an unset field reads as false here;
	 * check hasExportDiscardedDevices first to tell the cases apart.
	 */
	public boolean getExportDiscardedDevices() {
		return this._exportDiscardedDevices;
	}

	public boolean getExportUnreachableDevices() {
		return this._exportUnreachableDevices;
	}

	public int getICMPRetry() {
		return this._ICMPRetry;
	}

	public int getICMPTimeout() {
		return this._ICMPTimeout;
	}

	public java.lang.String getPreferredMgmtIPMethod() {
		return this._preferredMgmtIPMethod;
	}

	public boolean getPurgeDeviceObject() {
		return this._purgeDeviceObject;
	}

	public int getSNMPRetry() {
		return this._SNMPRetry;
	}

	public int getSNMPTimeout() {
		return this._SNMPTimeout;
	}

	public byte getTotalThreadAllowed() {
		return this._totalThreadAllowed;
	}

	public boolean hasExportDiscardedDevices() {
		return this._has_exportDiscardedDevices;
	}

	public boolean hasExportUnreachableDevices() {
		return this._has_exportUnreachableDevices;
	}

	public boolean hasICMPRetry() {
		return this._has_ICMPRetry;
	}

	public boolean hasICMPTimeout() {
		return this._has_ICMPTimeout;
	}

	public boolean hasPurgeDeviceObject() {
		return this._has_purgeDeviceObject;
	}

	public boolean hasSNMPRetry() {
		return this._has_SNMPRetry;
	}

	public boolean hasSNMPTimeout() {
		return this._has_SNMPTimeout;
	}

	public boolean hasTotalThreadAllowed() {
		return this._has_totalThreadAllowed;
	}

	/**
	 * Any ValidationException from validate becomes false; other exceptions still propagate.
	 */
	public boolean isValid() {
		try {
			validate();
		} catch (final org.exolab.castor.xml.ValidationException vex) {
			return false;
		}
		return true;
	}

	public void marshal(final java.io.Writer out)
			throws org.exolab.castor.xml.MarshalException,
			org.exolab.castor.xml.ValidationException {
		Marshaller.marshal(this, out);
	}

	public void marshal(final org.xml.sax.ContentHandler handler)
			throws java.io.IOException, org.exolab.castor.xml.MarshalException,
			org.exolab.castor.xml.ValidationException {
		Marshaller.marshal(this, handler);
	}

	/**
	 * Storing the value and raising the flag together keeps the has method in step with the
	 * getter.
	 */
	public void setExportDiscardedDevices(final boolean exportDiscardedDevices) {
		this._exportDiscardedDevices = exportDiscardedDevices;
		this._has_exportDiscardedDevices = true;
	}

	public void setExportUnreachableDevices(
			final boolean exportUnreachableDevices) {
		this._exportUnreachableDevices = exportUnreachableDevices;
		this._has_exportUnreachableDevices = true;
	}

	public void setICMPRetry(final int ICMPRetry) {
		this._ICMPRetry = ICMPRetry;
		this._has_ICMPRetry = true;
	}

	public void setICMPTimeout(final int ICMPTimeout) {
		this._ICMPTimeout = ICMPTimeout;
		this._has_ICMPTimeout = true;
	}

	/**
	 * Unlike the primitive setters, this one raises no flag; passing null simply clears the value.
	 */
	public void setPreferredMgmtIPMethod(
			final java.lang.String preferredMgmtIPMethod) {
		this._preferredMgmtIPMethod = preferredMgmtIPMethod;
	}

	public void setPurgeDeviceObject(final boolean purgeDeviceObject) {
		this._purgeDeviceObject = purgeDeviceObject;
		this._has_purgeDeviceObject = true;
	}

	public void setSNMPRetry(final int SNMPRetry) {
		this._SNMPRetry = SNMPRetry;
		this._has_SNMPRetry = true;
	}

	public void setSNMPTimeout(final int SNMPTimeout) {
		this._SNMPTimeout = SNMPTimeout;
		this._has_SNMPTimeout = true;
	}

	public void setTotalThreadAllowed(final byte totalThreadAllowed) {
		this._totalThreadAllowed = totalThreadAllowed;
		this._has_totalThreadAllowed = true;
	}

	public static DiscoveryEngine unmarshal(final java.io.Reader reader)
			throws org.exolab.castor.xml.MarshalException,
			org.exolab.castor.xml.ValidationException {
		// The Class is resolved by name on the first call and cached in discoveryEngineClass;
		// later calls reuse it.
		return (DiscoveryEngine) Unmarshaller.unmarshal(
				discoveryEngineClass == null ? (discoveryEngineClass = loadClass("com.cisco.nm.discovery.config.info.DiscoveryEngine"))
						: discoveryEngineClass, reader);
	}

	public void validate() throws org.exolab.castor.xml.ValidationException {
		final org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
		validator.validate(this);
	}

	static Class discoveryEngineClass;

	/**
	 * Turns a checked ClassNotFoundException into a NoClassDefFoundError, an Error, so unmarshal
	 * need not declare it.
	 */
	static Class loadClass(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
}
