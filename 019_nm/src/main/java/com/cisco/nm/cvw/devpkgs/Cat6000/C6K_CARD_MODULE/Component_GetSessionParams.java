/*
 * Discovers a single sub-component for a card slot by querying the device over SNMP. It looks up
 * the supervisor modules, the active supervisor's IP address and the community strings. The
 * chassis slot count is read once in _$acceptCArgs. m$discover then calls getMsfcParams, which
 * picks a supervisor slot, finds which of two adjacent slots is active, reads that module's IP
 * address and lets getCommStr fill rc and wc. Only when this returns true is a
 * Component_card_flexwan_base built from orientation, slot number, IP and community strings;
 * otherwise discovery returns null.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.ComponentDD;
import com.cisco.nm.cvw.cddbase.ct.SlotDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devapi.Device;
import com.cisco.nm.cvw.devapi.Snmp;
import com.cisco.nm.cvw.devapi.SnmpColumn;
import com.cisco.nm.cvw.devapi.SnmpResult;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;
import com.cisco.nm.lib.snmp.lib.SnmpException;

public class Component_GetSessionParams extends SlotDD implements GeneratedIf {
    private static final boolean isADP = false;
    public Component_card_flexwan_base $sc0;
    public int $scBaseIdx;
    public transient ShadowObject $so0;
    public String orientation;
    public String ip;
    public String rc;
    public String wc;
    public int slotNo;
    public int numberofslots;

    public Component_GetSessionParams()
	{
		_descriptor = Descriptor._Object;
    }

    public void _$acceptCArgs(String	orientationValue, int  slotNumber) throws Exception {
	    orientation = orientationValue;
	    slotNo     = slotNumber;

		// The slot count is read once here and kept, and getMsfcParams later uses it to choose the
		// supervisor slot.
		$so0 = _dc.createImmediateSO(Dsg.get(".1.3.6.1.4.1.9.5.1.2.14.0"));
		numberofslots = $so0.scalar().intVal();
    }

    protected void m$evalCAttrs() throws Exception {
		// These are the fallbacks: ip is reset to this address on SNMP failure, and getCommStr
		// leaves rc and wc unchanged when no usable community strings are found.
		ip = "0.0.0.0";
		rc = "public";
		wc = "private";
    }
    public void _$acceptPArgs() throws Exception {
	}

    protected ComponentDD m$discover() throws Exception {
		if(getMsfcParams())
		{
	    	h$initSub($sc0 = new Component_card_flexwan_base());
			$sc0._$acceptCArgs(
				orientation,
				slotNo,
				ip,
				rc,
				wc);
			// Records the discovered child as an offset from $scBaseIdx, and m$passPArgs switches
			// on that same offset.
			$discoveredIdx = $scBaseIdx + 0;
			return $sc0;
		}
		else
			return null;
    }

    protected void m$passPArgs(int scIdx) throws Exception {
		// Offset 0 is the only child, and it takes no arguments.
		switch($discoveredIdx - $scBaseIdx) {
			case 0:	$sc0._$acceptPArgs(); break;
		}
    }

    /**
     * Returns true on every path, and exceptions from either lookup propagate. A non-null array
     * from subDevCommStr is used as is, while the Device.getCommunityStrings result is used only
     * when both entries are non-null.
     */
    private boolean getCommStr(String ipAddress) throws Exception
	{
		String[] c_string = { rc, wc };
		System.out.println("trying to get community string using dc().subDevCommStr");
		c_string = dc().subDevCommStr(ipAddress);
		if (c_string==null)
		{
		System.out.println("trying to get community string using Device.getCommunityStrings ");
		c_string = Device.getCommunityStrings(ipAddress);
		System.out.println("after geting community string using Device.getCommunityStrings");
			if (c_string == null || c_string[0] == null || c_string[1] == null)
			{
			System.out.println("c_string was null");
			// Replacing the local array has no effect, so rc and wc keep their current values.
			c_string = new String[] { rc, wc };
			return true;
			}
		}
		rc = c_string[0];
		wc = c_string[1];
		return true;
	}

    private boolean getMsfcParams() throws Exception
	{
		SnmpColumn col = null;
		int[]	ms = null;
		int val1 = -1;
		int val2 = -1;
		int activeSlot = -1;
		// Stays true if the walk throws or returns no rows. If rows exist but none match either
		// list, the last iteration leaves it false.
		boolean isSup1Sup2 = true;
		try {
		col = Snmp.snmpWalk(dc(),"moduleType").rows();
		ms = col.intVal();
		int i=0;
			// The first supervisor module type found decides the chassis layout.
			for (i=0; i <ms.length; i++) {
				if (ms[i]==200 || ms[i]==219 || ms[i]==237 || ms[i]==500)
				{
					isSup1Sup2 = true;
					break;
				} else if (ms[i]==1002 || ms[i]==509 || ms[i]==510)
				{
					isSup1Sup2 = false;
					break;
				} else {
					isSup1Sup2 = false;
				}
			}
		} catch ( SnmpException ex) {
			System.out.println("Unable to get moduleTypes " + ex);
		}
		int supSlot = -1;
		if (isSup1Sup2) {
			supSlot = 1;
		}
		else {
			// Example: with no first-list module type found, a slot count of 9 gives supervisor
			// slot 5, so the standby checks cover slots 5 and 6.
			if (numberofslots==3 || numberofslots==4 || numberofslots==0) {
				supSlot = 1;
			}
			else if (numberofslots==6 || numberofslots==9) {
				supSlot = 5;
			}
			else if (numberofslots==13) {
				supSlot = 7;
			} else {
				System.out.println("Unable to determine supervisor slot number");
				supSlot = 1;
			}
		}
		try {
		SnmpResult mod1 = snmpGet("moduleStandbyStatus." + supSlot );
		val1 = mod1.intVal();

			if (mod1.errStatus() != 0){
				activeSlot = -1;
			}
		} catch ( SnmpException ex) {
			activeSlot = -1;
		}

		// The second slot is queried only when the first did not report 2. A failure there sets
		// val2 to 0 so it cannot select offset 1.
		if(val1 != 2) {
			try {
			SnmpResult mod2 = snmpGet("moduleStandbyStatus." + (supSlot+1) );
			val2 = mod2.intVal();

				if (mod2.errStatus() != 0){
					activeSlot=-1;
					val2=0;
				}
			} catch ( SnmpException ex) {
				activeSlot=-1;
				val2=0;
			}
		}

        if ((val1) == 2 )
              activeSlot = 0 ;
        else if ((val2) == 2 )
             activeSlot = 1 ;
		else {
			System.out.println("Unable to get active slot !");
			// When neither slot reports 2, offset 0 is assumed, so the first supervisor's address
			// is used.
			activeSlot = 0 ;
		}

		System.out.println("Active Slot = " + activeSlot);

		try {
         	// The index is 15 plus the active offset; for example, 16 when only the second
         	// supervisor reported 2.
         	SnmpResult ipAd  = snmpGet("moduleIPAddress." + (15 + activeSlot));
			if ( ipAd.errStatus() != 0){
				ip = "0.0.0.0";
				return false;
			}
			// Reached only when errStatus is zero.
			ip=ipAd.stringVal();
			return getCommStr(ip);
		} catch ( SnmpException ex) {
            // An SNMP exception resets ip and falls through to return false, so m$discover returns
            // null.
            ip = "0.0.0.0";
		}
		return false;
	}
}
