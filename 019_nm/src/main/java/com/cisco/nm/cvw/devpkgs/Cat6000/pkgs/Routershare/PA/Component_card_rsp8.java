/*
 * Builds the view of a card with flash whose image depends on orientation, and places and
 * configures its fourteen subcomponents by index. m$evalCAttrs picks the image and allocates the
 * position arrays. m$passCArgs then handles each subcomponent offset: offset 0 runs Dypos to fill
 * the positions, and offsets 1 to 13 read those positions to place the conport, the ttyport, eight
 * flash components and three LEDs. m$passPArgs forwards the second argument pass to the same child
 * by offset. Any offset outside this card's range goes to the superclass.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROCS_COMMON.procs;

public class Component_card_rsp8 extends Component_cardWithFlash implements GeneratedIf {

    public Component_ExecuteProc $sc0;
    public Component_conport $sc1;
    public Component_ttyport $sc2;

    public Component_flash $sc3;
    public Component_flash $sc4;
    public Component_flash $sc5;
    public Component_flash $sc6;

    public Component_flash $sc7;
    public Component_flash $sc8;
    public Component_flash $sc9;
    public Component_flash $sc10;

    public Component_EnLed $sc11;
    public Component_masterEnLed $sc12;
    public Component_slaveEnLed $sc13;


    /**
     * Subtracted from each incoming subcomponent index, so offset 0 means $sc0 of this class. A
     * negative offset, or one above 13, falls to the superclass default.
     */
    public int $scBaseIdx;
    private static final boolean isADP = false;
   	/**
   	 * Filled by Dypos. pos[0] and pos[1] place $sc1 and $sc2, pos[2] is shared by $sc3 to $sc6,
   	 * and pos[3] is shared by $sc7 to $sc10, so each group of four flash components is drawn at
   	 * one point.
   	 */
   	public Portpos  pos[];  
	/**
	 * Three LED positions, read in order by $sc11, $sc12 and $sc13.
	 */
	public PortLed ledpos[];
    public Component_card_rsp8() {

        super();
        _descriptor = Descriptor._Object;
    }

    protected void m$initConsts() {
        super.m$initConsts();
    }
    public void _$acceptCArgs(String orientation,int parentSlot,int slot,procs common, int cardType) throws Exception {
        super._$acceptCArgs(orientation,parentSlot,slot,common,cardType);
    }

    protected void m$evalCAttrs() throws Exception {
        super.m$evalCAttrs();
        // The orientation is joined into the file name, so "h" gives "rsp8-h.gif".
        _image = "rsp8-"+orientation+".gif";
       	// Both arrays are allocated here, but their entries stay null until Dypos runs at offset 0
       	// of m$passCArgs, so this method must run before any child is placed.
       	pos = new Portpos[4];
		ledpos = new PortLed[4];
    }
    public void _$acceptPArgs() throws Exception {
        super._$acceptPArgs();
    }

    protected void m$passCArgs(int scIdx) throws Exception {
        // Offset 0 must be handled before every other offset, because it fills pos and ledpos,
        // which cases 1 to 13 dereference.
        switch (scIdx - $scBaseIdx) {
            case 0 :
                h$initSub($sc0);
                // Dypos is called for its side effect on pos and ledpos; its return value, always
                // 1, is what $sc0 receives.
                $sc0._$acceptCArgs(Dypos(orientation));
                break;
            case 1 :
                h$initSub($sc1, pos[0].x,pos[0].y);
                // The second argument, 0 here and 1 for $sc2, sets the two ports apart when they
                // are given the same orientation.
                $sc1._$acceptCArgs(orientation,0);
				break;
            case 2 :
                h$initSub($sc2, pos[1].x,pos[1].y);
                $sc2._$acceptCArgs(orientation,1);
				break;
			case 3 :

				h$initSub($sc3,pos[2].x,pos[2].y);
				// Each flash gets its own label plus this card's name, orientation and slot. The
				// four children sharing pos[2] differ only by that label.
				$sc3._$acceptCArgs("slot0",name,orientation,slot);
                break;
			case 4 :
				h$initSub($sc4,pos[2].x,pos[2].y);
				$sc4._$acceptCArgs("slaveslot0",name,orientation,slot);
                break;
			case 5 : 
				h$initSub($sc5,pos[2].x,pos[2].y);
					$sc5._$acceptCArgs("disk0",name,orientation,slot);
					break;
			case 6 :
					h$initSub($sc6,pos[2].x,pos[2].y);
					$sc6._$acceptCArgs("slavedisk0",name,orientation,slot);
                break;
			case 7 : 

				h$initSub($sc7,pos[3].x,pos[3].y);
				$sc7._$acceptCArgs("slot1",name,orientation,slot);
                break;
			case 8 :
				h$initSub($sc8,pos[3].x,pos[3].y);
				$sc8._$acceptCArgs("slaveslot1",name,orientation,slot);
                break;
			case 9 : 
				h$initSub($sc9 ,pos[3].x,pos[3].y);
				$sc9._$acceptCArgs("disk1",name,orientation,slot);
					break;
			case 10 : 
				h$initSub($sc10,pos[3].x,pos[3].y);
				$sc10._$acceptCArgs("slavedisk1",name,orientation,slot);
					break;
			case 11:
				h$initSub($sc11, ledpos[0].x,ledpos[0].y);
				// LEDs take the shared procs object and the parent and own slot numbers instead of
				// a position or orientation.
				$sc11._$acceptCArgs(common, parentSlot, slot);
				break;


			case 12:
				h$initSub($sc12, ledpos[1].x,ledpos[1].y);
				$sc12._$acceptCArgs(common, parentSlot, slot);
				break;


			case 13:
				h$initSub($sc13, ledpos[2].x,ledpos[2].y);
				$sc13._$acceptCArgs(common, parentSlot, slot);
				break;


            default :
                super.m$passCArgs(scIdx);
                break;
        }
    }

    protected void m$passPArgs(int scIdx) throws Exception {
        // Uses the same offset mapping as m$passCArgs, but each case only forwards the call, so no
        // position is read here.
        switch (scIdx - $scBaseIdx) {
            case 0 :
                $sc0._$acceptPArgs();
                break;
            case 1 :
                $sc1._$acceptPArgs();
                break;
            case 2 :
                $sc2._$acceptPArgs();
                break;
			case 3 : 
				$sc3._$acceptPArgs();
                 break;
			case 4 :
				$sc4._$acceptPArgs();
				break;
			case 5 : 
					$sc5._$acceptPArgs();
                     break;
			case 6:
					$sc6._$acceptPArgs();
					break;
			case 7 : 
				$sc7._$acceptPArgs();
				break;
			case 8 :
				 $sc8._$acceptPArgs();
				break;
			case 9 : 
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


            default :
                super.m$passPArgs(scIdx);
                break;
	}
    }
	// Sets port and LED positions for the given orientation ("h" or "v")
	int Dypos(String orientation)
    {
			// Orientation is compared with equals, so it must not be null. A value other than "h"
			// or "v" matches neither branch and leaves every entry null for the later cases.
			if(orientation.equals("h")) 
			{
			
	
				pos[0] = new Portpos(504,13);
				pos[1] = new Portpos(391,13);
				pos[2] = new Portpos(83,23);
				pos[3] = new Portpos(83,10);
				ledpos[0] = new PortLed(64,18);
				ledpos[1] = new PortLed(222,13);
				ledpos[2] = new PortLed(222,23);


			} 
			if(orientation.equals("v"))
			{
				// The vertical layout carries the along-card coordinate in y, so pos[0] moves from
				// (504,13) in "h" to (12,504) here.
				pos[0] = new Portpos(12,504);
				pos[1] = new Portpos(12,391);
				pos[2] = new Portpos(12,83);
				pos[3] = new Portpos(25,83);
				ledpos[0] = new PortLed(20,64);
				ledpos[1] = new PortLed(26,222);
				ledpos[2] = new PortLed(17,222);
			} 

			// Always returns 1, whatever the orientation.
			return 1;
	}

}
