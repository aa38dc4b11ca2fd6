/*
 * Builds a component with a fixed image and six child components at fixed offsets, so orientation
 * does not change its layout. The framework calls m$passCArgs and then m$passPArgs with a child
 * index. Each method subtracts $scBaseIdx to get a local slot from 0 to 5 and passes any other
 * index to Component_card. The construction arguments for the children come from the orientation,
 * cardType, parentSlot, slot and common fields that the superclass fills from _$acceptCArgs.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROCS_COMMON.procs;

public class Component_card_par extends Component_card implements GeneratedIf {

        private static final boolean isADP = false;

        public Component_card_par() {
                super();
                // Every instance gets the shared Descriptor._Object. The assignment follows
                // super(), so it replaces anything the superclass constructor left in _descriptor.
                this._descriptor = Descriptor._Object;
        }

        public Component_rport_common $sc0;
        public Component_EnLed $sc1;
        public Component_presentLed $sc2;
        public Component_statusLed $sc3;
        public Component_signalLed $sc4;
        public Component_onlineLed $sc5;
        /**
         * Offset of $sc0 in the framework's child numbering. Both pass methods subtract it, so
         * with a base of 3 a subIdx of 5 selects $sc2.
         */
        public int $scBaseIdx;


        protected void m$initConsts() {
                super.m$initConsts();

        }

        public void _$acceptCArgs(String lorientation, int lparentSlot, int lslot, procs lcommon, int lcardType) throws java.lang.Exception {
                super._$acceptCArgs(lorientation, lparentSlot, lslot, lcommon, lcardType);
        }

        protected void m$evalCAttrs() throws java.lang.Exception {
                super.m$evalCAttrs();
                // Assigned after super.m$evalCAttrs() returns, so it replaces any image the
                // superclass set there. Unlike the other variants in this package, the name has no
                // orientation suffix.
                _image = "pa-par-channel.gif";
        }

        public void _$acceptPArgs() throws java.lang.Exception {
                super._$acceptPArgs();
        }

        protected void m$passCArgs(int subIdx) throws java.lang.Exception {
                // Only results from 0 to 5 are handled here. Negative or larger values go to
                // Component_card.m$passCArgs unchanged.
                switch ((subIdx - $scBaseIdx)) {
                        case 0:
                                // h$initSub gets the child with an x and y offset. The rport child
                                // sits at (20, 8) and is given the literal 36, port index 0, the
                                // card context and "OLD".
                                h$initSub($sc0, 20, 8);
                                $sc0._$acceptCArgs(36, cardType, orientation, 0, parentSlot, slot, common, "OLD");
                                break;
                        case 1:
                                h$initSub($sc1, 5, 15);
                                $sc1._$acceptCArgs(common, parentSlot, slot);
                                break;
                        case 2:
                                // The four remaining children share the row y = 26 at x = 150,
                                // 177, 204 and 232, and each receives only slot.
                                h$initSub($sc2, 150, 26);
                                $sc2._$acceptCArgs(slot);
                                break;
                        case 3:
                                h$initSub($sc3, 177, 26);
                                $sc3._$acceptCArgs(slot);
                                break;
                        case 4:
                                h$initSub($sc4, 204, 26);
                                $sc4._$acceptCArgs(slot);
                                break;
                        case 5:
                                h$initSub($sc5, 232, 26);
                                $sc5._$acceptCArgs(slot);
                                break;
                        default:
                                super.m$passCArgs(subIdx);
                }
        }

        protected void m$passPArgs(int subIdx) throws java.lang.Exception {
                // Uses the same subtraction and case numbers as m$passCArgs but only forwards
                // _$acceptPArgs, with no offsets. Adding or removing a child means editing both
                // switches together.
                switch ((subIdx - $scBaseIdx)) {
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
                        case 4:
                                $sc4._$acceptPArgs();
                                break;
                        case 5:
                                $sc5._$acceptPArgs();
                                break;
                        default:
                                super.m$passPArgs(subIdx);
                }
        }

}
