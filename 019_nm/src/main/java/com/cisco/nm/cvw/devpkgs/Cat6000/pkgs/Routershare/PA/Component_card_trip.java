/*
 * Lays out a card with six router ports and one enable LED over an orientation-specific image.
 * m$evalCAttrs sets the image, allocates room for six port positions, and asks
 * common.GetPortnoforCard for a port count that every port child receives. m$passCArgs must see
 * offset 0 before offsets 1–7, because Dypos, run there, is what fills pos and ledpos. Each later
 * offset places one child at its stored point, and m$passPArgs forwards the second pass to the
 * same child, with unknown offsets going to the parent class.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROCS_COMMON.procs;

public class Component_card_trip extends Component_card implements GeneratedIf {

    private static final boolean isADP=false;

    public Component_card_trip() {
	_descriptor=Descriptor._Object;
    }

    protected void m$initConsts() {
	super.m$initConsts();
    }

    public int $scBaseIdx;
    public Component_ExecuteProc $sc0;
    public Component_rport $sc1;
    public Component_rport $sc2;
    public Component_rport $sc3;
    public Component_rport $sc4;
    public Component_rport $sc5;
    public Component_rport $sc6;
    public Component_EnLed $sc7;

    /**
     * Computed once in m$evalCAttrs and passed unchanged to all six port children.
     */
    public int numberoports;
    public Portpos[] pos;
    public PortLed[] ledpos;


    public void _$acceptCArgs(String p$orientation, int p$parentSlot, int p$slot, procs p$common, int p$cardType)throws Exception {
	super._$acceptCArgs(p$orientation, p$parentSlot, p$slot, p$common, p$cardType);
    }

    protected void m$evalCAttrs() throws Exception {
	super.m$evalCAttrs();
	_image=("trip-"+this.orientation)+".gif";
	this.pos=new Portpos[6];
	// The count depends on the card type and both slot numbers already held by this object when
	// attributes are evaluated.
	this.numberoports=this.common.GetPortnoforCard(this.cardType,this.slot,this.parentSlot);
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

	case(1):this.h$initSub($sc1,pos[0].x,pos[0].y);
	    // The fourth argument is the port index, rising with the offset: $sc1 gets 0 and $sc6 gets
	    // 5, matching pos[0] through pos[5].
	    $sc1._$acceptCArgs(2,this.cardType,this.orientation,0,this.numberoports,this.parentSlot,this.slot,this.common,"OLD");
	    break;

	case(2):this.h$initSub($sc2,pos[1].x,pos[1].y);
	    $sc2._$acceptCArgs(2,this.cardType,this.orientation,1,this.numberoports,this.parentSlot,this.slot,this.common,"OLD");
	    break;

	case(3):this.h$initSub($sc3,pos[2].x,pos[2].y);
	    $sc3._$acceptCArgs(2,this.cardType,this.orientation,2,this.numberoports,this.parentSlot,this.slot,this.common,"OLD");
	    break;

	case(4):this.h$initSub($sc4,pos[3].x,pos[3].y);
	    $sc4._$acceptCArgs(2,this.cardType,this.orientation,3,this.numberoports,this.parentSlot,this.slot,this.common,"OLD");
	    break;

	case(5):this.h$initSub($sc5,pos[4].x,pos[4].y);
	    $sc5._$acceptCArgs(2,this.cardType,this.orientation,4,this.numberoports,this.parentSlot,this.slot,this.common,"OLD");
	    break;

	case(6):this.h$initSub($sc6,pos[5].x,pos[5].y);
	    $sc6._$acceptCArgs(2,this.cardType,this.orientation,5,this.numberoports,this.parentSlot,this.slot,this.common,"OLD");
	    break;

	// The LED uses ledpos[0]: (64,19) when horizontal, (20,64) when vertical.
	case(7):this.h$initSub($sc7,ledpos[0].x,ledpos[0].y);
	    $sc7._$acceptCArgs(this.common,this.parentSlot,this.slot);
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
	case(4):$sc4._$acceptPArgs();break;
	case(5):$sc5._$acceptPArgs();break;
	case(6):$sc6._$acceptPArgs();break;
	case(7):$sc7._$acceptPArgs();break;
	default:super.m$passPArgs($scIdx);break;
	}
    }

    /**
     * Horizontal layout puts the ports in a row at y=12, x running 156, 223, 292, 361, 430, 498
     * (gaps of 67 to 69); vertical puts the same values on y with x=11. Any other orientation
     * leaves every entry null, so offset 1 throws NullPointerException on pos[0].x. Returns 1,
     * which becomes $sc0's argument.
     */
    int Dypos(String orientation){
	if(orientation.equals("h")){
	    pos[0]=new Portpos(156,12);
	    pos[1]=new Portpos(223,12);
	    pos[2]=new Portpos(292,12);
	    pos[3]=new Portpos(361,12);
	    pos[4]=new Portpos(430,12);
	    pos[5]=new Portpos(498,12);
	    ledpos[0]=new PortLed(64,19);
	}

	if(orientation.equals("v")){
	    pos[0]=new Portpos(11,156);
	    pos[1]=new Portpos(11,223);
	    pos[2]=new Portpos(11,292);
	    pos[3]=new Portpos(11,361);
	    pos[4]=new Portpos(11,430);
	    pos[5]=new Portpos(11,498);
	    ledpos[0]=new PortLed(20,64);
 
	}

	return 1;
    }
}
