/*
 * Builds one card with a console port, a tty port and an enable LED, each placed according to the
 * card's orientation. m$evalCAttrs names the image and allocates the position arrays. m$passCArgs
 * then configures the children by index: child 0 runs Dypos to fill the arrays, and children 1 to
 * 3 read their coordinates from them, so child 0 must be handled first. m$passPArgs forwards the
 * second argument phase to the same children, and unmatched indices go to the superclass.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROCS_COMMON.procs;

public class Component_card_rp extends Component_card implements GeneratedIf {
    private static final boolean isADP = false;

    public Component_ExecuteProc $sc0;
    public Component_conport $sc1;
    public Component_ttyport $sc2;
    public Component_EnLed $sc3;

    /**
     * Subtracted from the incoming child index so the local cases start at 0; anything outside
     * 0..3 after the subtraction is handled by the superclass.
     */
    public int $scBaseIdx;

    public Portpos pos[];
    public PortLed ledpos[];
    public Component_card_rp() {
        this._descriptor = Descriptor._Object;
    }

    protected void m$initConsts() {
        super.m$initConsts();
    }

    public void _$acceptCArgs(String orientation, int parentSlot, int slot, procs common, int cardType) throws Exception {
        super._$acceptCArgs(orientation, parentSlot, slot, common, cardType);
    }

    protected void m$evalCAttrs() throws Exception {
        super.m$evalCAttrs();
        // An orientation of "h" gives "rp-h.gif".
        this._image = "rp-" + this.orientation + ".gif";
        this.pos = new Portpos[2];
        this.ledpos = new PortLed[2];
    }

    public void _$acceptPArgs() throws Exception {
        super._$acceptPArgs();
    }

    protected void m$passCArgs(int scIdx) throws Exception {
        switch (scIdx - this.$scBaseIdx) {
            case  0:
                h$initSub(this.$sc0);
                // Dypos must run here, before cases 1 to 3 read pos and ledpos; its constant
                // return value 1 is what the ExecuteProc child receives.
                this.$sc0._$acceptCArgs(Dypos(orientation));
		break;
            case  1:
                // The console port child is port 0 at pos[0], and the tty port child below is port
                // 1 at pos[1].
                h$initSub(this.$sc1, this.pos[0].x, this.pos[0].y);
                this.$sc1._$acceptCArgs(this.orientation, 0);
		break;
            case  2:
                h$initSub(this.$sc2, this.pos[1].x, this.pos[1].y);
                this.$sc2._$acceptCArgs(this.orientation, 1);
		break;
            case  3:
                h$initSub(this.$sc3, this.ledpos[0].x, this.ledpos[0].y);
                this.$sc3._$acceptCArgs(this.common, this.parentSlot, this.slot);
		break;
	    default:
		super.m$passCArgs(scIdx);
	}
	return;
    }

    protected void m$passPArgs(int scIdx) throws Exception {
        switch (scIdx - this.$scBaseIdx) {
            case  0:
                this.$sc0._$acceptPArgs();
		break;
            case  1:
                this.$sc1._$acceptPArgs();
		break;
            case  2:
                this.$sc2._$acceptPArgs();
		break;
            case  3:
                this.$sc3._$acceptPArgs();
		break;
	    default:
		super.m$passPArgs(scIdx);
	}
	return;
    }
 
    /**
     * Only "h" and "v" fill entries; any other orientation leaves them null, and the later
     * children would fail on .x.
     */
    int Dypos(String orientation) {

        if ( orientation.equals("h")) {
            this.pos[0] = new Portpos(405, 13);
            this.pos[1] = new Portpos(505, 13);
            this.ledpos[0] = new PortLed(64, 18);
        }
        if ( orientation.equals("v")) {
            this.pos[0] = new Portpos(13,505);
            this.pos[1] = new Portpos(13,405);
            this.ledpos[0] = new PortLed(20,64);
        }
        return 1;
    }

}
