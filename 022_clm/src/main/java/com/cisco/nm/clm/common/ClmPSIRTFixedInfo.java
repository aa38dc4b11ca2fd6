/*
 * Ties an image name to a fixed release for one PSIRT id, all as plain strings. The id's setter is
 * named setPsirtValue. The fields have package access.
 */
package com.cisco.nm.clm.common;

public class ClmPSIRTFixedInfo {

	String imageName;
	String fixedRelease;
	String psirtId;

	public ClmPSIRTFixedInfo(String imageName, String fixedRelease, String psirtId) {
		this.imageName = imageName;
		this.fixedRelease = fixedRelease;
		this.psirtId = psirtId;
	}

	public ClmPSIRTFixedInfo() {
	}

	public String getImageName() {
		return imageName;
	}

	public void setImageName(String imageName) {
		this.imageName = imageName;
	}

	public String getFixedRelease() {
		return fixedRelease;
	}

	public void setFixedRelease(String fixedRelease) {
		this.fixedRelease = fixedRelease;
	}

	public String getPsirtId() {
		return psirtId;
	}

	public void setPsirtValue(String psirtId) {
		this.psirtId = psirtId;
	}

}
