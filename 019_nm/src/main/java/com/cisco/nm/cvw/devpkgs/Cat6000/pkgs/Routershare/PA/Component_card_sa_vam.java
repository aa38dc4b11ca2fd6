/*
 * Builds the view of a plain card with an orientation-specific image and one LED subcomponent.
 * m$evalCAttrs sets the image and allocates three LED positions. In m$passCArgs, offset 0 runs
 * Dypos to fill them and offset 1 places $sc1 at ledpos[0]. m$passPArgs forwards the second
 * argument pass by the same offsets, and other offsets go to the superclass.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROCS_COMMON.procs;

public class Component_card_sa_vam extends Component_card
    implements GeneratedIf {

    public Component_ExecuteProc $sc0;
    public Component_EnLed $sc1;
    /**
     * Subtracted from each incoming index, so only offsets 0 and 1 are handled here.
     */
    public int $scBaseIdx;
    private static final boolean isADP = false;
	public PortLed ledpos[];
    public Component_card_sa_vam() {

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
        // For example, orientation "v" gives "sa-vam-v.gif".
        _image = "sa-vam-"+orientation+".gif";
		ledpos = new PortLed[3];
    }
    public void _$acceptPArgs() throws Exception {
        super._$acceptPArgs();
    }

    protected void m$passCArgs(int scIdx) throws Exception {
        // Offset 0 must run before offset 1, because ledpos[0] stays null until Dypos runs in case
        // 0.
        switch (scIdx - $scBaseIdx) {
            case 0 :
                h$initSub($sc0);
                // The 1 returned by Dypos is handed to $sc0; the real work is filling ledpos.
                $sc0._$acceptCArgs(Dypos(orientation));
                break;
			case 1:
				h$initSub($sc1, ledpos[0].x,ledpos[0].y);
				$sc1._$acceptCArgs(common, parentSlot, slot);
				break;


            default :
                super.m$passCArgs(scIdx);
                break;
        }
    }

    protected void m$passPArgs(int scIdx) throws Exception {
        switch (scIdx - $scBaseIdx) {
            case 0 :
                $sc0._$acceptPArgs();
                break;
			case 1:
				$sc1._$acceptPArgs();
				break;


            default :
                super.m$passPArgs(scIdx);
                break;
	}
    }
	// Sets LED positions for the given orientation ("h" or "v")
	int Dypos(String orientation)
    {
		

				// A null orientation throws here. Any value other than "h" or "v" leaves all three
				// entries null.
				if (orientation.equals("h")) {
					ledpos[0] = new PortLed(34,14);
					ledpos[1] = new PortLed(54,14);
					ledpos[2] = new PortLed(76,14);
				} 
				if (orientation.equals("v")) {
					// The vertical layout keeps x at 17 and moves the horizontal x values 34, 54
					// and 76 into y.
					ledpos[0] = new PortLed(17,34);
					ledpos[1] = new PortLed(17,54);
					ledpos[2] = new PortLed(17,76);
				} 


		return 1; 
	}

}
