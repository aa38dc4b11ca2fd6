package com.cisco.nm.profile;

import com.cisco.nm.util.config.MgmtDoc;
import com.cisco.nm.util.config.MgmtPropertyDoc;

// This MBean interface is to allow ProfileProvider to read some property values
// The bean name should be "com.cisco.nm.profile.ProfileMgmt".
@MgmtDoc(description = "XDE/PAL ProfileProvider SPI")
public interface ProfileMgmtMBean {
	/**
	 * Only the property-file provider reads this path; other provider classes may ignore it.
	 */
	@MgmtPropertyDoc(description = "Path to the file providing profile details, assuming PropertyFileProfileProvider is used. Path is relative to the runtime home directory")
	public String getProfileFileLocation();
	public void setProfileFileLocation( String profileFileLocation );

	/**
	 * Must name a class with a public no-argument constructor that implements ProfileProvider.
	 */
	@MgmtPropertyDoc(description = "Fully-qualified class name for the ProfileProvider implementation")
	public String getProfileProviderClass();
	public void setProfileProviderClass( String profileProvider );
	
}
