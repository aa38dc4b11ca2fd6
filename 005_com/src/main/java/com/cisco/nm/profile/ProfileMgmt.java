/*
 * Holds two JMX-managed settings for profile lookup: the profile file path, which defaults to
 * conf/profile.properties, and the provider class name, which defaults to
 * PropertyFileProfileProvider. Each setter stores the new value and then passes the attribute
 * name, its type, the old value and the new value to notifyAttributeChange.
 */
package com.cisco.nm.profile;

import com.cisco.nm.util.config.JmxMgmt;
import com.cisco.nm.util.config.JmxMgmtBean;

public class ProfileMgmt extends JmxMgmtBean implements ProfileMgmtMBean {
	// Return the ProfileMgmtMBean registered under this class's canonical name
	public static ProfileMgmtMBean instance() {
		return (ProfileMgmtMBean) JmxMgmt.getBeanByName(ProfileMgmt.class
				.getCanonicalName());
	}

	private String profileFileLocation = "conf/profile.properties";

	public String getProfileFileLocation() {
		return profileFileLocation;
	}

	public void setProfileFileLocation(String profileFileLocation) {
		// The old value is captured before the assignment so the change notification can report
		// both values.
		Object oldVal = this.profileFileLocation;
		this.profileFileLocation = profileFileLocation;
		super.notifyAttributeChange("ProfileFileLocation", String.class.getName(), oldVal, profileFileLocation);
	}
	
	private String profileProviderClass = PropertyFileProfileProvider.class.getName();

	public String getProfileProviderClass() {
		return profileProviderClass;
	}

	public void setProfileProviderClass(String profileProviderClass) {
		Object oldVal = this.profileProviderClass;
		this.profileProviderClass = profileProviderClass;
		super.notifyAttributeChange("ProfileProviderClass", String.class.getName(), oldVal, profileProviderClass);
	}
}
