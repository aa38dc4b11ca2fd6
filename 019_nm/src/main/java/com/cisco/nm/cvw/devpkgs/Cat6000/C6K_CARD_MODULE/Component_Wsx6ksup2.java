/*
 * Stands for a card slot and decides which of two card classes fills it. _$acceptCArgs stores the
 * slot, the software info and the active flag. m$evalCAttrs then reads the module model over SNMP.
 * m$discover builds Component_Wsx6ks2umsfc2 when the model matches and Component_Wsx6ksup22ge
 * otherwise, hands the stored values on and records its choice in $discoveredIdx. m$passPArgs
 * forwards only to the card that was chosen.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.ComponentDD;
import com.cisco.nm.cvw.cddbase.ct.SlotDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG.SwInfo;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;

public class Component_Wsx6ksup2 extends SlotDD implements GeneratedIf {
	private static final boolean isADP = false;

	public Component_Wsx6ks2umsfc2 $sc0;
	public Component_Wsx6ksup22ge $sc1;
	public int $scBaseIdx;
	public int slotNo;
	public SwInfo sw_info;
	public boolean isActive;
	public boolean isS2UMSFC2;

	public Component_Wsx6ksup2() {
		_descriptor = Descriptor._Object;
	}

	protected void m$initConsts() {
		_kind = "card";
	}

	public void _$acceptCArgs(int p_slotNumber, SwInfo p_sw_info, boolean p_isActive)
			throws Exception {
		slotNo = p_slotNumber;
		sw_info = p_sw_info;
		isActive = p_isActive;
	}

	protected void m$evalCAttrs() throws Exception {
		// Computed here so that m$discover can pick a card from a plain flag.
		isS2UMSFC2 = checkIfS2UMSFC2();
	}

	public void _$acceptPArgs() throws Exception {
	}

	protected ComponentDD m$discover() throws Exception {
		if (isS2UMSFC2) {
			h$initSub($sc0 = new Component_Wsx6ks2umsfc2());
			$sc0._$acceptCArgs(slotNo, sw_info, isActive);
			// m$passPArgs switches on this value, so $scBaseIdx + 0 always means $sc0 and
			// $scBaseIdx + 1 means $sc1.
			$discoveredIdx = $scBaseIdx + 0;
			return $sc0;
		}
		if (!isS2UMSFC2) {
			h$initSub($sc1 = new Component_Wsx6ksup22ge());
			$sc1._$acceptCArgs(slotNo, sw_info, isActive);
			$discoveredIdx = $scBaseIdx + 1;
			return $sc1;
		}
		return null;
	}

	protected void m$passPArgs(int iSub) throws Exception {
		// iSub is ignored and the choice from m$discover decides; m$discover must run first, since
		// it is the only place in this class that assigns $sc0 and $sc1.
		switch ($discoveredIdx - $scBaseIdx) {
		case 0:
			$sc0._$acceptPArgs();
			break;
		case 1:
			$sc1._$acceptPArgs();
			break;
		}
	}

	boolean checkIfS2UMSFC2() {
		try {
			String supModel = snmpGet(new StringBuffer().append("moduleModel.")
					.append(slotNo).toString()).stringVal();
			// The match is exact and case-sensitive, and any exception from the read ends in the
			// catch and returns false, so such a slot gets Component_Wsx6ksup22ge.
			if (supModel.compareTo("WS-X6K-S2U-MSFC2") != 0)
				return false;
			return true;
		} catch (Exception e) {
		}
		return false;
	}
}
