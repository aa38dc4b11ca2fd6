/*
 * Per-device attribute store: read one attribute by type, write one, or read every attribute set
 * for a device.
 */
package com.cisco.nm.xms.xdi.daa;

import com.cisco.nm.xms.xdi.DeviceContext;

public interface DAARepositoryIf
{
	public DAA		getAttr  (DeviceContext dc, DAAType type);
	public DAA		setAttr  (DeviceContext dc,   DAA   attr);
	public DAA[]	getAttrs (DeviceContext dc                );
}
