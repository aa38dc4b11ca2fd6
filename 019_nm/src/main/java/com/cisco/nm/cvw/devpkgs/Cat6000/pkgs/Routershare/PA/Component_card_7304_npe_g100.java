/*
 * Describes a card with three GigabitEthernet ports, a Component_EnLed, a Component_masterEnLed, a
 * Component_slaveEnLed, a flash device and two Component_con_porth_rj45 ports, all at fixed pixel
 * positions that do not depend on orientation. m$passCArgs places each sub-component with
 * h$initSub and hands it the card's orientation, parent slot, slot and common procs as it needs
 * them. m$passPArgs forwards the second argument phase to the same sub-components. Both methods
 * subtract $scBaseIdx to turn an incoming index into a local case, and anything outside 0 to 8
 * goes to the superclass.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PORTS.Component_con_porth_rj45;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROCS_COMMON.procs;

public class Component_card_7304_npe_g100 extends Component_cardWithFlash implements GeneratedIf
{
    public Component_rport_commonportno $sc0;
    public Component_rport_commonportno $sc1;
    public Component_rport_commonportno $sc2;
    public Component_EnLed $sc3;
    public Component_masterEnLed $sc4;
    public Component_slaveEnLed $sc5;
    public Component_flash $sc6;
    public Component_con_porth_rj45 $sc7;
    public Component_con_porth_rj45 $sc8;
    /**
     * Offset subtracted in both pass methods; with base 10, index 13 becomes case 3 and reaches
     * $sc3, while 9 or 19 falls to the superclass.
     */
    public int $scBaseIdx;
    
    public Component_card_7304_npe_g100() {
        super();
        this._descriptor = Descriptor._Object;
    }
    
    @Override
    protected void m$initConsts() {
        super.m$initConsts();
        // Assigned after super.m$initConsts, so this value is the one that stays.
        this._kind = "rcard";
    }
    
    @Override
    public void _$acceptCArgs(final String orientation, final int parentSlot, final int slot, final procs common, final int cardType) throws Exception {
        super._$acceptCArgs(orientation, parentSlot, slot, common, cardType);
    }
    
    @Override
    protected void m$evalCAttrs() throws Exception {
        super.m$evalCAttrs();
        // The image name is a constant, so the same picture is used whatever the orientation.
        this._image = "c7304-npe-g100-h.gif";
    }
    
    @Override
    public void _$acceptPArgs() throws Exception {
        super._$acceptPArgs();
    }
    
    @Override
    protected void m$passCArgs(final int $scIdx) throws Exception {
        switch ($scIdx - this.$scBaseIdx) {
            case 0: {
                this.h$initSub(this.$sc0, 118, 41);
                // The three ports differ only in the fourth argument, their port number 0, 1 or 2,
                // and in x position (118, 247, 378), all at y 41.
                this.$sc0._$acceptCArgs(53, this.cardType, this.orientation, 0, this.parentSlot, this.slot, "GigabitEthernet", this.common, "OLD");
                break;
            }
            case 1: {
                this.h$initSub(this.$sc1, 247, 41);
                this.$sc1._$acceptCArgs(53, this.cardType, this.orientation, 1, this.parentSlot, this.slot, "GigabitEthernet", this.common, "OLD");
                break;
            }
            case 2: {
                this.h$initSub(this.$sc2, 378, 41);
                this.$sc2._$acceptCArgs(53, this.cardType, this.orientation, 2, this.parentSlot, this.slot, "GigabitEthernet", this.common, "OLD");
                break;
            }
            case 3: {
                this.h$initSub(this.$sc3, 58, 53);
                this.$sc3._$acceptCArgs(this.common, this.parentSlot, this.slot);
                break;
            }
            case 4: {
                this.h$initSub(this.$sc4, 58, 43);
                this.$sc4._$acceptCArgs(this.common, this.parentSlot, this.slot);
                break;
            }
            case 5: {
                this.h$initSub(this.$sc5, 68, 43);
                this.$sc5._$acceptCArgs(this.common, this.parentSlot, this.slot);
                break;
            }
            case 6: {
                this.h$initSub(this.$sc6, 480, 49);
                // The flash gets the literal "h" rather than this.orientation, together with this
                // card's name and slot.
                this.$sc6._$acceptCArgs("disk0", this.name, "h", this.slot);
                break;
            }
            case 7: {
                this.h$initSub(this.$sc7, 590, 37);
                // The two Component_con_porth_rj45 ports differ only in index 0 or 1 and x
                // position 590 or 615.
                this.$sc7._$acceptCArgs(0);
                break;
            }
            case 8: {
                this.h$initSub(this.$sc8, 615, 37);
                this.$sc8._$acceptCArgs(1);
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
        // Uses the same index mapping as m$passCArgs, so a sub-component added to one switch needs
        // a matching case in the other.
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
            case 5: {
                this.$sc5._$acceptPArgs();
                break;
            }
            case 6: {
                this.$sc6._$acceptPArgs();
                break;
            }
            case 7: {
                this.$sc7._$acceptPArgs();
                break;
            }
            case 8: {
                this.$sc8._$acceptPArgs();
                break;
            }
            default: {
                super.m$passPArgs($scIdx);
                break;
            }
        }
    }
    
    private static final boolean isADP = false;
}
