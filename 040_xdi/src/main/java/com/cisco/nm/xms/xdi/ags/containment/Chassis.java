/*
 * A chassis node that adds slot counts, a version string and a flag to Component.
 */
package com.cisco.nm.xms.xdi.ags.containment;

public class Chassis extends Component
{
	public Integer numSlots;
	public Integer numFreeSlots;
	public String version;
	public Boolean isMultiServicePortRpt;
}
