/*
 * Describes a card with two ports and an LED. It chooses an image for its orientation, places both
 * ports and the LED, and passes arguments to four sub-components by index. m$evalCAttrs allocates
 * two-entry pos and ledpos arrays, and step 0 of m$passCArgs fills them through Dypos. Steps 1 and
 * 2 place the port components at pos[0] and pos[1] with port indexes 0 and 1, and step 3 places
 * the LED component at ledpos[0]. All three therefore need step 0 to have run. m$passPArgs shares
 * the same mapping.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROCS_COMMON.procs;

public class Component_card_vxb2t1e1 extends Component_card
 implements GeneratedIf {
    private static final boolean isADP = false;
    public Portpos pos[];
    /**
     * Two entries are allocated; Dypos fills only entry 0, which places $sc3.
     */
    public PortLed ledpos[];
    public Component_ExecuteProc $sc0;
    public Component_rport_common $sc1;
    public Component_rport_common $sc2;
    public Component_EnLed $sc3;
    /**
     * Both pass methods route index minus this value. 0 to 3 reach $sc0 to $sc3, and the rest go
     * to the superclass.
     */
    public int $scBaseIdx;

    public Component_card_vxb2t1e1() {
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
        // For orientation "v" this gives "pa-vxb-2e1t1-v.gif".
        _image = (new StringBuffer()).append("pa-vxb-2e1t1-").append(orientation).append(".gif").toString();
	this.pos=new Portpos[2];
  	this.ledpos=new PortLed[2];
    }

    public void _$acceptPArgs() throws Exception {
        super._$acceptPArgs();
    }

    protected void m$passCArgs(int index) throws Exception {
        switch(index - $scBaseIdx) {
        case 0:
            h$initSub($sc0);
            // Dypos fills pos and ledpos as a side effect, and $sc0 receives the 1 it returns.
            $sc0._$acceptCArgs(Dypos(orientation));
            break;

        case 1:
            h$initSub($sc1, pos[0].x, pos[0].y);
            // The first port gets index 0 and the offset from pos[0].
            $sc1._$acceptCArgs(12, cardType, orientation, 0, parentSlot, slot, common, "OLD");
            break;

        case 2:
            h$initSub($sc2, pos[1].x, pos[1].y);
            // The second port differs from the first only in index 1 and the offset from pos[1].
            $sc2._$acceptCArgs(12, cardType, orientation, 1, parentSlot, slot, common, "OLD");
            break;

        case 3:
            // ledpos[0] is null unless Dypos matched "h" or "v", and reading x then throws a
            // NullPointerException.
            h$initSub($sc3, ledpos[0].x, ledpos[0].y);
            $sc3._$acceptCArgs(common, parentSlot, slot);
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

        case 3:
            $sc3._$acceptPArgs();
            break;

        default:
            super.m$passPArgs(index);
            break;
        }
    }

    // Fills in the port and LED positions for the given orientation.
    int Dypos(String orientation) {
    	// For "h" the ports sit 171 apart on x (40 and 211); for "v" the same gap is on y.
    	if(orientation.equals("h")) {
		this.pos[0]=new Portpos(40,17);
		this.pos[1]=new Portpos(211,17);	    
		this.ledpos[0]=new PortLed(6,17);
   	}
    	if(orientation.equals("v")) {
            this.pos[0]=new Portpos(2,40);
            this.pos[1]=new Portpos(2,211);	    
  	    this.ledpos[0]=new PortLed(15,7);
	}
       // Returns 1 whether or not an orientation matched. No match leaves every entry null.
       return 1;
  }
}
