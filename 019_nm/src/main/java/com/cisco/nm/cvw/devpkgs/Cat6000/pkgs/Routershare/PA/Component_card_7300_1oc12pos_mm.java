/*
 * Describes a single-port card with one LED. Its _kind is set to "oc_card", and its image is
 * chosen by orientation. m$evalCAttrs allocates one-element pos and ledpos arrays. Subcomponent 0
 * then runs Dypos to fill them, and subcomponents 1 and 2 are placed from them. Both argument
 * passes select a subcomponent by its index minus $scBaseIdx.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROCS_COMMON.procs;

public class Component_card_7300_1oc12pos_mm extends Component_card implements GeneratedIf{
  
  private final static boolean isADP = false;
  /* public Component declarations */

  public Component_ExecuteProc $sc0;
  public Component_rport_common $sc1;
  public Component_EnLed $sc2;

  public int $scBaseIdx;

  public Component_card_7300_1oc12pos_mm() {

    _descriptor=Descriptor._Object;
  }

  protected void m$initConsts() {
    super.m$initConsts();
    // Set after super.m$initConsts(), so this value replaces any assignment made there.
    _kind = "oc_card";
  }


  /* C-attribute handling */

  public void _$acceptCArgs(String p$orientation,int p$parentSlot,int p$slot,procs p$common,int p$cardType)throws Exception {
     super._$acceptCArgs(p$orientation,p$parentSlot,p$slot,p$common,p$cardType);
  }

  protected void m$evalCAttrs() throws Exception {

    super.m$evalCAttrs();
    // For example orientation "h" gives "7300-1oc12pos-mm-h.gif".
    _image = "7300-1oc12pos-mm-"+orientation +".gif";
    pos = new Portpos[1];
    ledpos = new PortLed[1];

  }
    /* P-attribute handling */

  public void _$acceptPArgs() throws Exception {
     super._$acceptPArgs();
  }

  protected void m$passCArgs(int $scIdx) throws Exception {
    switch ($scIdx-$scBaseIdx) {
      case 0: {
        h$initSub($sc0);
        // Dypos fills pos and ledpos here, so case 0 must run before cases 1 and 2 read them, and
        // after m$evalCAttrs has allocated them.
        $sc0._$acceptCArgs(Dypos(orientation));
         break;
       }
       case 1: {
        // The single port takes number 0 at pos[0], which is (95, 38) for "h".
        h$initSub($sc1, pos[0].x,pos[0].y);
        $sc1._$acceptCArgs(6,cardType,orientation,0,parentSlot,slot,common,"OLD");
         break;
       }
       case 2: {
       h$initSub($sc2,ledpos[0].x,ledpos[0].y);
       $sc2._$acceptCArgs(common,parentSlot,slot);
         break;
       }
    default :
      super.m$passCArgs($scIdx);
      break;
    }
  }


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
    default :
      super.m$passPArgs($scIdx);
      break;
    }
  }
    /* shared subcomponent state variables */

  public Portpos[] pos;
  public PortLed[] ledpos;
  // fills the port and LED positions for the given orientation
  int Dypos(String orientation){    
    // Only "h" fills the entries; for any other orientation pos[0] and ledpos[0] stay null.
    if(orientation.equals("h")){
      pos[0] = new Portpos(95,38);
      ledpos[0] = new PortLed(52,55);
    }
    return 1;
  }

}
