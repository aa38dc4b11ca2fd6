/*
 * Chooses the voice or non-voice child for a card slot by reading one integer from the device. The
 * calls must run in this order. _$acceptCArgs stores the slot and software info and creates the
 * shadow object. m$evalCAttrs reads that object into submoduleType. m$discover builds the matching
 * child and records its offset, and m$passPArgs then forwards to that child.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.ComponentDD;
import com.cisco.nm.cvw.cddbase.ct.SlotDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG.SwInfo;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

/**
* Slot component that picks the voice or non-voice variant of the card
* from the submodule type.
*/
public class Component_Wsx6348rj21 extends SlotDD implements GeneratedIf {


	private static final boolean isADP = false;
	public SwInfo sw_info;

//	***VARS CARRIED DOWN FROM PARENT***
	public int slotNo;

//	***LOCAL PUBLIC VARS***
	public int submoduleType;
	public Component_Wsx6348rj21WoVoice $sc0;
	public Component_Wsx6348rj21WVoice $sc1;
	public Component_Wsx6348rj21WoVoice $sc2;
	public int $scBaseIdx;

//	***LOCAL SHADOW OBJECTS***
	transient public ShadowObject $so0;


	public Component_Wsx6348rj21() {
		_descriptor = Descriptor._Object;
	}

	public void _$acceptCArgs(int p$slotNo, SwInfo p$sw_info) throws Exception {
		this.slotNo = p$slotNo;
		this.sw_info = p$sw_info;
		// The instance is the slot number, so slotNo must be set on the line above first.
		this.$so0 = this._dc.createImmediateSO(Dsg.get(".1.3.6.1.4.1.9.5.1.3.1.1.16").inst(this.slotNo));
	}

	protected void m$evalCAttrs() throws Exception {
		this.submoduleType = this.$so0.scalar().intVal();
	}

	public void _$acceptPArgs() throws Exception {
	}

	protected ComponentDD m$discover() throws Exception {
		// Value 2 gives offset 0 and 104 gives offset 1. Any other value, such as 3, builds the
		// non-voice class again, but at offset 2.
		if (this.submoduleType == 2) { // card without voice
    	    this.h$initSub(this.$sc0 = new Component_Wsx6348rj21WoVoice());
			this.$sc0._$acceptCArgs(this.slotNo, this.sw_info);
			this.$discoveredIdx = this.$scBaseIdx + 0;
			return this.$sc0;
		} else if (this.submoduleType == 104) { // card with voice
    	    this.h$initSub(this.$sc1 = new Component_Wsx6348rj21WVoice());
			this.$sc1._$acceptCArgs(this.slotNo, this.sw_info);
			this.$discoveredIdx = this.$scBaseIdx + 1;
			return this.$sc1;
		} else { // any other type: card without voice
    	    this.h$initSub(this.$sc2 = new Component_Wsx6348rj21WoVoice());
			this.$sc2._$acceptCArgs(this.slotNo, this.sw_info);
			this.$discoveredIdx = this.$scBaseIdx + 2;
			return this.$sc2;
		}
	}


	protected void m$passPArgs(int $scIdx) throws Exception {
		// This switches on the offset m$discover stored, not on $scIdx, so only the child it built
		// is called. An offset outside 0 to 2 calls nothing.
		switch (this.$discoveredIdx - this.$scBaseIdx) {
			case 0: 
				this.$sc0._$acceptPArgs();
				break;
			case 1: 
				this.$sc1._$acceptPArgs();
				break;
			case 2: 
				this.$sc2._$acceptPArgs();
				break;
		}
		return;
	}
}
