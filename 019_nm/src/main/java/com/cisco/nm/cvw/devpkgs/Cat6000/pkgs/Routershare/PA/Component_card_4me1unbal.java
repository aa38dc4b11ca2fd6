/*
 * Describes a four-port card whose picture and subcomponent placement depend on orientation.
 * m$evalCAttrs picks the image and allocates the shared pos and ledpos arrays. m$passCArgs then
 * configures each subcomponent by its index relative to $scBaseIdx: index 0 runs Dypos to fill the
 * arrays, and indices 1 to 5 read coordinates from them. m$passPArgs forwards the second argument
 * pass using the same index mapping.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROCS_COMMON.procs;

public class Component_card_4me1unbal extends Component_card implements GeneratedIf{
  
  private final static boolean isADP = false;
  /* public Component declarations */

  public Component_ExecuteProc $sc0;
  public Component_rport_common $sc1;
  public Component_rport_common $sc2;
  public Component_rport_common $sc3;
  public Component_rport_common $sc4;
  public Component_EnLed $sc5;

  /**
   * Offset subtracted from each incoming subcomponent index, so $scBaseIdx maps to $sc0 and the
   * next five indices map to $sc1 through $sc5.
   */
  public int $scBaseIdx;

  public Component_card_4me1unbal() {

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
    // The image depends on orientation; for example "v" gives "pa-me1-75ohm-v.gif".
    _image = "pa-me1-75ohm-" +orientation + ".gif";
    // Four port slots and one LED slot, left empty here and filled by Dypos when subcomponent 0 is
    // configured.
    pos = new Portpos[4];
    ledpos = new PortLed[1];
  }
    /* P-attribute handling */

  public void _$acceptPArgs() throws Exception {
     super._$acceptPArgs();
  }

  protected void m$passCArgs(int $scIdx) throws Exception {
    // For example, with $scBaseIdx 10, an index of 12 selects case 2, which places $sc2 at pos[1]
    // and gives it port number 1.
    switch ($scIdx-$scBaseIdx) {
      case 0: {
        h$initSub($sc0);
        // Dypos runs while this argument list is built, so positions exist only after case 0 has
        // run; cases 1 to 5 read them.
        $sc0._$acceptCArgs(Dypos(orientation));
        break;
      }
      case 1: {
        h$initSub($sc1, pos[0].x,pos[0].y);
        $sc1._$acceptCArgs(3,cardType,orientation,0,parentSlot,slot,common,"OLD");
        break;
      }
      case 2: {
        h$initSub($sc2, pos[1].x,pos[1].y);
        $sc2._$acceptCArgs(3,cardType,orientation,1,parentSlot,slot,common,"OLD");
        break;
      }
      case 3: {
        h$initSub($sc3, pos[2].x,pos[2].y);
        $sc3._$acceptCArgs(3,cardType,orientation,2,parentSlot,slot,common,"OLD");
        break;
      }
      case 4: {
        h$initSub($sc4, pos[3].x,pos[3].y);
        $sc4._$acceptCArgs(3,cardType,orientation,3,parentSlot,slot,common,"OLD");
        break;
      }
      case 5: {
        h$initSub($sc5, ledpos[0].x,ledpos[0].y);
        $sc5._$acceptCArgs(common,parentSlot,slot);
        break;
      }
      default :
        super.m$passCArgs($scIdx);
        break;
    }
  }


  protected void m$passPArgs(int $scIdx) throws Exception {
    // Same offset and numbering as m$passCArgs, so any subcomponent added or renumbered there must
    // change here too.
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
    default :
      super.m$passPArgs($scIdx);
      break;
    }
  }
    /* shared subcomponent state variables */

public Portpos[] pos;
public PortLed[] ledpos;
 // fills the port and LED positions for the given orientation
 int Dypos(String orientation) {
                  // Ports are 65 pixels apart starting at 6 (6, 71, 136, 201), along x here and
                  // along y in the "v" branch; any other orientation leaves every entry null.
                  if(orientation.equals("h")){
                           pos[0] = new Portpos(6,15);
                           pos[1] = new Portpos(71,15);
                           pos[2] = new Portpos(136,15);
                           pos[3] = new Portpos(201,15);
                           ledpos[0] = new PortLed(1,1);
                         }
                  if(orientation.equals("v")){
                           pos[0] = new Portpos(2,6);
                           pos[1] = new Portpos(2,71);
                           pos[2] = new Portpos(2,136);
                           pos[3] = new Portpos(2,201);
                           ledpos[0] = new PortLed(29,1);
                         }
    // Always 1; the value is only handed to $sc0.
    return 1;                    
  }
  
}
