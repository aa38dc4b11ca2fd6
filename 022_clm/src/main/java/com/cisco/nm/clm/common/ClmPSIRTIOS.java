/*
 * Groups, for one IOS version string, a set of affected-device strings and a set of
 * ClmPSIRTFixedInfo entries. The constructor and setters keep the caller's HashSet references and
 * the getters return them, so a change made through either side shows up in both.
 */
package com.cisco.nm.clm.common;

import java.util.HashSet;

public class ClmPSIRTIOS {

	private String iosVersion;
	private HashSet<String> affectedDevices;
	/**
	 * ClmPSIRTFixedInfo does not override equals or hashCode, so this set tells entries apart by
	 * object identity: two entries with equal fields are both kept.
	 */
	private HashSet<ClmPSIRTFixedInfo> psirtFixedInfos;

	public ClmPSIRTIOS(String iosVersion, HashSet<String> affectedDevices, HashSet<ClmPSIRTFixedInfo> psirtFixedInfos) {
		this.iosVersion = iosVersion;
		this.affectedDevices = affectedDevices;
		this.psirtFixedInfos = psirtFixedInfos;
	}

	public ClmPSIRTIOS() {
		
	}
	public String getIOSVersion() {
		return iosVersion;
	}

	public void setIOSVersion(String iosVersion) {
		this.iosVersion = iosVersion;
	}

	public HashSet<String> getAffectedDevices() {
		return affectedDevices;
	}

	public void setAffectedDevices(HashSet<String> affectedDevices) {
		this.affectedDevices = affectedDevices;
	}

	public HashSet<ClmPSIRTFixedInfo> getPSIRTFixedInfo() {
		return psirtFixedInfos;
	}

	public void setPSIRTFixedInfos(HashSet<ClmPSIRTFixedInfo> psirtFixedInfos) {
		this.psirtFixedInfos = psirtFixedInfos;
	}

}
