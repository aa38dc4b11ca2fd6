/*
 * Lays out a card with a tty port, a console port, eight flash devices, a common router port and
 * three LEDs. Dypos, run for child offset 0, fills pos and ledpos for the orientation; offsets
 * 1–14 then read those points, so offset 0 has to be handled first. Flash children share two
 * anchor points: the four devices whose labels end in 1 sit at pos[2] and the four ending in 0 at
 * pos[3], each given its label, this card's name, orientation and slot. Unknown offsets go to the
 * parent class in both passes.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROCS_COMMON.procs;

public class Component_card_trp extends Component_cardWithFlash implements GeneratedIf {

    private static final boolean isADP=false;

    public Component_card_trp() {
	_descriptor=Descriptor._Object;
    }

    protected void m$initConsts() {
	super.m$initConsts();
    }

    public int $scBaseIdx;
    public Component_ExecuteProc $sc0;
    public Component_ttyport $sc1;
    public Component_conport $sc2;
    public Component_flash $sc3;
    public Component_flash $sc4;
    public Component_flash $sc5;
    public Component_flash $sc6;
    public Component_flash $sc7;
    public Component_flash $sc8;
    public Component_flash $sc9;
    public Component_flash $sc10;
    public Component_rport_common $sc11;
    public Component_EnLed $sc12;
    public Component_masterEnLed $sc13;
    public Component_slaveEnLed $sc14;

    public Portpos[] pos;
    public PortLed[] ledpos;

    public void _$acceptCArgs(String p$orientation, int p$parentSlot, int p$slot, procs p$common, int p$cardType)throws Exception {
	super._$acceptCArgs(p$orientation, p$parentSlot, p$slot, p$common, p$cardType);
    }

    protected void m$evalCAttrs() throws Exception {
	super.m$evalCAttrs();
	_image=(("trp-"+this.orientation)+".gif");
	// pos gets five points; Dypos fills ledpos indexes 0 to 2, the ones read by offsets 12 to 14.
	pos=new Portpos[5];
	ledpos=new PortLed[5];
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
	    // The tty port gets 1 and the console port in the next case gets 0, placed at pos[0] and
	    // pos[1].
	    $sc1._$acceptCArgs(this.orientation,1);
	    break;

	case(2):this.h$initSub($sc2,pos[1].x,pos[1].y);
	    $sc2._$acceptCArgs(this.orientation,0);
	    break;

	case(3):this.h$initSub($sc3,pos[2].x,pos[2].y);
	    $sc3._$acceptCArgs("slot1",this.name,this.orientation,this.slot);
	    break;

	// Same point as offset 3: horizontally (78,12), so slot1, slaveslot1, disk1 and slavedisk1 are
	// drawn at one spot.
	case(4):this.h$initSub($sc4,pos[2].x,pos[2].y);
	    $sc4._$acceptCArgs("slaveslot1",this.name,this.orientation,this.slot);
	    break;

	case(5):this.h$initSub($sc5,pos[2].x,pos[2].y);
	    $sc5._$acceptCArgs("disk1",this.name,this.orientation,this.slot);
	    break;

	case(6):this.h$initSub($sc6,pos[2].x,pos[2].y);
	    $sc6._$acceptCArgs("slavedisk1",this.name,this.orientation,this.slot);
	    break;

	// Offsets 7–10 share pos[3]; horizontally that is (78,24), 12 below the pos[2] anchor.
	case(7):this.h$initSub($sc7,pos[3].x,pos[3].y);
	    $sc7._$acceptCArgs("slot0",this.name,this.orientation,this.slot);
	    break;

	case(8):this.h$initSub($sc8,pos[3].x,pos[3].y);
	    $sc8._$acceptCArgs("slaveslot0",this.name,this.orientation,this.slot);
	    break;

	case(9):this.h$initSub($sc9,pos[3].x,pos[3].y);
	    $sc9._$acceptCArgs("disk0",this.name,this.orientation,this.slot);
	    break;

	case(10):this.h$initSub($sc10,pos[3].x,pos[3].y);
	    $sc10._$acceptCArgs("slavedisk0",this.name,this.orientation,this.slot);
	    break;

	// The common router port is the only child placed at pos[4].
	case(11):this.h$initSub($sc11,pos[4].x,pos[4].y);
	    $sc11._$acceptCArgs(40,this.cardType,this.orientation,0,this.parentSlot,this.slot,this.common,"OLD");
	    break;

	// The three LEDs use ledpos[0], ledpos[1] and ledpos[2] in offset order 12, 13, 14.
	case(12):this.h$initSub($sc12,ledpos[0].x,ledpos[0].y);
	    $sc12._$acceptCArgs(this.common,this.parentSlot,this.slot);
	    break;

	case(13):this.h$initSub($sc13,ledpos[1].x,ledpos[1].y);
	    $sc13._$acceptCArgs(this.common,this.parentSlot,this.slot);
	    break;

	case(14):this.h$initSub($sc14,ledpos[2].x,ledpos[2].y);
	    $sc14._$acceptCArgs(this.common,this.parentSlot,this.slot);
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
	case(8):$sc8._$acceptPArgs();break;
	case(9):$sc9._$acceptPArgs();break;
	case(10):$sc10._$acceptPArgs();break;
	case(11):$sc11._$acceptPArgs();break;
	case(12):$sc12._$acceptPArgs();break;
	case(13):$sc13._$acceptPArgs();break;
	case(14):$sc14._$acceptPArgs();break;
	default:super.m$passPArgs($scIdx);break;
	}
    }

    /**
     * The vertical points are not a plain swap of the horizontal ones: pos[2] becomes (23,78) and
     * pos[3] (11,78), so the two flash anchors sit side by side instead of one above the other. An
     * orientation other than "h" or "v" leaves the entries null, and offset 1 then throws
     * NullPointerException. Returns 1 as $sc0's argument.
     */
    int Dypos(String orientation){
	if(orientation.equals("h")){
	    pos[0]=new Portpos(400,15);
	    pos[1]=new Portpos(504,15);
	    pos[2]=new Portpos(78,12);
	    pos[3]=new Portpos(78,24);
	    pos[4]=new Portpos(349,10);
	    ledpos[0]=new PortLed(52,22);
	    ledpos[1]=new PortLed(203,15);
	    ledpos[2]=new PortLed(203,24);
	}

	if(orientation.equals("v")){
	    pos[0]=new Portpos(10,400);
	    pos[1]=new Portpos(10,504);
	    pos[2]=new Portpos(23,78);
	    pos[3]=new Portpos(11,78);
	    pos[4]=new Portpos(17,349);
	    ledpos[0]=new PortLed(17,52);
	    ledpos[1]=new PortLed(24,203);
	    ledpos[2]=new PortLed(15,203);

	}

	return 1;
    }
}
