package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROCS_COMMON.procs;

/**
 *
 * <code>Component_card_imat1</code>
 * Port adapter card with eight IMA T1 ports and an enabled LED.
 */

public class Component_card_imat1 extends Component_card implements GeneratedIf {

   private static final boolean isADP = false;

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

   public int $scBaseIdx;

   public Portpos[] pos;
   public PortLed[] ledpos;


   public Component_card_imat1() {
      // no formals
      _descriptor = Descriptor._Object;
   }

   // instance method declarations
   // Split initialization for inheritance;
   protected void m$initConsts() {
      super.m$initConsts();
   }

   // One initialization for declaration, use parser formal direction to convert
   public void _$acceptCArgs(String orientation, int parentSlot, int slot, procs common, int cardType) throws Exception {
      super._$acceptCArgs(orientation, parentSlot, slot, common, cardType);
   }

    protected void m$evalCAttrs() throws Exception {

        super.m$evalCAttrs();

        // calculated attribute inits
        _image = new StringBuffer().append("pa-ima-t1-").append(orientation).append(".gif").toString() ;

        // Sized for the eight ports; Dypos fills slots 0 to 7 and the port subcomponents read them
        // by the same index.
        pos = new Portpos[8];
        // Two slots are allocated but only slot 0 is ever filled, for the enabled LED.
        ledpos = new PortLed[2];
    }

    public void _$acceptPArgs() throws Exception {

        super._$acceptPArgs();
    }

   // Core will call the following routines for each subcomponent of this component
   // scIdx indicates which subcomponent is being initialized, by subtracting
   // the base index for this type.  Calls contructor for new sub component, then
   // immediately calls subcomponent's phase 1 constructor (user provided) with
   // the args described in that subcomponent's class
   protected void m$passCArgs(int scIdx) throws Exception {
      // Subcomponent 0 must be handled first: its argument calls Dypos, which fills pos and
      // ledpos, and the later cases read pos[n].x and ledpos[0].x from those arrays.
      switch ((scIdx - $scBaseIdx)) {
         // Dypos runs here only for its side effect on pos and ledpos; the 1 it returns is just
         // what gets passed on.
         case 0: // Component_ExecuteProc
            h$initSub($sc0);
            $sc0._$acceptCArgs(Dypos(orientation));
            break;
         case 1: // Component_rport_common
            // Port n uses pos[n-1] and port number n-1, so the subcomponent order and the array
            // index stay one apart; the leading 12 is shared by all eight ports of this card.
            h$initSub($sc1,pos[0].x,pos[0].y);
            $sc1._$acceptCArgs(12,cardType,orientation,0,parentSlot, slot,common,"OLD");
            break;
         case 2: // Component_rport_common
            h$initSub($sc2,pos[1].x,pos[1].y);
            $sc2._$acceptCArgs(12,cardType,orientation,1,parentSlot, slot,common,"OLD");
            break;
         case 3: // Component_rport_common
            h$initSub($sc3,pos[2].x,pos[2].y);
            $sc3._$acceptCArgs(12,cardType,orientation,2,parentSlot, slot,common,"OLD");
            break;
         case 4: // Component_rport_common
            h$initSub($sc4,pos[3].x,pos[3].y);
            $sc4._$acceptCArgs(12,cardType,orientation,3,parentSlot, slot,common,"OLD");
            break;
         case 5: // Component_rport_common
            h$initSub($sc5,pos[4].x,pos[4].y);
            $sc5._$acceptCArgs(12,cardType,orientation,4,parentSlot, slot,common,"OLD");
            break;
         case 6: // Component_rport_common
            h$initSub($sc6,pos[5].x,pos[5].y);
            $sc6._$acceptCArgs(12,cardType,orientation,5,parentSlot, slot,common,"OLD");
            break;
         case 7: // Component_rport_common
            h$initSub($sc7,pos[6].x,pos[6].y);
            $sc7._$acceptCArgs(12,cardType,orientation,6,parentSlot, slot,common,"OLD");
            break;
         case 8: // Component_rport_common
            h$initSub($sc8,pos[7].x,pos[7].y);
            $sc8._$acceptCArgs(12,cardType,orientation,7,parentSlot, slot,common,"OLD");
            break;
         case 9: // Component_EnLed
            // Reads ledpos[0], which Dypos sets only for "h" or "v"; with any other orientation
            // the slot stays null and this line throws a NullPointerException.
            h$initSub($sc9,ledpos[0].x,ledpos[0].y);
            $sc9._$acceptCArgs(common, parentSlot, slot);
            break;

         // Indices outside 0 to 9 after subtracting the base belong to the parent card.
         default:
            super.m$passCArgs(scIdx);
            break;
      }
   }

   // Core will call the following routine to allow for the ordered
   // initialization of contained subcomponents
   protected void m$passPArgs(int scIdx) throws Exception {
      // Runs the second-phase setup in the same index order as m$passCArgs.
      switch ((scIdx - $scBaseIdx)) {
         case 0: // Component_ExecuteProc
            $sc0._$acceptPArgs();
            break;
         case 1: // Component_rport_common
            $sc1._$acceptPArgs();
            break;
         case 2: // Component_rport_common
            $sc2._$acceptPArgs();
            break;
         case 3: // Component_rport_common
            $sc3._$acceptPArgs();
            break;
         case 4: // Component_rport_common
            $sc4._$acceptPArgs();
            break;
         case 5: // Component_rport_common
            $sc5._$acceptPArgs();
            break;
         case 6: // Component_rport_common
            $sc6._$acceptPArgs();
            break;
         case 7: // Component_rport_common
            $sc7._$acceptPArgs();
            break;
         case 8: // Component_rport_common
            $sc8._$acceptPArgs();
            break;
         case 9: // Component_EnLed
            $sc9._$acceptPArgs();
            break;

         default:
            super.m$passPArgs(scIdx);
         break;
      }
   }

   // Fills in the port and LED positions for the given orientation
   int Dypos(String orientation) {

    // Orientation is compared exactly and is case-sensitive; a value other than "h" or "v" leaves
    // every slot null.
    if ( orientation.equals("h")) { // horizontal
        pos[0] = new Portpos(41, 17);
        pos[1] = new Portpos(66, 17);
        pos[2] = new Portpos(91, 17);
        pos[3] = new Portpos(116, 17);
        // The gap from 116 to 148 is 32 instead of the usual 25, which splits the ports into two
        // groups of four; the vertical layout uses the same offsets along y.
        pos[4] = new Portpos(148, 17);
        pos[5] = new Portpos(173, 17);
        pos[6] = new Portpos(198, 17);
        pos[7] = new Portpos(223, 17);

        ledpos[0] = new PortLed(6,16); // ENABLED led
    }

    if ( orientation.equals("v")) { // vertical
        pos[0] = new Portpos(2, 41);
        pos[1] = new Portpos(2, 66);
        pos[2] = new Portpos(2, 91);
        pos[3] = new Portpos(2, 116);
        pos[4] = new Portpos(2, 148);
        pos[5] = new Portpos(2, 173);
        pos[6] = new Portpos(2, 198);
        pos[7] = new Portpos(2, 223);


        ledpos[0] = new PortLed(15,6); // ENABLED led
    }
    // Always returns 1, whatever the orientation.
    return (1);

}

}
