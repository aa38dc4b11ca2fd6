/*
 * Chooses which card variant to model from one per-slot value read from the device. _$acceptCArgs
 * stores the slot and software info and creates an immediate shadow object. m$evalCAttrs copies
 * that object's integer into submoduleType. m$discover builds one child from submoduleType and
 * records its index in $discoveredIdx, and m$passPArgs forwards to that child, so each step reads
 * what the previous one stored.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.ComponentDD;
import com.cisco.nm.cvw.cddbase.ct.SlotDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG.SwInfo;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Component_Wsx6348Rj45Card extends SlotDD implements GeneratedIf {

	private static final boolean isADP = false;

	public Component_Wsx6348Rj45CardWoVoice $sc0;
	public Component_Wsx6348Rj45CardWVoice $sc1;
	public Component_Wsx6348Rj45CardWoVoice $sc2;
	public int $scBaseIdx;
	public transient ShadowObject $so0;
	public int slotNo;
	public int submoduleType;
	public SwInfo sw_info;

	public Component_Wsx6348Rj45Card() {

		this._descriptor = Descriptor._Object;
	
	}

	public void _$acceptCArgs(int t_slotNo, SwInfo t_sw_info)

	throws Exception {

				slotNo = t_slotNo;
				sw_info = t_sw_info;
				$so0 = _dc.createImmediateSO(Dsg.get(".1.3.6.1.4.1.9.5.1.3.1.1.16").inst(slotNo));
	}

	protected void m$evalCAttrs()

	throws Exception {

				submoduleType = ($so0.scalar().intVal());
	}

	public void _$acceptPArgs()

	throws Exception {
	}

	protected ComponentDD m$discover()

	throws Exception {

				// Both 2 and any value other than 104 give the no-voice variant. The fallback
				// still uses $sc2 and index 2, so m$passPArgs can tell the two cases apart.
				if (submoduleType == 2) {
					h$initSub($sc0 = new Component_Wsx6348Rj45CardWoVoice());
					$sc0._$acceptCArgs(slotNo, sw_info);
					$discoveredIdx = $scBaseIdx + 0;
					return $sc0;
				}
				if (submoduleType == 104) {
					h$initSub($sc1 = new Component_Wsx6348Rj45CardWVoice());
					$sc1._$acceptCArgs(slotNo, sw_info);
					$discoveredIdx = $scBaseIdx + 1;
					return $sc1;
				}
				h$initSub($sc2 = new Component_Wsx6348Rj45CardWoVoice());
				$sc2._$acceptCArgs(slotNo, sw_info);
				$discoveredIdx = $scBaseIdx + 2;
				return $sc2;
	}

	protected void m$passPArgs(int subIdx)

	throws Exception {

		// Switches on the index recorded by m$discover, not on subIdx; if that index is outside
		// 0..2, nothing is forwarded.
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
					default:
			}
	}
}
