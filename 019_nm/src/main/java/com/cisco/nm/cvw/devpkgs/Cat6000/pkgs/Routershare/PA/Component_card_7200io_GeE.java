/*
 * Describes an I/O card with four flash devices, two ports with interface names, a tty port, a
 * console port and a card LED, all at fixed pixel positions. The picture is always the horizontal
 * one, while subcomponents receive this card's orientation. m$passCArgs and m$passPArgs use the
 * same index mapping, relative to $scBaseIdx, and pass unknown indices to the superclass.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROCS_COMMON.procs;

public class Component_card_7200io_GeE extends Component_cardWithFlash implements GeneratedIf{
  
  private final static boolean isADP = false;
  /* public Component declarations */

  public Component_EnLed $sc0;
  public Component_flash $sc1;
  public Component_flash $sc2;
  public Component_flash $sc3;
  public Component_flash $sc4;
  public Component_rport_commonportno $sc5;
  public Component_rport_commonportno $sc6;
  public Component_ttyport_rj11 $sc7;
  public Component_conport_rj11 $sc8;

  /**
   * Offset that maps $scBaseIdx to $sc0 and the next eight indices to $sc1 through $sc8.
   */
  public int $scBaseIdx;

  public Component_card_7200io_GeE() {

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
    // Fixed horizontal image; orientation does not change it.
    _image = "c7200-io-ge-e-h.gif";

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
       // The first port gets "GigabitEthernet" as its interface name, with 33 as its first
       // argument.
       h$initSub($sc5,210, 9);
       $sc5._$acceptCArgs(33,cardType,orientation,0,parentSlot,slot,"GigabitEthernet",common,"OLD");
         break;
       }
       case 6: {
       h$initSub($sc6,404, 15);
       // Both ports use port number 0 and are told apart by interface name ("GigabitEthernet"
       // against "Ethernet") and by first argument (33 against 42).
       $sc6._$acceptCArgs(42,cardType,orientation,0,parentSlot,slot,"Ethernet",common,"OLD");
         break;
       }
       case 7: {
       // The tty port takes number 1 and the console port in case 8 takes number 0.
       h$initSub($sc7,474, 16);
       $sc7._$acceptCArgs(orientation,1);
         break;
       }
       case 8: {
       h$initSub($sc8,496, 16);
       $sc8._$acceptCArgs(orientation,0);
         break;
       }
    default :
      super.m$passCArgs($scIdx);
      break;
    }
  }


  /**
   * Must mirror m$passCArgs case by case, since both switches share the same offset.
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
    default :
      super.m$passPArgs($scIdx);
      break;
    }
  }

}
