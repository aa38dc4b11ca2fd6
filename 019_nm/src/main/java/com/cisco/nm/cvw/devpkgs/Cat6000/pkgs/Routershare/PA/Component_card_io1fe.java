package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROCS_COMMON.procs;

/**
 *
 * <code>Component_card_io1fe</code>
 * I/O controller card with one Fast Ethernet port, console and aux ports,
 * an enabled LED and flash slots.
 */

public class Component_card_io1fe extends Component_cardWithFlash implements GeneratedIf {

   private static final boolean isADP = false;

   public Component_rport_common $sc0;
   public Component_conport $sc1;
   public Component_ttyport $sc2;
   public Component_EnLed $sc3;
   public Component_flash $sc4;
   public Component_flash $sc5;
   public Component_flash $sc6;
   public Component_flash $sc7;

   public int $scBaseIdx;

   public Component_card_io1fe() {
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
        _image = "io-fe-h.gif" ;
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
      // Offsets are fixed pixel positions on the horizontal image, so there is no Dypos step and
      // no ordering rule between the cases.
      switch ((scIdx - $scBaseIdx)) {
         case 0: // Component_rport_common
            h$initSub($sc0,178,15);
            // Only port 0 exists; 16 is the per-card value given to the port, matching the first
            // argument used by the other cards.
            $sc0._$acceptCArgs(16,cardType,"h",0,parentSlot, slot,common,"OLD");
            break;
         case 1: // Component_conport
            h$initSub($sc1,427,12);
            // The console and aux ports are numbered 0 and 1 in the second argument.
            $sc1._$acceptCArgs("h",0);
            break;
         case 2: // Component_ttyport
            h$initSub($sc2,335,12);
            $sc2._$acceptCArgs("h",1);
            break;
         case 3: // Component_EnLed
            h$initSub($sc3,27,23);
            $sc3._$acceptCArgs(common, parentSlot, slot);
            break;
         case 4: // Component_flash
            // slot0 and disk0 share position (58,17), and slot1 and disk1 share (58,4), so each
            // pair is drawn at the same spot.
            h$initSub($sc4,58,17);
            $sc4._$acceptCArgs("slot0",name,"h",slot);
            break;
         case 5: // Component_flash
            h$initSub($sc5,58,17);
            $sc5._$acceptCArgs("disk0",name,"h",slot);
            break;
         case 6: // Component_flash
            h$initSub($sc6,58,4);
            $sc6._$acceptCArgs("slot1",name,"h",slot);
            break;
         case 7: // Component_flash
            h$initSub($sc7,58,4);
            $sc7._$acceptCArgs("disk1",name,"h",slot);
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
         case 0: // Component_rport_common
            $sc0._$acceptPArgs();
            break;
         case 1: // Component_conport
            $sc1._$acceptPArgs();
            break;
         case 2: // Component_ttyport
            $sc2._$acceptPArgs();
            break;
         case 3: // Component_EnLed
            $sc3._$acceptPArgs();
            break;
         case 4: // Component_flash
            $sc4._$acceptPArgs();
            break;
         case 5: // Component_flash
            $sc5._$acceptPArgs();
            break;
         case 6: // Component_flash
            $sc6._$acceptPArgs();
            break;
         case 7: // Component_flash
            $sc7._$acceptPArgs();
            break;

         // Any index this card does not own goes to the parent, which includes the flash handling
         // of Component_cardWithFlash.
         default:
            super.m$passPArgs(scIdx);
         break;
      }
   }

}
