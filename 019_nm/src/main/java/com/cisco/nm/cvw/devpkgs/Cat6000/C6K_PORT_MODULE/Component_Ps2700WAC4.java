/*
 * Models one power supply shown with an image and three child indicators: two OK lights and one
 * fail light. _$acceptCArgs captures the supply number and version and binds two shadow objects to
 * the supply status, so it must run before m$passPArgs, getFanStatus or the dialog. m$passPArgs
 * sends shadowed status to the first and third children. It sends the middle child a live value
 * from getFanStatus.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_PORT_MODULE;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.ComponentDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devapi.SnmpResult;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Component_Ps2700WAC4 extends ComponentDD implements GeneratedIf {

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

	public Component_Ps2700WAC4() {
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
		// Both shadow objects use the supply status key, so the first OK light and the fail light
		// get the same value.
		$so1 = _dc.createSO((Dsg.get("chassisPs" + psNo + "Status.0", Descriptor._Object)));
	}

	protected void m$evalCAttrs() throws Exception {
		_image = "PS/pwr-2700-ac4.gif";
	}

	protected DialogDD m$getDialog() throws Exception {
		return new Dialog_PsCfg(_dc, psNo, hiVer, loVer).i$construct();
	}

	public void _$acceptPArgs() throws Exception {
	}

	protected void m$passCArgs(int scIdx) throws Exception {
		// Only offsets 0 to 2 are handled. The children share 36 and differ in the first number:
		// 499, 533 and 570.
		switch (scIdx - $scBaseIdx) {
		case 0:
			h$initSub($sc0, 499, 36);
			$sc0._$acceptCArgs();
			break;
		case 1:
			h$initSub($sc1, 533, 36);
			$sc1._$acceptCArgs();
			break;
		case 2:
			h$initSub($sc2, 570, 36);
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
		// For example, 7.2 and 8.0 return true, while 7.1 returns false.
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

		// Older hardware leaves retVal at 0, skips both queries and returns 0.
		if (isPensacola()) {
			try {
				// The fan table is indexed one above psNo; a reading of 1 at that index is
				// returned as 11.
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

		// The fallback runs only after the fan query fails. It returns the raw supply status, or 0
		// on a further error.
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
