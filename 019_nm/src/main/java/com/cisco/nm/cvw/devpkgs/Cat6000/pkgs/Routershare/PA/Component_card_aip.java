/*
 * Describes a card with a single port and one Component_EnLed, positioned for horizontal or
 * vertical orientation. m$evalCAttrs picks the image by orientation and allocates one-entry pos
 * and ledpos arrays. m$passCArgs case 0 calls Dypos to fill them, and cases 1 and 2 then place the
 * port and LED at those coordinates, so case 0 must come first. m$passPArgs forwards the second
 * argument phase through the same $scBaseIdx offset.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROCS_COMMON.procs;

public class Component_card_aip extends Component_card implements GeneratedIf
{
    public Component_ExecuteProc $sc0;
    public Component_rport_common $sc1;
    public Component_EnLed $sc2;
    public int $scBaseIdx;
    public Portpos[] pos;
    public PortLed[] ledpos;
    
    public Component_card_aip() {
        super();
        this._descriptor = Descriptor._Object;
    }
    
    @Override
    protected void m$initConsts() {
        super.m$initConsts();
    }
    
    @Override
    public void _$acceptCArgs(final String orientation, final int parentSlot, final int slot, final procs common, final int cardType) throws Exception {
        super._$acceptCArgs(orientation, parentSlot, slot, common, cardType);
    }
    
    @Override
    protected void m$evalCAttrs() throws Exception {
        super.m$evalCAttrs();
        // Orientation "v" gives "aip-v.gif"; this.orientation must already be set when this runs.
        this._image = "aip-" + this.orientation + ".gif";
        this.pos = new Portpos[1];
        this.ledpos = new PortLed[1];
    }
    
    @Override
    public void _$acceptPArgs() throws Exception {
        super._$acceptPArgs();
    }
    
    @Override
    protected void m$passCArgs(final int $scIdx) throws Exception {
        switch ($scIdx - this.$scBaseIdx) {
            case 0: {
                this.h$initSub(this.$sc0);
                // Dypos returns 1, which is all $sc0 receives; the call matters because it fills
                // pos and ledpos.
                this.$sc0._$acceptCArgs(Dypos(this.orientation));
                break;
            }
            case 1: {
                this.h$initSub(this.$sc1, this.pos[0].x, this.pos[0].y);
                // The port gets leading value 6 and port number 0, with everything else taken from
                // the card's own fields.
                this.$sc1._$acceptCArgs(6, this.cardType, this.orientation, 0, this.parentSlot, this.slot, this.common, "OLD");
                break;
            }
            case 2: {
                this.h$initSub(this.$sc2, this.ledpos[0].x, this.ledpos[0].y);
                this.$sc2._$acceptCArgs(this.common, this.parentSlot, this.slot);
                break;
            }
            default: {
                super.m$passCArgs($scIdx);
                break;
            }
        }
    }
    
    @Override
    protected void m$passPArgs(final int $scIdx) throws Exception {
        switch ($scIdx - this.$scBaseIdx) {
            case 0: {
                this.$sc0._$acceptPArgs();
                break;
            }
            case 1: {
                this.$sc1._$acceptPArgs();
                break;
            }
            case 2: {
                this.$sc2._$acceptPArgs();
                break;
            }
            default: {
                super.m$passPArgs($scIdx);
                break;
            }
        }
    }
    
    // Fills the port and LED positions for the given orientation.
    int Dypos(final String orientation) {
        // The large coordinate moves between axes with orientation: the port goes from (500, 9) to
        // (15, 500) and the LED from (64, 19) to (20, 64).
        if (orientation.equals("h")) {
            this.pos[0] = new Portpos(500, 9);
            this.ledpos[0] = new PortLed(64, 19);
        }
        if (orientation.equals("v")) {
            this.pos[0] = new Portpos(15, 500);
            this.ledpos[0] = new PortLed(20, 64);
        }
        // Returns 1 in every case; orientations other than "h" and "v" leave both entries null,
        // and a null orientation throws NullPointerException at the first check.
        return 1;
    }
    
    private static final boolean isADP = false;
}
