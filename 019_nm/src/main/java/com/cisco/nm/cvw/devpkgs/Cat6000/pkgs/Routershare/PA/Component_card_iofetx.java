package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROCS_COMMON.procs;

/**
 *
 * <code>Component_card_iofetx</code>
 * I/O controller card with one Fast Ethernet TX port, console and aux ports,
 * an enabled LED and flash slots.
 */

public class Component_card_iofetx extends Component_cardWithFlash implements GeneratedIf {

   private static final boolean isADP = false;

   public Component_EnLed $sc0;
   public Component_rport_common $sc1;
   public Component_flash $sc2;
   public Component_flash $sc3;
   public Component_flash $sc4;
   public Component_flash $sc5;
   public Component_conport $sc6;
   public Component_ttyport $sc7;

   public int $scBaseIdx;

   public Component_card_iofetx() {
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
        _image = "io-1fe-tx-isl-h.gif" ;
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
      // Unlike io1fe, the enabled LED comes first here; the positions are constants, so the order
      // only decides when each subcomponent is created.
      switch ((scIdx - $scBaseIdx)) {
         case 0: // Component_EnLed
            h$initSub($sc0,27,23);
            $sc0._$acceptCArgs(common, parentSlot, slot);
            break;
         case 1: // Component_rport_common
            h$initSub($sc1,144,15);
            // 23 is the per-card value given to this card's single port.
            $sc1._$acceptCArgs(23,cardType,"h",0,parentSlot, slot,common,"OLD");
            break;
         case 2: // Component_flash
            // Each flash pair shares a position: slot0 and disk0 at (48,18), slot1 and disk1 at
            // (48,6).
            h$initSub($sc2,48,18);
            $sc2._$acceptCArgs("slot0",name,"h",slot);
            break;
         case 3: // Component_flash
            h$initSub($sc3,48,18);
            $sc3._$acceptCArgs("disk0",name,"h",slot);
            break;
         case 4: // Component_flash
            h$initSub($sc4,48,6);
            $sc4._$acceptCArgs("slot1",name,"h",slot);
            break;
         case 5: // Component_flash
            h$initSub($sc5,48,6);
            $sc5._$acceptCArgs("disk1",name,"h",slot);
            break;
         case 6: // Component_conport
            h$initSub($sc6,431,12);
            $sc6._$acceptCArgs("h",0);
            break;
         case 7: // Component_ttyport
            h$initSub($sc7,339,12);
            $sc7._$acceptCArgs("h",1);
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
         case 0: // Component_EnLed
            $sc0._$acceptPArgs();
            break;
         case 1: // Component_rport_common
            $sc1._$acceptPArgs();
            break;
         case 2: // Component_flash
            $sc2._$acceptPArgs();
            break;
         case 3: // Component_flash
            $sc3._$acceptPArgs();
            break;
         case 4: // Component_flash
            $sc4._$acceptPArgs();
            break;
         case 5: // Component_flash
            $sc5._$acceptPArgs();
            break;
         case 6: // Component_conport
            $sc6._$acceptPArgs();
            break;
         case 7: // Component_ttyport
            $sc7._$acceptPArgs();
            break;

         // Indices outside 0 to 7 go to the parent Component_cardWithFlash.
         default:
            super.m$passPArgs(scIdx);
         break;
      }
   }

}
