/*
 * Builds a component whose image name and child positions depend on orientation, which must be "h"
 * or "v". m$evalCAttrs sets the image and allocates one-element pos and ledpos arrays. Child 0
 * runs Dypos, which fills those arrays, and children 1 and 2 are placed from them. So m$evalCAttrs
 * must run before m$passCArgs, and child 0 must be passed before children 1 and 2; otherwise pos
 * or its entry is still null when read.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROCS_COMMON.procs;

public class Component_card_pasanfc1 extends Component_card implements GeneratedIf {

        private static final boolean isADP = false;

        public Component_card_pasanfc1() {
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
                // The orientation is part of the file name, so "h" gives "pa-fc-1g-h.gif".
                _image = "pa-fc-1g-" + orientation + ".gif";
                // Sized for the one rport child and the one EnLed child. Dypos writes only index
                // 0.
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
                                // Dypos is called for its side effect of filling pos and ledpos.
                                // Its constant result 1 is what $sc0 receives.
                                $sc0._$acceptCArgs(Dypos(orientation));
                                break;
                        case 1:
                                // Reads pos[0]. If orientation was neither "h" nor "v", Dypos left
                                // it null and this line throws NullPointerException.
                                h$initSub($sc1, pos[0].x, pos[0].y);
                                // The port child gets the literal 33, port index 0 and "OLD" with
                                // the card context.
                                $sc1._$acceptCArgs(33, cardType, orientation, 0, parentSlot, slot, common, "OLD");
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
         * The two checks are independent ifs, not else-if. In the v layout the port's 139 moves
         * from x to y. A null orientation makes equals throw NullPointerException.
         */
        int Dypos(String lorientation) {

                if (lorientation.equals("h")) {
                        pos[0] = new Portpos(139, 4);
                        ledpos[0] = new PortLed(15, 6);
                }

                if (lorientation.equals("v")) {
                        pos[0] = new Portpos(11, 139);
                        ledpos[0] = new PortLed(24, 15);
                }


                return 1;
        }

}
