/*
 * Holds package entries and stores itself into a DevRepr's sysapp field.
 */
package com.cisco.nm.xms.xdi.ags.sysapp;

import com.cisco.nm.xms.xdi.DevRepr;
import com.cisco.nm.xms.xdi.ags.AG;

public class SysAppAG extends AG {

	public SysApplInstallPkgEntry[] sysAppInstPkgEntry;

	public void g$assignToDevRepr(DevRepr dr) {
		dr.sysapp = this;
	}
}
