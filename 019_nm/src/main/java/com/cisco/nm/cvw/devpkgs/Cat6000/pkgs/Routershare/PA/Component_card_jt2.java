package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROCS_COMMON.procs;

/**
 *
 * <code>Component_card_jt2</code>
 * Port adapter card with two JT2 ports and an enabled LED.
 */

public class Component_card_jt2 extends Component_card implements GeneratedIf {

   private static final boolean isADP = false;

   public Component_ExecuteProc $sc0;
   public Component_rport_common $sc1;
   public Component_rport_common $sc2;
   public Component_EnLed $sc3;

   public int $scBaseIdx;

   public Portpos[] pos;
   public PortLed[] ledpos;


   public Component_card_jt2() {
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
        _image = new StringBuffer().append("pa-jt2-").append(orientation).append(".gif").toString() ;

        // Two port positions and one LED position, filled by Dypos before the port and LED cases
        // read them.
        pos = new Portpos[2];
        ledpos = new PortLed[1];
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
      // Case 0 calls Dypos; cases 1 to 3 read pos and ledpos, so that order must hold.
      switch ((scIdx - $scBaseIdx)) {
         case 0: // Component_ExecuteProc
            h$initSub($sc0);
            $sc0._$acceptCArgs(Dypos(orientation));
            break;
         case 1: // Component_rport_common
            h$initSub($sc1,pos[0].x,pos[0].y);
            // 29 is the per-card value shared by both ports; the port numbers 0 and 1 match pos[0]
            // and pos[1].
            $sc1._$acceptCArgs(29,cardType,orientation,0,parentSlot, slot,common,"OLD");
            break;
         case 2: // Component_rport_common
            h$initSub($sc2,pos[1].x,pos[1].y);
            $sc2._$acceptCArgs(29,cardType,orientation,1,parentSlot, slot,common,"OLD");
            break;
         case 3: // Component_EnLed
            // If the orientation was not "h" or "v", ledpos[0] is null and this throws a
            // NullPointerException.
            h$initSub($sc3,ledpos[0].x,ledpos[0].y);
            $sc3._$acceptCArgs(common, parentSlot, slot);
            break;

         default:
            super.m$passCArgs(scIdx);
            break;
      }
   }

   // Core will call the following routine to allow for the ordered
   // initialization of contained subcomponents
   protected void m$passPArgs(int scIdx) throws Exception {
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
         case 3: // Component_EnLed
            $sc3._$acceptPArgs();
            break;

         default:
            super.m$passPArgs(scIdx);
         break;
      }
   }

   // Fills in the port and LED positions for the given orientation
   int Dypos(String orientation) {

    // The match is exact and case-sensitive; for other values pos and ledpos remain null-filled.
    if ( orientation.equals("h")) { // horizontal
        pos[0] = new Portpos(40, 12);
        pos[1] = new Portpos(164, 12);

        ledpos[0] = new PortLed(4,17); // ENABLED led


    }

    if ( orientation.equals("v")) { // vertical

        // The vertical layout reuses the horizontal x offsets 40 and 164 as y values.
        pos[0] = new Portpos(2, 40);
        pos[1] = new Portpos(2, 164);
        ledpos[0] = new PortLed(13, 5); // ENABLED led
    }
    // The return value carries no information; it is always 1.
    return (1);

}

}
