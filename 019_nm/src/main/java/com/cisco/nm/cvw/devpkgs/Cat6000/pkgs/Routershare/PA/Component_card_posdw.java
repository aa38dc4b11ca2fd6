/*
 * Builds a component with one rport child and one EnLed child, whose image and offsets depend on
 * orientation "h" or "v". m$evalCAttrs sets the image and allocates one-element pos and ledpos
 * arrays. Passing child 0 runs Dypos to fill them, and children 1 and 2 are placed from pos[0] and
 * ledpos[0]. Evaluation therefore has to come before m$passCArgs, and child 0 before the others.
 * Indices outside 0 to 2 after subtracting $scBaseIdx are handed to Component_card.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROCS_COMMON.procs;

public class Component_card_posdw extends Component_card implements GeneratedIf {

        private static final boolean isADP = false;

        public Component_card_posdw() {
                super();
                this._descriptor = Descriptor._Object;
        }

        public Component_ExecuteProc $sc0;
        public Component_rport_common $sc1;
        public Component_EnLed $sc2;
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
                // The orientation is appended, so "h" gives "pa-pos-mm-h.gif".
                _image = "pa-pos-mm-" + orientation + ".gif";
                pos = new Portpos[1];
                ledpos = new PortLed[1];
        }

        public void _$acceptPArgs() throws java.lang.Exception {
                super._$acceptPArgs();
        }

        protected void m$passCArgs(int subIdx) throws java.lang.Exception {
                switch ((subIdx - $scBaseIdx)) {
                        case 0:
                                h$initSub($sc0);
                                // The call to Dypos fills pos and ledpos before cases 1 and 2 read
                                // them. $sc0 receives its fixed return value 1.
                                $sc0._$acceptCArgs(Dypos(orientation));
                                break;
                        case 1:
                                // If orientation was neither "h" nor "v", pos[0] is still null
                                // here and NullPointerException is thrown.
                                h$initSub($sc1, pos[0].x, pos[0].y);
                                // The port child gets the literal 6, port index 0, "OLD" and the
                                // card context.
                                $sc1._$acceptCArgs(6, cardType, orientation, 0, parentSlot, slot, common, "OLD");
                                break;
                        case 2:
                                h$initSub($sc2, ledpos[0].x, ledpos[0].y);
                                $sc2._$acceptCArgs(common, parentSlot, slot);
                                break;
                        default:
                                super.m$passCArgs(subIdx);
                }
        }

        protected void m$passPArgs(int subIdx) throws java.lang.Exception {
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
                        default:
                                super.m$passPArgs(subIdx);
                }
        }


        /**
         * The port's 394 moves from x in the h layout to y in the v layout, giving (394, 10) or
         * (4, 394). The LED offsets are set on their own. The checks are separate ifs, and a null
         * orientation throws on equals.
         */
        int Dypos(String lorientation) {

                if (lorientation.equals("h")) {
                        pos[0] = new Portpos(394, 10);
                        ledpos[0] = new PortLed(6, 18);
                }

                if (lorientation.equals("v")) {
                        pos[0] = new Portpos(4 , 394);
                        ledpos[0] = new PortLed(13, 6);
                }

                return 1;
        }

}
