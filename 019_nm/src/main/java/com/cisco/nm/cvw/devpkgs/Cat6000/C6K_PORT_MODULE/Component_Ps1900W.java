/*
 * Models one power supply shown with an image and three child indicators, two OK lights and one
 * fail light, each fed from its own shadow object. _$acceptCArgs stores the supply number and
 * version and creates all three shadow objects, so it must come before m$passPArgs. This supply
 * reads no device values directly and does no hardware version check.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_PORT_MODULE;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.ComponentDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Component_Ps1900W extends ComponentDD implements GeneratedIf {

	private static final boolean isADP = false;
	public Component_PsOKLed $sc0;
	public Component_PsOKLed $sc1;
	public Component_PsFailLed $sc2;
	public int $scBaseIdx;
	public transient ShadowObject $so0;
	public transient ShadowObject $so1;
	public transient ShadowObject $so2;
	// constructor parms
	public int psNo;
	public int hiVer;
	public int loVer;

	public Component_Ps1900W() {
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
		// Bound to a numeric table key whose instance is one above psNo, so psNo 1 reads instance
		// 2.
		$so1 = _dc.createSO((Dsg.get(".1.3.6.1.4.1.9.9.13.1.4.1.3").inst(psNo + 1)));
		$so2 = _dc.createSO((Dsg.get("chassisPs" + psNo + "Status.0", Descriptor._Object)));
	}

	protected void m$evalCAttrs() throws Exception {
		_image = "PS/pwr-1900w.gif";
	}

	protected DialogDD m$getDialog() throws Exception {
		return new Dialog_PsCfg(_dc, psNo, hiVer, loVer).i$construct();
	}

	public void _$acceptPArgs() throws Exception {
	}

	protected void m$passCArgs(int scIdx) throws Exception {
		// Offsets outside 0 to 2 do nothing. The third child uses 171, where the other two use
		// 170.
		switch (scIdx - $scBaseIdx) {
		case 0:
			h$initSub($sc0, 472, 170);
			$sc0._$acceptCArgs();
			break;
		case 1:
			h$initSub($sc1, 492, 170);
			$sc1._$acceptCArgs();
			break;
		case 2:
			h$initSub($sc2, 511, 171);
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
			// Adds 10 to the raw value, as getFanStatus does in the sibling supplies; for example,
			// a reading of 2 passes 12.
			$sc1._$acceptPArgs($so1.scalar().intVal() + 10);
			break;
		case 2:
			$sc2._$acceptPArgs($so2.scalar().intVal());
			break;
		}
	}
}
