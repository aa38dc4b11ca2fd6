/*
 * Callback that receives a LicenseStatus together with its job id string.
 */
package com.cisco.nm.clm.common;

public interface LicenseStatusListener {
	public void onStatus(String job_id, LicenseStatus status);
}
