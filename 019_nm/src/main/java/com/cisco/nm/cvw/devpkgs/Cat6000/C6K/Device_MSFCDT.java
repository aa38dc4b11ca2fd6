/*
 * Marks another subdevice as not applicable, whatever varBinds holds, with
 * m$getNonapplicableReason pointing the user to the parent device. It shares Descriptor._Object
 * like the other device classes. Its one front view is built from an empty string and null.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.C6K;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.DeviceDD;
import com.cisco.nm.cvw.cddbase.ct.ViewDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.lib.snmp.lib.SnmpOid;

public class Device_MSFCDT extends DeviceDD implements GeneratedIf {

	private static final boolean isADP = false;
	public Device_MSFCDT(){
		super();
		_descriptor = Descriptor._Object;
	}

	protected boolean m$isApplicable(SnmpOid varBinds) throws Exception {
		return false;
	}
	protected String m$getNonapplicableReason() {
                return "This is a subdevice. Please open the parent to see this.";
        }

	protected void m$constructViews() throws Exception {
		_views = new ViewDD[1];
		_views[0] = front = new ViewDD(this, "front", "", null);
	}

	ViewDD front;
	public int $scBaseIdx;
}
