/*
 * Describes a card with two ports and two Component_gbicEnLed indicators whose values come from a
 * device table read. _$acceptCArgs creates the shadow object $so0 from a walk of a fixed OID.
 * m$evalCAttrs then reads its rows into Connect_Type and allocates the two-entry pos array.
 * m$passCArgs case 0 runs Dypos to fill pos before cases 1 and 2 read it. The order matters:
 * m$evalCAttrs before _$acceptCArgs meets a null $so0, and case 1 before case 0 meets a null
 * position.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROCS_COMMON.procs;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Component_card_7401_ge_io extends Component_card implements GeneratedIf
{
    /**
     * transient, so Java serialization skips it; it is assigned only in _$acceptCArgs.
     */
    public transient ShadowObject $so0;
    public Component_ExecuteProc $sc0;
    public Component_rport_common $sc1;
    public Component_rport_common $sc2;
    public Component_gbicEnLed $sc3;
    public Component_gbicEnLed $sc4;
    public int[] Connect_Type;
    public int $scBaseIdx;
    public Portpos[] pos;
    
    public Component_card_7401_ge_io() {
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
        this.$so0 = this._dc.createImmediateSO(Dsg.walk(".1.3.6.1.4.1.9.3.6.13.1.5"));
    }
    
    @Override
    protected void m$evalCAttrs() throws Exception {
        super.m$evalCAttrs();
        this.pos = new Portpos[2];
        // Connect_Type needs at least two entries, since cases 3 and 4 read indices 0 and 1; fewer
        // rows throw ArrayIndexOutOfBoundsException there.
        this.Connect_Type = this.$so0.rows().intVal();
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
                // Dypos always returns 1, which is all $sc0 receives; the call matters because it
                // fills pos.
                this.$sc0._$acceptCArgs(Dypos(this.orientation));
                break;
            }
            case 1: {
                this.h$initSub(this.$sc1, this.pos[0].x, this.pos[0].y);
                // The two ports share every argument except the leading value (43 or 44) and the
                // port number (0 or 1), and take their coordinates from pos.
                this.$sc1._$acceptCArgs(43, this.cardType, this.orientation, 0, this.parentSlot, this.slot, this.common, "OLD");
                break;
            }
            case 2: {
                this.h$initSub(this.$sc2, this.pos[1].x, this.pos[1].y);
                this.$sc2._$acceptCArgs(44, this.cardType, this.orientation, 1, this.parentSlot, this.slot, this.common, "OLD");
                break;
            }
            case 3: {
                this.h$initSub(this.$sc3, 384, 4);
                // Each indicator gets the table value for its own position: $sc3 at x 384 reads
                // entry 0, $sc4 at x 478 reads entry 1.
                this.$sc3._$acceptCArgs(this.Connect_Type[0]);
                break;
            }
            case 4: {
                this.h$initSub(this.$sc4, 478, 4);
                this.$sc4._$acceptCArgs(this.Connect_Type[1]);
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
            case 3: {
                this.$sc3._$acceptPArgs();
                break;
            }
            case 4: {
                this.$sc4._$acceptPArgs();
                break;
            }
            default: {
                super.m$passPArgs($scIdx);
                break;
            }
        }
    }
    
    // Fills the port positions for the given orientation.
    int Dypos(final String orientation) {
        // Only "h" assigns positions; any other orientation leaves both pos entries null, and a
        // null orientation throws NullPointerException here.
        if (orientation.equals("h")) {
            this.pos[0] = new Portpos(325, 18);
            this.pos[1] = new Portpos(428, 17);
        }
        return 1;
    }
    
    private static final boolean isADP = false;
}
