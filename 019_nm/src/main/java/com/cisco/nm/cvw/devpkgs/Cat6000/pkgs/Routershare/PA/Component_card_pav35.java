/*
 * Builds a component with eight rport children in a row and one EnLed child, laid out for
 * orientation "h" or "v". m$evalCAttrs picks the image and allocates pos with 8 entries and ledpos
 * with 1. Child 0 calls Dypos to fill both arrays, and children 1 to 9 read them for their
 * offsets. That fixes the order: evaluation first, then child 0, then the rest; skipping a step
 * leaves a null entry that throws when read. Indices outside 0 to 9 after subtracting $scBaseIdx
 * go to Component_card.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROCS_COMMON.procs;

public class Component_card_pav35 extends Component_card implements GeneratedIf {

        private static final boolean isADP = false;

        public Component_card_pav35() {
                super();
                this._descriptor = Descriptor._Object;
        }

        public Component_ExecuteProc $sc0;
        public Component_rport_common $sc1;
        public Component_rport_common $sc2;
        public Component_rport_common $sc3;
        public Component_rport_common $sc4;
        public Component_rport_common $sc5;
        public Component_rport_common $sc6;
        public Component_rport_common $sc7;
        public Component_rport_common $sc8;
        public Component_EnLed $sc9;
        /**
         * Offset of $sc0 in the framework's child numbering. With a base of 2, subIdx 7 maps to
         * case 5 and selects $sc5.
         */
        public int $scBaseIdx;
        public Portpos pos[]; 
        public PortLed ledpos[];

        protected void m$initConsts() {
                super.m$initConsts();

        }

        public void _$acceptCArgs(String lorientation, int lparentSlot, int lslot, procs lcommon, int lcardType) throws java.lang.Exception {
                super._$acceptCArgs(lorientation, lparentSlot, lslot, lcommon, lcardType);
        }

        protected void m$evalCAttrs() throws java.lang.Exception {
                super.m$evalCAttrs();
                // For "v" this gives "pa-8t-v35-v.gif".
                _image = "pa-8t-v35-" + orientation + ".gif";
                // One entry per rport child $sc1 to $sc8, indexed 0 to 7.
                pos = new Portpos[8];
                ledpos = new PortLed[1];
        }

        public void _$acceptPArgs() throws java.lang.Exception {
                super._$acceptPArgs();
        }

        protected void m$passCArgs(int subIdx) throws java.lang.Exception {
                switch ((subIdx - $scBaseIdx)) {
                        case 0:
                                h$initSub($sc0);
                                // Dypos must run here before any later case reads pos or ledpos.
                                // Its result is always 1, and that value is what $sc0 receives.
                                $sc0._$acceptCArgs(Dypos(orientation));
                                break;
                        case 1:
                                // Cases 1 to 8 follow one pattern: child k is placed at pos[k-1]
                                // and given port index k-1, plus the literal 20 and "OLD". For
                                // example, case 5 uses pos[4], which is (131, 12) in the h layout,
                                // and passes index 4.
                                h$initSub($sc1, pos[0].x, pos[0].y);
                                $sc1._$acceptCArgs(20, cardType, orientation, 0, parentSlot, slot, common, "OLD");
                                break;
                        case 2:
                                h$initSub($sc2, pos[1].x, pos[1].y);
                                $sc2._$acceptCArgs(20, cardType, orientation, 1, parentSlot, slot, common, "OLD");
                                break;
                        case 3:
                                h$initSub($sc3, pos[2].x, pos[2].y);
                                $sc3._$acceptCArgs(20, cardType, orientation, 2, parentSlot, slot, common, "OLD");
                                break;
                        case 4:
                                h$initSub($sc4, pos[3].x, pos[3].y);
                                $sc4._$acceptCArgs(20, cardType, orientation, 3, parentSlot, slot, common, "OLD");
                                break;
                        case 5:
                                h$initSub($sc5, pos[4].x, pos[4].y);
                                $sc5._$acceptCArgs(20, cardType, orientation, 4, parentSlot, slot, common, "OLD");
                                break;
                        case 6:
                                h$initSub($sc6, pos[5].x, pos[5].y);
                                $sc6._$acceptCArgs(20, cardType, orientation, 5, parentSlot, slot, common, "OLD");
                                break;
                        case 7:
                                h$initSub($sc7, pos[6].x, pos[6].y);
                                $sc7._$acceptCArgs(20, cardType, orientation, 6, parentSlot, slot, common, "OLD");
                                break;
                        case 8:
                                h$initSub($sc8, pos[7].x, pos[7].y);
                                $sc8._$acceptCArgs(20, cardType, orientation, 7, parentSlot, slot, common, "OLD");
                                break;
                        case 9:
                                // The EnLed child takes its offset from ledpos[0] and gets only
                                // the common, parentSlot and slot context.
                                h$initSub($sc9, ledpos[0].x, ledpos[0].y);
                                $sc9._$acceptCArgs(common, parentSlot, slot);
                                break;
                        default:
                                super.m$passCArgs(subIdx);
                }
        }

        protected void m$passPArgs(int subIdx) throws java.lang.Exception {
                // Same index mapping as m$passCArgs, but it only forwards _$acceptPArgs, with no
                // offsets. The ten cases have to stay aligned with the construction switch.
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
                        case 6:
                                $sc6._$acceptPArgs();
                                break;
                        case 7:
                                $sc7._$acceptPArgs();
                                break;
                        case 8:
                                $sc8._$acceptPArgs();
                                break;
                        case 9:
                                $sc9._$acceptPArgs();
                                break;
                        default:
                                super.m$passPArgs(subIdx);
                }
        }


        /**
         * Port i goes at 59 + 18 * i along the row. In "h" that is x, with y fixed at 12; in "v"
         * it is y, with x fixed at 3. For example, i = 7 gives 59 + 126 = 185. If the orientation
         * matches neither string, every entry stays null.
         */
        int Dypos(String lorientation) {

                if (lorientation.equals("h")) {
                        pos[0] = new Portpos(59, 12);
                        pos[1] = new Portpos(77, 12);
                        pos[2] = new Portpos(95, 12);
                        pos[3] = new Portpos(113, 12);
                        pos[4] = new Portpos(131, 12);
                        pos[5] = new Portpos(149, 12);
                        pos[6] = new Portpos(167, 12);
                        pos[7] = new Portpos(185, 12);

                        // The EnLed offset is set separately for each layout: (5, 16) for h and
                        // (15, 5) for v.
                        ledpos[0] = new PortLed(5, 16);
                }

                if (lorientation.equals("v")) {
                        pos[0] = new Portpos(3 , 59);
                        pos[1] = new Portpos(3, 77);
                        pos[2] = new Portpos(3, 95);
                        pos[3] = new Portpos(3, 113);
                        pos[4] = new Portpos(3, 131);
                        pos[5] = new Portpos(3, 149);
                        pos[6] = new Portpos(3, 167);
                        pos[7] = new Portpos(3, 185);

                        ledpos[0] = new PortLed(15, 5);
                }


                // The constant 1 is passed on to $sc0 by m$passCArgs.
                return 1;
        }

}
