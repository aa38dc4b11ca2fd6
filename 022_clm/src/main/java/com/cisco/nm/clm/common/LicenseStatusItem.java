/*
 * Pairs one License with its own Status fields; the license stays null until set.
 */
package com.cisco.nm.clm.common;

import java.io.Serializable;

public class LicenseStatusItem extends Status implements Serializable {
	
	private License m_license = null;
		
		public License getLicense() { return m_license; }
		
		public void setLicense(License license) { m_license = license; }
	
}
