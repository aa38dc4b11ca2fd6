/*
 * Builds the view of a card that shows one enable LED over an image chosen by orientation.
 * m$evalCAttrs picks "ssp-<orientation>.gif" and allocates the LED position array. m$passCArgs
 * must handle child offset 0 before offset 1: the argument for offset 0 comes from Dypos, which
 * fills ledpos[0], and offset 1 then reads ledpos[0] to place the LED. Offsets outside 0–1 go to
 * the parent class in both passes.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROCS_COMMON.procs;

public class Component_card_ssp extends Component_card implements GeneratedIf {

    private static final boolean isADP=false;

    public Component_card_ssp() {
	_descriptor=Descriptor._Object;
    }

    protected void m$initConsts() {
	super.m$initConsts();
    }

    public int $scBaseIdx;
    public Component_ExecuteProc $sc0;
    public Component_EnLed $sc1;

    public PortLed[] ledpos;

    public void _$acceptCArgs(String p$orientation, int p$parentSlot, int p$slot, procs p$common, int p$cardType)throws Exception {
	super._$acceptCArgs(p$orientation, p$parentSlot, p$slot, p$common, p$cardType);
    }

    protected void m$evalCAttrs() throws Exception {
	super.m$evalCAttrs();
	_image=(("ssp-"+orientation)+".gif");
	// Entries start as null; Dypos fills index 0, the only one this class reads.
	ledpos=new PortLed[2];
    }

    public void _$acceptPArgs() throws Exception {
	super._$acceptPArgs();
    }


    protected void m$passCArgs(int $scIdx) throws Exception {
	switch($scIdx-$scBaseIdx) {
	case(0):this.h$initSub($sc0);
	    $sc0._$acceptCArgs(Dypos(this.orientation));
	    break;

	case(1):this.h$initSub($sc1,ledpos[0].x,ledpos[0].y);
	    $sc1._$acceptCArgs(this.common,this.parentSlot,this.slot);
	    break;

	default:super.m$passCArgs($scIdx);break;
	}
    }

    protected void m$passPArgs(int $scIdx) throws Exception {
	switch($scIdx-$scBaseIdx) {
	case(0):$sc0._$acceptPArgs();break;
	case(1):$sc1._$acceptPArgs();break;
	default:super.m$passPArgs($scIdx);break;
	}
    }


    /**
     * Returns a constant 1, handed to $sc0; the real work is the side effect on ledpos[0]. An
     * orientation other than "h" or "v" leaves ledpos[0] null, so offset 1 then throws
     * NullPointerException.
     */
    int Dypos(String orientation){
	if(orientation.equals("h")){
	    this.ledpos[0]=new PortLed(64,19);

	}

	if(orientation.equals("v")){
	    this.ledpos[0]=new PortLed(20,64);

	}

	return 1;
    }
}
