/*
 * Describes an I/O card with one console port, one tty port, four flash devices and one LED, all
 * at fixed pixel positions. Each subcomponent is always told orientation "h", whatever this card
 * receives. m$passCArgs and m$passPArgs select a subcomponent by its index minus $scBaseIdx and
 * pass any other index to the superclass.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROCS_COMMON.procs;

public class Component_card_7200io extends Component_cardWithFlash implements GeneratedIf{
  
  private final static boolean isADP = false;
  /* public Component declarations */

  public Component_conport $sc0;
  public Component_ttyport $sc1;
  public Component_flash $sc2;
  public Component_flash $sc3;
  public Component_flash $sc4;
  public Component_flash $sc5;
  public Component_EnLed $sc6;

  /**
   * Offset that maps $scBaseIdx to $sc0 and the next six indices to $sc1 through $sc6.
   */
  public int $scBaseIdx;

  public Component_card_7200io() {

    _descriptor=Descriptor._Object;
  }

  protected void m$initConsts() {
    super.m$initConsts();
  }


  /* C-attribute handling */

  public void _$acceptCArgs(String p$orientation,int p$parentSlot,int p$slot,procs p$common,int p$cardType)throws Exception {
     super._$acceptCArgs(p$orientation,p$parentSlot,p$slot,p$common,p$cardType);
  }

  protected void m$evalCAttrs() throws Exception {

    super.m$evalCAttrs();
    // The image name is fixed and does not use orientation.
    _image = "c7200-io-h.gif";

  }
    /* P-attribute handling */

  public void _$acceptPArgs() throws Exception {
     super._$acceptPArgs();
  }

  protected void m$passCArgs(int $scIdx) throws Exception {
    switch ($scIdx-$scBaseIdx) {
      case 0: {
       // The console port takes number 0 and the tty port in case 1 takes number 1.
       h$initSub($sc0,427, 12);
       $sc0._$acceptCArgs("h",0);
         break;
       }
       case 1: {
       h$initSub($sc1,335, 12);
       $sc1._$acceptCArgs("h",1);
         break;
       }
       case 2: {
       // slot0 and disk0 share (58, 17), and slot1 and disk1 share (58, 4), so each pair draws at
       // the same spot.
       h$initSub($sc2, 58, 17);  
       $sc2._$acceptCArgs("slot0",name,"h",slot);  
         break;
       }
       case 3: {
       h$initSub($sc3, 58, 17);  
       $sc3._$acceptCArgs( "disk0",name,"h",slot);  
         break;
       }
       case 4: {
       h$initSub($sc4, 58, 4 );
       $sc4._$acceptCArgs( "slot1",name,"h",slot);
         break;
       }
       case 5: {
       h$initSub($sc5, 58, 4);   
       $sc5._$acceptCArgs( "disk1",name,"h",slot);  
         break;
       }
        case 6: {
        // The LED gets the shared common object and the card's slot numbers rather than
        // coordinates derived from other subcomponents.
        h$initSub($sc6, 27,23);
        $sc6._$acceptCArgs(common,parentSlot,slot);
         break;
       }
    default :
      super.m$passCArgs($scIdx);
      break;
    }
  }


  /**
   * Uses the same offset and numbering as m$passCArgs; both switches must change together.
   */
  protected void m$passPArgs(int $scIdx) throws Exception {
    switch ($scIdx-$scBaseIdx) {
      case 0: {
      $sc0._$acceptPArgs();
         break;
       }
       case 1: {
      $sc1._$acceptPArgs();
         break;
       }
       case 2: {
      $sc2._$acceptPArgs();
         break;
       }
       case 3: {
      $sc3._$acceptPArgs();
         break;
       }
       case 4: {
      $sc4._$acceptPArgs();
         break;
       }
       case 5: {
      $sc5._$acceptPArgs();
         break;
       }
       case 6: {
      $sc6._$acceptPArgs();
         break;
       }
    default :
      super.m$passPArgs($scIdx);
      break;
    }
  }

}
