/*
 * Marks a fan node in the containment tree and adds no fields to Component.
 */
package com.cisco.nm.xms.xdi.ags.containment;

public class Fan
	extends Component
{
}
