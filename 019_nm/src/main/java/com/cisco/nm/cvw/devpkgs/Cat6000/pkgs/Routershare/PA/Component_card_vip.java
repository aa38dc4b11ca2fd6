/*
 * Draws a blank VIP card image with two daughter-card positions. Offset 0 runs Dypos to fill pos.
 * Offset 1 passes the result of common.DaughterCardDiscoverProc for this slot to $sc1. Offsets 2
 * and 3 place daughter cards 0 and 1 at pos[0] and pos[1], each given common.GetcardType for its
 * index. Offset 0 must be handled before 2 and 3 because they read pos; other offsets go to the
 * parent class.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROCS_COMMON.procs;

public class Component_card_vip extends Component_card implements GeneratedIf {

    private static final boolean isADP=false;

    public Component_card_vip() {
	_descriptor=Descriptor._Object;
    }

    protected void m$initConsts() {
	super.m$initConsts();
    }

    public int $scBaseIdx;
    public Component_ExecuteProc $sc0;
    public Component_ExecuteProc $sc1;
    public Component_DCardType $sc2;
    public Component_DCardType $sc3;

    public Portpos[] pos;

    public void _$acceptCArgs(String p$orientation, int p$parentSlot, int p$slot, procs p$common, int p$cardType)throws Exception {
	super._$acceptCArgs(p$orientation, p$parentSlot, p$slot, p$common, p$cardType);
    }

    protected void m$evalCAttrs() throws Exception {
	super.m$evalCAttrs();
	_image=(("vip-blank-"+this.orientation)+".gif");
	pos=new Portpos[2];
    }

    public void _$acceptPArgs() throws Exception {
	super._$acceptPArgs();
    }


    protected void m$passCArgs(int $scIdx) throws Exception {
	switch($scIdx-$scBaseIdx) {
	case(0):this.h$initSub($sc0);
	    $sc0._$acceptCArgs(Dypos(this.orientation));
	    break;

	case(1):this.h$initSub($sc1);
	    // DaughterCardDiscoverProc is called when this offset is handled, with this card's slot.
	    $sc1._$acceptCArgs(this.common.DaughterCardDiscoverProc(this.slot));
	    break;

	case(2):this.h$initSub($sc2,pos[0].x,pos[0].y);
	    // The daughter index and the GetcardType lookup use the same number: 0 here, 1 in the next
	    // case.
	    $sc2._$acceptCArgs(this.orientation,this.slot,0,this.common.GetcardType(0),this.common);
	    break;

	case(3):this.h$initSub($sc3,pos[1].x,pos[1].y);
	    $sc3._$acceptCArgs(this.orientation,this.slot,1,this.common.GetcardType(1),this.common);
	    break;

	default:super.m$passCArgs($scIdx);break;
	}
    }

    protected void m$passPArgs(int $scIdx) throws Exception {
	switch($scIdx-$scBaseIdx) {
	case(0):$sc0._$acceptPArgs();break;
	case(1):$sc1._$acceptPArgs();break;
	case(2):$sc2._$acceptPArgs();break;
	case(3):$sc3._$acceptPArgs();break;
	default:super.m$passPArgs($scIdx);break;
	}
    }

    /**
     * Horizontal puts the daughter cards at x 49 and 319 on y=1; vertical puts them at y 49 and
     * 319 with x=7. Any other orientation leaves pos entries null, so offset 2 throws
     * NullPointerException. Returns 1 as $sc0's argument.
     */
    int Dypos(String orientation){
	if(orientation.equals("h")){
	    pos[0]=new Portpos(49,1);
	    pos[1]=new Portpos(319,1);

	}

	if(orientation.equals("v")){
	    pos[0]=new Portpos(7,49);
	    pos[1]=new Portpos(7,319);
 
	}

	return 1;

    }
}
