/*
 * Models a card as a part with four port children, one LED child and a helper child, placed at
 * fixed points inside the card image. _$acceptCArgs gives the orientation, slots, shared procs
 * object and card type to the superclass. m$evalCAttrs then picks the image and allocates four
 * port positions and one LED position. m$passCArgs sets up children by index, and index 0 calls
 * Dypos, which fills the positions, so it has to run before indices 1 to 5 read them. m$passPArgs
 * relays the second argument stage to the same six children.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROCS_COMMON.procs;

public class Component_card_7300_4oc3_pos_mm extends Component_card  implements GeneratedIf
{
   private final static boolean isADP = false; 

   public Component_card_7300_4oc3_pos_mm() { _descriptor = Descriptor._Object; }
   protected void m$initConsts()
   {
      super.m$initConsts();
      // Set after the superclass call, so this kind replaces any kind assigned there.
      _kind = "oc_card" ;
   }
   public Component_ExecuteProc $sc0;
   public Component_rport_common $sc1;
   public Component_rport_common $sc2;
   public Component_rport_common $sc3;
   public Component_rport_common $sc4;
   public Component_EnLed $sc5;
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
      // Unlike the image names of the two-port cards, this one holds no card-specific part beyond
      // the prefix. For "h" it is "OC-3-front-h.gif".
      _image = "OC-3-front-"+orientation+".gif";
      // The array length of 4 matches the four port children $sc1 to $sc4.
      pos = new Portpos[4];
      ledpos = new PortLed[1];
   }

   public void _$acceptPArgs() throws Exception
   {
      super._$acceptPArgs();
   }

   protected void m$passCArgs(int $scIdx) throws Exception
   {
      // Local cases 0 to 5 belong to this card. For example, base 2 with index 6 gives case 4,
      // which places $sc4 at pos[3], which is (211, 45) for "h".
      switch($scIdx - $scBaseIdx)
      {
      case 0:
         h$initSub($sc0); $sc0._$acceptCArgs(Dypos(orientation)); break;
      case 1:
         h$initSub($sc1, pos[0].x, pos[0].y); $sc1._$acceptCArgs(45,cardType,orientation,0,parentSlot,slot, common, "OLD"); break;
      case 2:
         h$initSub($sc2, pos[1].x, pos[1].y); $sc2._$acceptCArgs(45,cardType,orientation,1,parentSlot,slot, common, "OLD"); break;
      case 3:
         // Each port case pairs port number n with pos[n]; here n is 2.
         h$initSub($sc3, pos[2].x, pos[2].y); $sc3._$acceptCArgs(45,cardType,orientation,2,parentSlot,slot, common, "OLD"); break;
             
      case 4:
         h$initSub($sc4, pos[3].x, pos[3].y); $sc4._$acceptCArgs(45,cardType,orientation,3,parentSlot,slot, common, "OLD"); break;
             
      case 5:
         h$initSub($sc5, ledpos[0].x, ledpos[0].y); $sc5._$acceptCArgs( common, parentSlot, slot); break;

      default: super.m$passCArgs($scIdx); break;
      }
   }
   protected void m$passPArgs(int $scIdx) throws Exception
   {
      // Uses the same offset mapping as m$passCArgs, so each index reaches the same child in both
      // stages.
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
      case 4:
         $sc4._$acceptPArgs(); break;
      case 5:
         $sc5._$acceptPArgs(); break;
      default: super.m$passPArgs($scIdx); break;
      }
   }

   int Dypos(String orientation)
   {

  
      // For "h" the four ports step 27 along row 45: 130, 157, 184 and 211. Any other orientation
      // leaves the entries null.
      if ( orientation.equals("h") ) {
         pos[0] = new Portpos(130, 45);
         pos[1] = new Portpos(157, 45);
         pos[2] = new Portpos(184, 45);
         pos[3] = new Portpos(211, 45);

         ledpos[0] = new PortLed(52, 55);
      }
         
            return 1;
   }
};
