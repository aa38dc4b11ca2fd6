/*
 * Builds a component with one rport child and one EnLed child, whose image and offsets depend on
 * orientation "h" or "v". m$evalCAttrs sets the image and allocates one-slot pos and ledpos
 * arrays. Child 0's Dypos call fills them, and children 1 and 2 read them. So evaluation must come
 * before m$passCArgs, and child 0 must be passed before children 1 and 2. Indices outside 0 to 2
 * after subtracting $scBaseIdx go to Component_card.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROCS_COMMON.procs;

public class Component_card_posswlr extends Component_card implements GeneratedIf {

        private static final boolean isADP = false;

        public Component_card_posswlr() {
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
                // Orientation forms the suffix, so "v" gives "pa-possw-lr-v.gif".
                _image = "pa-possw-lr-" + orientation + ".gif";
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
                                // Dypos runs here only to fill pos and ledpos for the later cases.
                                // Its constant return value 1 is what $sc0 gets.
                                $sc0._$acceptCArgs(Dypos(orientation));
                                break;
                        case 1:
                                // Needs pos[0] from Dypos. An orientation other than "h" or "v"
                                // leaves it null, and this line throws NullPointerException.
                                h$initSub($sc1, pos[0].x, pos[0].y);
                                // The port child gets the literal 33, port index 0, "OLD" and the
                                // card context.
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
         * The h layout puts the port at (163, 14) and the LED at (7, 29). In the v layout the 163
         * moves to y and the 7 to x. The checks are separate ifs, and a null orientation throws on
         * equals.
         */
        int Dypos(String lorientation) {

                if (lorientation.equals("h")) {
                        pos[0] = new Portpos(163, 14);
                        ledpos[0] = new PortLed(7, 29);
                }

                if (lorientation.equals("v")) {
                        pos[0] = new Portpos(2 , 163);
                        ledpos[0] = new PortLed(2, 7);
                }


                return 1;
        }

}
