package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROCS_COMMON.procs;

/**
 *
 * <code>Component_card_ism</code>
 * ISM card with enabled, boot and error LEDs.
 */

public class Component_card_ism extends Component_card implements GeneratedIf {

   private static final boolean isADP = false;

   public Component_ExecuteProc $sc0;
   public Component_EnLed $sc1;
   public Component_BootLed $sc2;
   public Component_ErrorLed $sc3;

   public int $scBaseIdx;

   public PortLed[] ledpos;


   public Component_card_ism() {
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
        _image = new StringBuffer().append("ism-ipsec-mppe-").append(orientation).append(".gif").toString() ;

        // One slot for each LED: 0 enabled, 1 boot, 2 error.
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
      // Case 0 fills ledpos through Dypos; the LED cases that follow depend on it having run
      // first.
      switch ((scIdx - $scBaseIdx)) {
         case 0: // Component_ExecuteProc
            h$initSub($sc0);
            $sc0._$acceptCArgs(Dypos(orientation));
            break;
         case 1: // Component_EnLed
            // Throws a NullPointerException if the orientation was not "h" or "v", because the
            // slot was never filled.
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

    // The vertical coordinates swap x and y relative to this layout, with the LEDs near the far
    // end of the image (around 233 to 252).
    if ( orientation.equals("h")) { // horizontal
        ledpos[0] = new PortLed(252, 34); // ENABLED led
        ledpos[1] = new PortLed(243, 26); // BOOT led
        ledpos[2] = new PortLed(233, 26); // ERROR led

    }

    if ( orientation.equals("v")) { // vertical

        ledpos[0] = new PortLed(10, 252); // ENABLED led
        ledpos[1] = new PortLed(18, 243); // BOOT led
        ledpos[2] = new PortLed(18, 233); // ERROR led

    }
    // Always returns 1.
    return (1);
}
}
