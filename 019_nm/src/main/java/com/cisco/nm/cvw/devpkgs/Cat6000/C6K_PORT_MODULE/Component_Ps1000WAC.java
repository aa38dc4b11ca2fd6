/*
 * Draws one power-supply model as a fixed image with three LED children and a configuration
 * dialog. m$passPArgs feeds the children status values: the first and third from two shadow
 * objects built on the same "chassisPs<n>Status.0" key, the second from getFanStatus, which issues
 * its own SNMP queries. isPensacola decides from the version pair whether getFanStatus queries the
 * fan state at all.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_PORT_MODULE;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.ComponentDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devapi.SnmpResult;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Component_Ps1000WAC
          extends ComponentDD
          implements GeneratedIf
{
	private final static boolean isADP = false;

	// C-args
	public int psNo;
	public int hiVer;
	public int loVer;

	// children
	public Component_PsOKLed $sc0;
	public Component_PsOKLed $sc1;
	public Component_PsFailLed $sc2;

	// fudge fields
	public transient         ShadowObject $so0;
	public transient         ShadowObject $so1;
	public int $scBaseIdx;

	public Component_Ps1000WAC()
	{
		super();
		_descriptor = Descriptor._Object;
	}

	protected void m$initConsts()
	{
		_kind = "power";
		_isSelectable = true;
		_hasDialog = true;
	}

	public void _$acceptCArgs(int psNo, int hiVer, int loVer) throws Exception
	{
		this.psNo = psNo;
		this.hiVer = hiVer;
		this.loVer = loVer;
		// For psNo 0 both objects are built from the key "chassisPs0Status.0".
		$so0 = _dc.createSO(Dsg.get(new StringBuffer().append("chassisPs").append(psNo).append("Status.0").toString(), Descriptor._Object));
		$so1 = _dc.createSO(Dsg.get(new StringBuffer().append("chassisPs").append(psNo).append("Status.0").toString(), Descriptor._Object));
	}

	protected void m$evalCAttrs() throws Exception
	{
		_image = "PS/ws-cac-1000w.gif";
	}
	
	protected DialogDD m$getDialog() throws Exception
	{
		return new Dialog_PsCfg(_dc, psNo, hiVer, loVer).i$construct();
	}

	public void _$acceptPArgs() throws Exception
	{
	}

	protected void m$passCArgs(int ix) throws Exception
	{
		switch(ix - $scBaseIdx) {
		case 0:
			h$initSub($sc0, 27, 5);
			$sc0._$acceptCArgs();
			break;
		case 1:
			h$initSub($sc1, 48, 5);
			$sc1._$acceptCArgs();
			break;
		case 2:
			h$initSub($sc2, 72, 5);
			$sc2._$acceptCArgs();
			break;
		}
	}

	protected void m$passPArgs(int ix) throws Exception
	{
		switch(ix - $scBaseIdx) {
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

	public boolean isPensacola()
	{
		// True for version 7.2 and above: 8.0 gives true, 7.2 true, 7.1 false.
		if(hiVer > 7) return true;
		if(hiVer == 7 && loVer >= 2) return true;
		return false;
	}

	public int getFanStatus()
	{
		// Stays 0 with no query when isPensacola is false, since the fallback runs only when
		// retVal is -1.
		int retVal = 0;
		if(isPensacola()) {
			try {
				// The fan-state index is psNo + 1, so psNo 0 reads "ciscoEnvMonFanState.1".
				int psNum = psNo + 1;
				SnmpResult res = snmpGet(new StringBuffer().append(
					  "ciscoEnvMonFanState.").append(psNum).toString());

				if(res.errStatus() == 0) {
					// Adds 10 to a successful reading, so a fan state of 1 returns 11.
					return res.intVal()+10;
				}
				retVal = -1;
			} catch(Exception ex) {
				retVal = -1;
			}
		}
		// After an SNMP error or exception, falls back to the supply's status value; a further
		// error or exception yields 0.
		if(retVal == -1) {
			try {
				SnmpResult res = snmpGet(
					  new StringBuffer().append("chassisPs").append(
					  psNo).append("Status.0").toString());

				if(res.errStatus() != 0) {
					retVal = 0;
				} else {
					retVal = res.intVal();
				}
			} catch(Exception ex) {
				retVal = 0;
			}
		}
		return retVal;
	}

}
