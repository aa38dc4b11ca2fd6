package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROCS_COMMON.procs;

/**
 *
 * <code>Component_card_isa</code>
 * ISA card with enabled, boot and error LEDs.
 */

public class Component_card_isa extends Component_card implements GeneratedIf {

   private static final boolean isADP = false;

   public Component_ExecuteProc $sc0;
   public Component_EnLed $sc1;
   public Component_BootLed $sc2;
   public Component_ErrorLed $sc3;

   public int $scBaseIdx;

   public PortLed[] ledpos;


   public Component_card_isa() {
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
        _image = new StringBuffer().append("isa-ipsec-mppe-").append(orientation).append(".gif").toString() ;

        // One slot for each LED: 0 enabled, 1 boot, 2 error. Dypos fills them all.
        ledpos = new PortLed[3];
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
      // Case 0 has to run before cases 1 to 3, because Dypos in case 0 fills ledpos and the LED
      // cases dereference it.
      switch ((scIdx - $scBaseIdx)) {
         case 0: // Component_ExecuteProc
            h$initSub($sc0);
            $sc0._$acceptCArgs(Dypos(orientation));
            break;
         case 1: // Component_EnLed
            // Reads an entry that stays null if the orientation was neither "h" nor "v", which
            // throws a NullPointerException here.
            h$initSub($sc1,ledpos[0].x,ledpos[0].y);
            $sc1._$acceptCArgs(common, parentSlot, slot);
            break;
         case 2: // Component_BootLed
            h$initSub($sc2,ledpos[1].x,ledpos[1].y);
            $sc2._$acceptCArgs(common, parentSlot, slot);
            break;
         case 3: // Component_ErrorLed
            h$initSub($sc3,ledpos[2].x,ledpos[2].y);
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
         case 1: // Component_EnLed
            $sc1._$acceptPArgs();
            break;
         case 2: // Component_BootLed
            $sc2._$acceptPArgs();
            break;
         case 3: // Component_ErrorLed
            $sc3._$acceptPArgs();
            break;

        default:
            super.m$passPArgs(scIdx);
         break;
      }
   }
   // Fills in the LED positions for the given orientation
   int Dypos(String orientation) {

    // The check is exact and case-sensitive; any other value leaves all three LED slots null.
    if ( orientation.equals("h")) { // horizontal


        ledpos[0] = new PortLed(6, 14); // ENABLED led
        ledpos[1] = new PortLed(18, 24); // BOOT led
        ledpos[2] = new PortLed(41, 24); // ERROR led


    }

    if ( orientation.equals("v")) { // vertical


        ledpos[0] = new PortLed(19, 6); // ENABLED led
        ledpos[1] = new PortLed(8, 18); // BOOT led
        ledpos[2] = new PortLed(8, 41); // ERROR led




    }
    // The constant return value is only passed on to the ExecuteProc subcomponent.
    return (1);
}
}
