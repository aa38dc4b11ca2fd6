/*
 * Models a power-supply slot that reads its supply type from the device and installs one matching
 * child component. _$acceptCArgs stores the slot number and versions and creates a shadow object
 * for the type, m$evalCAttrs reads psType, and m$discover maps it to one of fifteen child classes,
 * recording the child's position in $discoveredIdx. m$passPArgs later uses that position to call
 * the same child, so discovery must run before P-args are passed.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_PORT_MODULE;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.ComponentDD;
import com.cisco.nm.cvw.cddbase.ct.SlotDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Component_Ps
          extends SlotDD
          implements GeneratedIf
{
	private final static boolean isADP = false;

	// C-args
	public int psNo;
	public int hiVer;
	public int loVer;

	// C-attributes
	public int psType;

	// children
	public Component_Ps1000WAC $sc0;
	public Component_Ps1360WAC $sc1;
	public Component_Ps1000WDC $sc2;
	public Component_Ps1360WDC $sc3;
	public Component_Ps2500WAC $sc4;
	public Component_Ps4000WAC $sc5;
	public Component_Ps4000WDC $sc6;
	public Component_Ps2500WDC $sc7;
	public Component_Ps3000WAC $sc8;
	public Component_Ps6000WAC $sc9;
	public Component_Ps9000WAC $sc10;
	public Component_Ps2700WAC4 $sc11;
	public Component_Ps2700WDC4 $sc12;
	public Component_PsOther $sc13;
	public Component_PsUnknown $sc14;

	// fudge fields
	public transient         ShadowObject $so0;
	/**
	 * Offset added to each child position; m$discover adds it and m$passPArgs subtracts it back,
	 * so only the difference from it selects a child.
	 */
	public int $scBaseIdx;

	public Component_Ps()
	{
		super();
		_descriptor = Descriptor._Object;
	}

	protected void m$initConsts()
	{
		_kind = "power";
	}

	public void _$acceptCArgs(int psNo, int hiVer, int loVer) throws Exception
	{
		this.psNo = psNo;
		this.hiVer = hiVer;
		this.loVer = loVer;
		// For psNo 2 the key is "chassisPs2Type.0".
		$so0 = _dc.createImmediateSO(Dsg.get(new StringBuffer().append("chassisPs").append(psNo).append("Type.0").toString(), Descriptor._Object));
	}

	protected void m$evalCAttrs() throws Exception
	{
		psType = $so0.scalar().intVal();
	}

	public void _$acceptPArgs() throws Exception
	{
	}

	protected ComponentDD m$discover() throws Exception 
	{
		// The tests are not in numeric order, which does not matter because each is an equality
		// check; for example psType 31 fails the 33 and 34 tests and selects $sc7 at position
		// $scBaseIdx + 7.
		if(psType == 21)  {
			h$initSub($sc0 = new Component_Ps1000WAC());
			$sc0._$acceptCArgs(psNo, hiVer, loVer);
			$discoveredIdx = $scBaseIdx + 0;
			return $sc0;
		}
		if(psType == 22)  {
			h$initSub($sc1 = new Component_Ps1360WAC());
			$sc1._$acceptCArgs(psNo, hiVer, loVer);
			$discoveredIdx = $scBaseIdx + 1;
			return $sc1;
		}
		if(psType == 23)  {
			h$initSub($sc2 = new Component_Ps1000WDC());
			$sc2._$acceptCArgs(psNo, hiVer, loVer);
			$discoveredIdx = $scBaseIdx + 2;
			return $sc2;
		}
		if(psType == 24)  {
			h$initSub($sc3 = new Component_Ps1360WDC());
			$sc3._$acceptCArgs(psNo, hiVer, loVer);
			$discoveredIdx = $scBaseIdx + 3;
			return $sc3;
		}
		if(psType == 30)  {
			h$initSub($sc4 = new Component_Ps2500WAC());
			$sc4._$acceptCArgs(psNo, hiVer, loVer);
			$discoveredIdx = $scBaseIdx + 4;
			return $sc4;
		}
		if(psType == 33)  {
			h$initSub($sc5 = new Component_Ps4000WAC());
			$sc5._$acceptCArgs(psNo, hiVer, loVer);
			$discoveredIdx = $scBaseIdx + 5;
			return $sc5;
		}
		if(psType == 34)  {
			h$initSub($sc6 = new Component_Ps4000WDC());
			$sc6._$acceptCArgs(psNo, hiVer, loVer);
			$discoveredIdx = $scBaseIdx + 6;
			return $sc6;
		}
		if(psType == 31)  {
			h$initSub($sc7 = new Component_Ps2500WDC());
			$sc7._$acceptCArgs(psNo, hiVer, loVer);
			$discoveredIdx = $scBaseIdx + 7;
			return $sc7;
		}
		if(psType == 44)  {
			h$initSub($sc8 = new Component_Ps3000WAC());
			$sc8._$acceptCArgs(psNo, hiVer, loVer);
			$discoveredIdx = $scBaseIdx + 8;
			return $sc8;
		}
		if(psType == 53)  {
			h$initSub($sc9 = new Component_Ps6000WAC());
			$sc9._$acceptCArgs(psNo, hiVer, loVer);
			$discoveredIdx = $scBaseIdx + 9;
			return $sc9;
		}
		if(psType == 58)  {
			h$initSub($sc10 = new Component_Ps9000WAC());
			$sc10._$acceptCArgs(psNo, hiVer, loVer);
			$discoveredIdx = $scBaseIdx + 10;
			return $sc10;
		}
		if(psType == 59)  {
			h$initSub($sc11 = new Component_Ps2700WAC4());
			$sc11._$acceptCArgs(psNo, hiVer, loVer);
			$discoveredIdx = $scBaseIdx + 11;
			return $sc11;
		}
		if(psType == 60)  {
			h$initSub($sc12 = new Component_Ps2700WDC4());
			$sc12._$acceptCArgs(psNo, hiVer, loVer);
			$discoveredIdx = $scBaseIdx + 12;
			return $sc12;
		}
		// The two fallback children take only psNo, not the version pair.
		if(psType == 2)  {
			h$initSub($sc13 = new Component_PsOther());
			$sc13._$acceptCArgs(psNo);
			$discoveredIdx = $scBaseIdx + 13;
			return $sc13;
		}
		// Any type without a branch, including 0, gets the unknown-supply child, so this method
		// never returns null, unlike the pem slot's discovery.
		h$initSub($sc14 = new Component_PsUnknown());
		$sc14._$acceptCArgs(psNo);
		$discoveredIdx = $scBaseIdx + 14;
		return $sc14;
	}

	protected void m$passPArgs(int idx) throws Exception
	{
		// Dispatches on the stored position rather than on idx, so it calls whichever child
		// m$discover created; for psType 31 that is case 7.
		switch($discoveredIdx - $scBaseIdx) {
		case 0:
			$sc0._$acceptPArgs();
			break;
		case 1:
			$sc1._$acceptPArgs();
			break;
		case 2:
			$sc2._$acceptPArgs();
			break;
		case 3:
			$sc3._$acceptPArgs();
			break;
		case 4:
			$sc4._$acceptPArgs();
			break;
		case 5:
			$sc5._$acceptPArgs();
			break;
		case 6:
			$sc6._$acceptPArgs();
			break;
		case 7:
			$sc7._$acceptPArgs();
			break;
		case 8:
			$sc8._$acceptPArgs();
			break;
		case 9:
			$sc9._$acceptPArgs();
			break;
		case 10:
			$sc10._$acceptPArgs();
			break;
		case 11:
			$sc11._$acceptPArgs();
			break;
		case 12:
			$sc12._$acceptPArgs();
			break;
		case 13:
			$sc13._$acceptPArgs();
			break;
		case 14:
			$sc14._$acceptPArgs();
			break;
		}
	}
}
