/*
 * Chooses which card variant to build for a slot from a single shadow object value. _$acceptCArgs
 * stores the slot and software info and creates that object, m$evalCAttrs reads it into
 * submoduleType, and m$discover builds the matching child. m$passPArgs then forwards only to the
 * child that was discovered.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.V_C6K_CARD_MODULE;

import com.cisco.nm.xms.xdi.transport.shadob.Dsg;

/**
 * AUTO-GENERATED CLASS
 */
public class Component_V_Wsx6548Rj45Card 
    extends com.cisco.nm.cvw.cddbase.ct.SlotDD 
    implements com.cisco.nm.cvw.cddbase.GeneratedIf 
{
	private static final boolean isADP = false;

	public Component_V_Wsx6548Rj45CardWoVoice $sc0;
	public Component_V_Wsx6548Rj45CardWVoice $sc1;
	public Component_V_Wsx6548Rj45CardWoVoice $sc2;
	public int submoduleType;
	public int slotNo;
	public com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG.SwInfo sw_info;
	public int $scBaseIdx;

	public transient com.cisco.nm.xms.xdi.transport.shadob.ShadowObject $so0;




	public Component_V_Wsx6548Rj45Card() {
		_descriptor = com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor._Object;
	
	}


	public void _$acceptCArgs(int slotNum, com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG.SwInfo swInfo) throws Exception {
		slotNo = slotNum;
		sw_info = swInfo;

		// m$evalCAttrs reads this object, so this method must run before it.
		$so0 = _dc.createImmediateSO(Dsg.get(".1.3.6.1.4.1.9.5.1.3.1.1.16").inst(slotNo));
	}

	protected void m$evalCAttrs() throws Exception {

		submoduleType = $so0.scalar().intVal();
	}

	public void _$acceptPArgs() throws Exception {

	}

	protected com.cisco.nm.cvw.cddbase.ct.ComponentDD m$discover() throws Exception {

		// Both 2 and any value other than 104 give the variant without voice, but in different
		// fields: 2 fills $sc0 at offset 0, while other values fill $sc2 at offset 2.
		if (submoduleType == 2) {
			h$initSub($sc0 = new Component_V_Wsx6548Rj45CardWoVoice());
			$sc0._$acceptCArgs(slotNo, sw_info);
			$discoveredIdx = $scBaseIdx + 0;
			return $sc0;
		}

		if (submoduleType == 104) {
			h$initSub($sc1 = new Component_V_Wsx6548Rj45CardWVoice());
			$sc1._$acceptCArgs(slotNo, sw_info);
			$discoveredIdx = $scBaseIdx + 1;
			return $sc1;
		}

		h$initSub($sc2 = new Component_V_Wsx6548Rj45CardWoVoice());
		$sc2._$acceptCArgs(slotNo, sw_info);
		$discoveredIdx = $scBaseIdx + 2;
		return $sc2;
	}

	protected void m$passPArgs(int subIdx)throws Exception {
		// Switches on $discoveredIdx rather than subIdx, so only the child m$discover returned is
		// called; offsets outside 0..2 do nothing.
		switch($discoveredIdx - $scBaseIdx) {
		case 0 :
			$sc0._$acceptPArgs();
			break;
		case 1 :
			$sc1._$acceptPArgs();
			break;
		case 2 :
			$sc2._$acceptPArgs();
			break;
		}
	}
}
