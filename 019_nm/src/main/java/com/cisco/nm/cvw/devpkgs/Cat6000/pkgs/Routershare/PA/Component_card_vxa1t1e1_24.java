/*
 * Describes a card with a single port and a single LED. It chooses an image named for its
 * orientation, places the port and LED, and hands arguments to three sub-components. m$evalCAttrs
 * allocates one-entry pos and ledpos arrays. The $sc0 step of m$passCArgs calls Dypos to fill
 * them, and the $sc1 and $sc2 steps then read those entries for their offsets. So allocation and
 * step 0 must precede steps 1 and 2. m$passPArgs shares the same index offset and only forwards.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROCS_COMMON.procs;

public class Component_card_vxa1t1e1_24 extends Component_card
 implements GeneratedIf {
    private static final boolean isADP = false;
    public Portpos pos[];
    /**
     * One entry after m$evalCAttrs. Its x and y place the $sc2 LED component.
     */
    public PortLed ledpos[];
    public Component_ExecuteProc $sc0;
    public Component_rport_common $sc1;
    public Component_EnLed $sc2;
    public int $scBaseIdx;

    public Component_card_vxa1t1e1_24() {
        _descriptor = Descriptor._Object;
    }

    protected void m$initConsts() {
        super.m$initConsts();
    }

    public void _$acceptCArgs(String orientation, int parentSlot, int slot, procs common, int cardType) throws Exception {
        super._$acceptCArgs(orientation, parentSlot, slot, common, cardType);
    }

    protected void m$evalCAttrs() throws Exception {
        super.m$evalCAttrs();
        // For orientation "v" the name is "pa-vxa-1t1e1-24-v.gif".
        _image = (new StringBuffer()).append("pa-vxa-1t1e1-24-").append(orientation).append(".gif").toString();
	this.pos=new Portpos[1];
  	this.ledpos=new PortLed[1];
    }

    public void _$acceptPArgs() throws Exception {
        super._$acceptPArgs();
    }

    protected void m$passCArgs(int index) throws Exception {
        switch(index - $scBaseIdx) {
        case 0:
            h$initSub($sc0);
            // Dypos fills pos and ledpos as a side effect, and the 1 it returns is passed to $sc0.
            $sc0._$acceptCArgs(Dypos(orientation));
            break;

        case 1:
            h$initSub($sc1, pos[0].x, pos[0].y);
            // The port is given index 0, along with this card's type, orientation, parent slot,
            // slot and the shared common object.
            $sc1._$acceptCArgs(12, cardType, orientation, 0, parentSlot, slot, common, "OLD");
            break;

        case 2:
            // ledpos[0] is set only by Dypos for "h" or "v". Otherwise this read throws a
            // NullPointerException.
            h$initSub($sc2, ledpos[0].x, ledpos[0].y);
            $sc2._$acceptCArgs(common, parentSlot, slot);
            break;

        default:
            super.m$passCArgs(index);
            break;
        }
    }

    protected void m$passPArgs(int index) throws Exception {
        switch(index - $scBaseIdx) {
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
            super.m$passPArgs(index);
            break;
        }
    }

    // Fills in the port and LED positions for the given orientation.
    int Dypos(String orientation) {
    	if(orientation.equals("h")) {
		this.pos[0]=new Portpos(19,17);
		this.ledpos[0]=new PortLed(6,19);
   	  }
    	if(orientation.equals("v")) {
            this.pos[0]=new Portpos(3,19);
  	    this.ledpos[0]=new PortLed(14,6);
	  }
       // An orientation other than "h" or "v" leaves both entries null and still returns 1.
       return 1;
  }
}
