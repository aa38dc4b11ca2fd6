/*
 * Picks one of two card views for a slot at discovery time instead of building children by offset.
 * _$acceptCArgs only stores its arguments; m$discover creates the chosen child, hands it those
 * same values and records its offset in $discoveredIdx. m$passPArgs switches on that recorded
 * index, not its own argument, to forward the second pass.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.ComponentDD;
import com.cisco.nm.cvw.cddbase.ct.SlotDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROCS_COMMON.procs;

public class Component_card_vam extends SlotDD implements GeneratedIf {

    private static final boolean isADP=false;

    public int $scBaseIdx;
    public Component_card_sm_vam $sc0;
    public Component_card_sa_vam $sc1;

    /**
     * Set by _$acceptCArgs and copied unchanged to whichever child m$discover creates.
     */
    public String orientation;
    public int parentSlot;
    public int slot;
    public int cardType;
    public procs common;

    public Component_card_vam() {
	_descriptor=Descriptor._Object;
    }

    public void _$acceptCArgs(String p$orientation, int p$parentSlot, int p$slot, procs p$common, int p$cardType)throws Exception {
	this.orientation=p$orientation;
	this.parentSlot=p$parentSlot;
	this.slot=p$slot;
	this.common=p$common;
	this.cardType=p$cardType;
    }

    public void _$acceptPArgs() throws Exception {

    }

    /**
     * Slot 5 with common.is7100 equal to 1 gives the sm_vam view at offset 0; any slot other than
     * 5 gives sa_vam at offset 1; slot 5 otherwise returns null and leaves $discoveredIdx
     * unchanged. For slot 3, $discoveredIdx becomes $scBaseIdx+1.
     */
    protected ComponentDD m$discover() throws Exception {
	if(this.slot==5&&this.common.is7100==1) {
	    this.h$initSub($sc0=new Component_card_sm_vam());
	    $sc0._$acceptCArgs(this.orientation,this.parentSlot,this.slot,this.common,this.cardType);
	    this.$discoveredIdx=$scBaseIdx+0;
	    return $sc0;
	} else if(this.slot!=5) {
	    this.h$initSub($sc1=new Component_card_sa_vam());
	    $sc1._$acceptCArgs(this.orientation,this.parentSlot,this.slot,this.common,this.cardType);
	    this.$discoveredIdx=$scBaseIdx+1;
	    return $sc1;
	} else
	    return null;
    }

    protected void m$passPArgs(int $scIdx) throws Exception {
	// There is no default, so an index matching neither child forwards nothing.
	switch(this.$discoveredIdx-$scBaseIdx) {
	case(0):$sc0._$acceptPArgs();break;
	case(1):$sc1._$acceptPArgs();break;
	}
    }
}
