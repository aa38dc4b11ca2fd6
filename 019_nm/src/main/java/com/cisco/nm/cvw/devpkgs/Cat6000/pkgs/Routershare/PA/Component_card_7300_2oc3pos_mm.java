/*
 * Describes a card as a part with two port children, an LED child and a helper child, placed at
 * fixed points within the card image. _$acceptCArgs passes the orientation, slots, procs object
 * and card type to the superclass. m$evalCAttrs sets the image name and allocates the position
 * arrays. m$passCArgs configures each child by index, with index 0 calling Dypos to fill the
 * arrays that indices 1 to 3 then read. m$passPArgs relays the second argument stage by the same
 * indices.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROCS_COMMON.procs;

public class Component_card_7300_2oc3pos_mm extends Component_card  implements GeneratedIf
{
   private final static boolean isADP = false; 

   public Component_card_7300_2oc3pos_mm() { _descriptor = Descriptor._Object; }
   protected void m$initConsts()
   {
      super.m$initConsts();
      // Assigned after super.m$initConsts, so this value is the one that stays.
      _kind = "oc_card" ;
   }
   public Component_ExecuteProc $sc0;
   public Component_rport_common $sc1;
   public Component_rport_common $sc2;
   public Component_EnLed $sc3;
   public int $scBaseIdx;
   public Portpos[] pos;
   public PortLed[] ledpos;

   public void _$acceptCArgs(String orientation, int parentSlot, int slot,  procs common, int cardType) throws Exception
   {
      super._$acceptCArgs(orientation, parentSlot,  slot,  common,  cardType);

   }
   protected void m$evalCAttrs() throws Exception
   {
      super.m$evalCAttrs();
      // Orientation "h" yields "7300-2oc3pos-mm-h.gif".
      _image = "7300-2oc3pos-mm-"+orientation+".gif";
      pos = new Portpos[2];
      ledpos = new PortLed[1];
   }

   public void _$acceptPArgs() throws Exception
   {
      super._$acceptPArgs();
   }

   protected void m$passCArgs(int $scIdx) throws Exception
   {
      // Local index is $scIdx minus $scBaseIdx. For example, base 4 with index 4 gives case 0,
      // which sets up the helper and fills the positions.
      switch($scIdx - $scBaseIdx)
      {
      case 0:
         h$initSub($sc0); $sc0._$acceptCArgs(Dypos(orientation)); break;
      case 1:
         // The port number passed here (0) matches the pos entry used for placement.
         h$initSub($sc1, pos[0].x, pos[0].y); $sc1._$acceptCArgs(45,cardType,orientation,0,parentSlot,slot, common, "OLD"); break;
      case 2:
         h$initSub($sc2, pos[1].x, pos[1].y); $sc2._$acceptCArgs(45,cardType,orientation,1,parentSlot,slot, common, "OLD"); break;
      case 3:
         h$initSub($sc3, ledpos[0].x, ledpos[0].y); $sc3._$acceptCArgs( common, parentSlot, slot); break;
      default: super.m$passCArgs($scIdx); break;
      }
   }
   protected void m$passPArgs(int $scIdx) throws Exception
   {
      switch($scIdx - $scBaseIdx)
      {
      case 0:
         $sc0._$acceptPArgs(); break;
      case 1:
         $sc1._$acceptPArgs(); break;
      case 2:
         $sc2._$acceptPArgs(); break;
      case 3:
         $sc3._$acceptPArgs(); break;
      default: super.m$passPArgs($scIdx); break;
      }
   }

   int Dypos(String orientation)
   {

  
      // For "h" the ports sit 27 apart on row 45 (130 and 157). Other orientations leave the
      // entries null.
      if ( orientation.equals("h") ) {
         pos[0] = new Portpos(130, 45);
         pos[1] = new Portpos(157, 45);
         ledpos[0] = new PortLed(52, 55);
      }
         
            return 1;
   }
};
