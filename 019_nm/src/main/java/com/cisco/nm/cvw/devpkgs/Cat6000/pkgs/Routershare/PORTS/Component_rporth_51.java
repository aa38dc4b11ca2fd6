/*
 * Specializes Component_port for a port with its own image and kind. It holds two
 * Component_rporth_bnc children that receive exactly the arguments this component inherited. Each
 * override calls the superclass first and then applies its own change, so the values set here take
 * effect after the inherited ones. Child indexes at offsets 0 and 1 from $scBaseIdx are handled
 * here, and any other index is handed to Component_port's handling.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PORTS;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;

public class Component_rporth_51 extends Component_port implements GeneratedIf {

    static final private boolean isADP = false;

//  SUBCOMPONENTS

    public int $scBaseIdx;
    public Component_rporth_bnc $sc0;
    public Component_rporth_bnc $sc1;

    {
        _descriptor = Descriptor._Object;
    }

    protected void m$initConsts() {
        // super runs first so that the _kind set on the next line replaces whatever the superclass
        // assigns.
        super.m$initConsts();
        _kind = "bnc_7300" ;
    }

    public void _$acceptCArgs(
        int newCardType,
        int newPortNo,
        int newParentSlot,
        int newSlot,
        com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROCS_COMMON.procs newCommon,
        String newModuleVendorType) throws Exception {
        // Passes all six arguments unchanged. The fields this class later reads, such as cardType
        // and common, are the inherited ones.
        super._$acceptCArgs(
            newCardType,
            newPortNo,
            newParentSlot,
            newSlot,
            newCommon,
            newModuleVendorType);
    }

    protected void m$evalCAttrs() throws Exception {
        super.m$evalCAttrs();
        // Set after the superclass evaluation so that this image replaces any image the superclass
        // chose.
        _image = "bnc-7300-h.gif" ;
    }

    public void _$acceptPArgs() throws Exception {
        super._$acceptPArgs();
    }

    protected void m$passCArgs(int subIdx) throws Exception {
        switch (subIdx - $scBaseIdx) {
            case 0: {
                h$initSub($sc0, 3, 3);
                // The child gets the same six inherited values in the same order as this class's
                // own _$acceptCArgs. Both children therefore describe the same port and differ
                // only in the numbers given to h$initSub.
                $sc0._$acceptCArgs(
                    cardType,
                    portNo,
                    parentSlot,
                    slot,
                    common,
                    sModuleVendorType);
                break;
            }

            case 1: {
                h$initSub($sc1, 24, 3);
                $sc1._$acceptCArgs(
                    cardType,
                    portNo,
                    parentSlot,
                    slot,
                    common,
                    sModuleVendorType);
                break;
            }

            default:
                // An index not at offset 0 or 1 goes to Component_port rather than being dropped.
                super.m$passCArgs(subIdx);
                break;
        }
    }

    protected void m$passPArgs(int subIdx) throws Exception {
        switch (subIdx - $scBaseIdx) {
            case 0: {
                $sc0._$acceptPArgs();
                break;
            }

            case 1: {
                $sc1._$acceptPArgs();
                break;
            }

            default:
                // Matches the fallback in m$passCArgs, so both passes cover the same set of
                // indexes.
                super.m$passPArgs(subIdx);
                break;
        }
    }
}
