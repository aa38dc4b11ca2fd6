/*
 * A serializable node of a containment tree: `components` holds its children, `componentType` tags
 * its kind, `oStatus` holds a ManagementState, and the other fields carry inventory text.
 */
package com.cisco.nm.xms.xdi.ags.containment;

import java.io.Serializable;

public class Component
	implements Serializable
{
    public Integer index;
    public Component[] components;
    public ComponentType componentType;

    public String description;
	public Integer parentRelPos;
	public String serialNumber;
	public String vendorType;
	public String modelName;
	public Integer slotsConfig;
	public String name;
	public String mfgName;
	public ManagementState oStatus;
	public String alias;
	
	public Boolean isFRU;
}
