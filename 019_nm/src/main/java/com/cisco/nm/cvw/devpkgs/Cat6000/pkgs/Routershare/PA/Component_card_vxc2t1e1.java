/*
 * Models a two-port card and places its children according to orientation. The superclass takes
 * the five creation arguments, and m$evalCAttrs then sets the image name and allocates two-slot
 * pos and ledpos arrays. m$passCArgs, keyed by index minus $scBaseIdx, first starts the
 * ExecuteProc child with the result of Dypos, which fills the coordinates. Only after that can it
 * place the two rport_common ports and the EnLed child at those coordinates. m$passPArgs relays
 * the second pass to the child at the same offset.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROCS_COMMON.procs;

public class Component_card_vxc2t1e1 extends Component_card implements GeneratedIf {
    private static final boolean isADP = false;

    public Component_ExecuteProc $sc0;
    public Component_rport_common $sc1;
    public Component_rport_common $sc2;
    public Component_EnLed	$sc3;
    public int $scBaseIdx;
    public Portpos[] pos;
    public PortLed[] ledpos;

    public Component_card_vxc2t1e1() {
        _descriptor = Descriptor._Object;
    }

    protected void m$initConsts() {
        super. m$initConsts();
    }


    public void _$acceptCArgs(
		String o,
		int parentSlot,
		int slot,
		procs common,
		int cardType) throws Exception  {
        super._$acceptCArgs(o, parentSlot, slot, common, cardType);
    }

    protected void m$evalCAttrs() throws Exception {
        super.m$evalCAttrs();
        // The name depends only on orientation, for example "v" gives pa-vxc-2e1t1-v.gif.
        _image = "pa-vxc-2e1t1-" + orientation + ".gif";
		pos = new Portpos[2];
		ledpos = new PortLed[2];
    }

    public void _$acceptPArgs() throws Exception {
        super. _$acceptPArgs();
    }

    protected void m$passCArgs(int s) throws Exception {
        // Offsets 1 to 3 depend on offset 0 having run, because only Dypos puts values into
        // pos[0], pos[1] and ledpos[0].
        switch(s - $scBaseIdx) {
            case 0: {
                h$initSub($sc0);
                $sc0._$acceptCArgs(Dypos(orientation)); break;
            }
            case 1: {
                h$initSub($sc1, pos[0].x, pos[0].y);
                // Ports 0 and 1 get identical arguments apart from the port index, so the two
                // ports differ only in number and position.
                $sc1._$acceptCArgs(12, cardType, orientation, 0, parentSlot, slot, common, "OLD");
				break;
            }
            case 2: {
                h$initSub($sc2, pos[1].x, pos[1].y);
				$sc2._$acceptCArgs(12, cardType, orientation, 1, parentSlot, slot, common, "OLD");break;
            }
            case 3: {
                h$initSub($sc3, ledpos[0].x, ledpos[0].y);
				$sc3._$acceptCArgs(common, parentSlot, slot);
				break;
            }
            default: {
                super.m$passCArgs(s);
            }
        }

    }

    protected void m$passPArgs(int s) throws Exception {
        switch(s - $scBaseIdx) {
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
            super.m$passPArgs(s);
        }
    }

    /**
     * Always returns 1. In "h" the ports sit on the same row 17 at x 40 and 211, and in "v" they
     * swap to the same column 2 at y 40 and 211. Any other value leaves the array entries null.
     */
    int Dypos(String o){
	if(o.equals("h")){
		pos[0] = new Portpos(40,17);
		pos[1] = new Portpos(211,17);
		ledpos[0] = new PortLed(6,17);
	}
	if(o.equals("v")){
		pos[0] = new Portpos(2,40);
		pos[1] = new Portpos(2,211);
		ledpos[0] = new PortLed(15,7);
	}
	return 1;
	}
}
