/*
 * Describes an I/O card with four flash devices, two ports each paired with a speed LED, a tty
 * port, a console port and a card LED, all at fixed pixel positions. The picture is always the
 * horizontal one, but each subcomponent receives this card's orientation. m$passCArgs and
 * m$passPArgs select a subcomponent by its index minus $scBaseIdx and send indices outside 0 to 10
 * to the superclass.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROCS_COMMON.procs;

public class Component_card_7200io_2FeE extends Component_cardWithFlash implements GeneratedIf{
  
  private final static boolean isADP = false;
  /* public Component declarations */

  public Component_EnLed $sc0;
  public Component_flash $sc1;
  public Component_flash $sc2;
  public Component_flash $sc3;
  public Component_flash $sc4;
  public Component_speedEnLed $sc5;
  public Component_speedEnLed $sc6;
  public Component_rport_common $sc7;
  public Component_rport_common $sc8;
  public Component_ttyport_rj11 $sc9;
  public Component_conport_rj11 $sc10;

  /**
   * Offset that maps $scBaseIdx to $sc0 and the next ten indices to $sc1 through $sc10.
   */
  public int $scBaseIdx;

  public Component_card_7200io_2FeE() {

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
    // The image name does not use orientation, unlike the arguments passed to the subcomponents.
    _image = "c7200-io-2fe-e-h.gif";

  }
    /* P-attribute handling */

  public void _$acceptPArgs() throws Exception {
     super._$acceptPArgs();
  }

  protected void m$passCArgs(int $scIdx) throws Exception {
    switch ($scIdx-$scBaseIdx) {
      case 0: {
      h$initSub($sc0,13, 34);
      $sc0._$acceptCArgs(common,parentSlot,slot);
         break;
       }
      case 1: {
      // slot1 and disk1 share (51, 10), and slot0 and disk0 share (51, 23).
      h$initSub($sc1,51, 10);  
      $sc1._$acceptCArgs("slot1",name,orientation,slot);  
         break;
       }
       case 2: {
      h$initSub($sc2,51, 10);  
      $sc2._$acceptCArgs("disk1",name,orientation,slot);  
         break;
       }
       case 3: {
       h$initSub($sc3,51, 23); 
       $sc3._$acceptCArgs("slot0",name,orientation,slot);  
         break;
       }
       case 4: {
      h$initSub($sc4,51, 23);   
      $sc4._$acceptCArgs("disk0",name,orientation,slot);  
         break;
       }
       case 5: {
       // Each speed LED sits 14 pixels left of its port: 295 against 309 for port 0, and 390
       // against 404 for port 1; the last argument, 0 or 1, matches that port number.
       h$initSub($sc5,295, 28);
       $sc5._$acceptCArgs(common ,100000000,parentSlot,slot,0);
         break;
       }
       case 6: {
       h$initSub($sc6,390, 28);
       $sc6._$acceptCArgs(common ,100000000,parentSlot,slot,1);
         break;
       }
       case 7: {
       // The two ports are 95 pixels apart (309 and 404) and take port numbers 0 and 1.
       h$initSub($sc7,309, 15);
       $sc7._$acceptCArgs(42,cardType,orientation,0,parentSlot,slot,common,"OLD");
         break;
       }
       case 8: {
       h$initSub($sc8,404, 15);
       $sc8._$acceptCArgs(42,cardType,orientation,1,parentSlot,slot,common,"OLD");
         break;
       }
       case 9: {
       // The tty port takes number 1 and the console port in case 10 takes number 0.
       h$initSub($sc9,474, 16);
       $sc9._$acceptCArgs(orientation,1);
         break;
       }
       case 10: {
       h$initSub($sc10,496, 16);
       $sc10._$acceptCArgs(orientation,0);
         break;
       }
    default :
      super.m$passCArgs($scIdx);
      break;
    }
  }


  /**
   * Uses the same offset and numbering as m$passCArgs, so a renumbered subcomponent must change in
   * both switches.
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
       case 7: {
      $sc7._$acceptPArgs();
         break;
       }
       case 8: {
      $sc8._$acceptPArgs();
         break;
       }
       case 9: {
      $sc9._$acceptPArgs();
         break;
       }
       case 10: {
      $sc10._$acceptPArgs();
         break;
       }
    default :
      super.m$passPArgs($scIdx);
      break;
    }
  }

}
