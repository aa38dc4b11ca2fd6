/*
 * Models one power supply shown with an image and three child indicators: two OK lights and one
 * fail light. _$acceptCArgs stores the supply number and hardware version and binds two shadow
 * objects to that supply's status, so it has to run before the child calls. m$passCArgs then
 * places and sets up each child. m$passPArgs gives the first and third children the shadowed
 * status and gives the middle one getFanStatus, which queries the device directly.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_PORT_MODULE;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.ComponentDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devapi.SnmpResult;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Component_Ps1360WAC extends ComponentDD implements GeneratedIf {

	private static final boolean isADP = false;
	public Component_PsOKLed $sc0;
	public Component_PsOKLed $sc1;
	public Component_PsFailLed $sc2;
	public int $scBaseIdx;
	public transient ShadowObject $so0;
	public transient ShadowObject $so1;
	// constructor parms
	public int psNo;
	public int hiVer;
	public int loVer;

	public Component_Ps1360WAC() {
		_descriptor = Descriptor._Object;
	}

	protected void m$initConsts() {
		_kind = "power";
		_isSelectable = true;
		_hasDialog = true;
	}

	public void _$acceptCArgs(int psNumber, int hiVersion, int loVersion) throws Exception {
		psNo = psNumber;
		hiVer = hiVersion;
		loVer = loVersion;
		// CREATE SHADOW OBJECTS
		$so0 = _dc.createSO((Dsg.get("chassisPs" + psNo + "Status.0", Descriptor._Object)));
		// $so0 and $so1 bind the same key, so both lights get one status value; for example, psNo
		// 2 gives chassisPs2Status.0.
		$so1 = _dc.createSO((Dsg.get("chassisPs" + psNo + "Status.0", Descriptor._Object)));
	}

	protected void m$evalCAttrs() throws Exception {
		_image = "PS/ws-cac-1360w.gif";
	}

	protected DialogDD m$getDialog() throws Exception {
		return new Dialog_PsCfg(_dc, psNo, hiVer, loVer).i$construct();
	}

	public void _$acceptPArgs() throws Exception {
	}

	protected void m$passCArgs(int scIdx) throws Exception {
		// Only offsets 0, 1 and 2 do anything. The three children share 147 and differ only in the
		// first number.
		switch (scIdx - $scBaseIdx) {
		case 0:
			h$initSub($sc0, 158, 147);
			$sc0._$acceptCArgs();
			break;
		case 1:
			h$initSub($sc1, 179, 147);
			$sc1._$acceptCArgs();
			break;
		case 2:
			h$initSub($sc2, 202, 147);
			$sc2._$acceptCArgs();
			break;
		}
	}

	protected void m$passPArgs(int scIdx) throws Exception {
		switch (scIdx - $scBaseIdx) {
		case 0:
			$sc0._$acceptPArgs($so0.scalar().intVal());
			break;
		case 1:
			$sc1._$acceptPArgs(getFanStatus());
			break;
		case 2:
			$sc2._$acceptPArgs($so1.scalar().intVal());
			break;
		}
	}

	// true for hardware version 7.2 and later
	public boolean isPensacola() {
		// Examples: 8.0 and 7.2 return true, while 7.1 and 6.9 return false.
		if (hiVer > 7) {
			return true;
		} else if (hiVer == 7 && loVer >= 2) {
			return true;
		} else {
			return false;
		}
	}

	public int getFanStatus() {
		int retVal = 0;

		// On older hardware retVal stays 0, so neither query runs and the method returns 0.
		if (isPensacola()) {
			try {
				// Fan entries are indexed one above psNo, so psNo 1 reads index 2, and a reading
				// of 1 comes back as 11.
				int psNum = psNo + 1;
				SnmpResult r = snmpGet("ciscoEnvMonFanState." + psNum);
				if (r.errStatus() == 0) {
					return r.intVal() + 10; // same logic used in other places
				} else {
					retVal = -1;
				}
			} catch (Exception ex) {
				retVal = -1;
			}
		}

		// A failed fan query falls back to the supply status, which is returned without the 10
		// offset; a failed fallback also yields 0.
		if (retVal == -1) {
			try {
				SnmpResult r = snmpGet("chassisPs" + psNo + "Status.0");
				if (r.errStatus() == 0) {
					return r.intVal();
				} else {
					return 0;
				}

			} catch (Exception ex) {
			}
		}

		return 0;

	}
}
