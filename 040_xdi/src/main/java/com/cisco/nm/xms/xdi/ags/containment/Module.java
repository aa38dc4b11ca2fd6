/*
 * A module node that extends Component with hardware, software and firmware versions, a slot
 * count, capability flags, a management IP address, and redundancy, admin and reset-reason values.
 */
package com.cisco.nm.xms.xdi.ags.containment;

import java.net.InetAddress;

public class Module
	extends Component
{
	public String hwVersion;
	public String swVersion;
	public String fwVersion;
	public Integer numSlots;

	public Boolean isMultiServiceModule;
	public Boolean isInlinePowercapable;
	public Boolean isHardwareEncryptionSupported;

	public InetAddress managedIPAddress;

	public RedundancyStatus additionalStatus;
	public UserSetState adminStatus;
	public ModuleResetReasonType resetReason;
}
