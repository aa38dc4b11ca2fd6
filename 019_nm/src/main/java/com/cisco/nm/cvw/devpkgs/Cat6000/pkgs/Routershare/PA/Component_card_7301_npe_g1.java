/*
 * Sets up a processor card that stores its own construction arguments instead of relying on
 * Component_card. _$acceptCArgs saves those arguments, creates a shadow object for a fixed SNMP
 * table walk, and records the CPU index from common. m$evalCAttrs reads that table into name,
 * which the flash child later receives. m$passCArgs places three port children, two console
 * connectors, the flash child and a CPU LED at fixed coordinates. The card cannot be selected, and
 * it opens Dialog_CPUCfg as its dialog.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.ComponentDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG.Dialog_CPUCfg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PORTS.Component_con_porth_rj45;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROCS_COMMON.procs;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Component_card_7301_npe_g1 extends ComponentDD implements GeneratedIf {



   
    public Component_rport_common $sc0;
  public Component_rport_common $sc1;
  public Component_rport_common $sc2;
  public Component_con_porth_rj45 $sc3;
  public Component_con_porth_rj45 $sc4;
  public Component_flash $sc5;
  public Component_CPUEnLed $sc6;
  public int $scBaseIdx;
  
  public String orientation;
  public int parentSlot;
  public int slot;
  public int cardType;
  public int index;
  public procs common;

  public Component_card_7301_npe_g1  () {
  _descriptor = Descriptor._Object;
  }

    protected  void m$initConsts() {
        // No super call is made here, so only these two flags are set by this class.
        _isSelectable = false;
        _hasDialog = true;

    }

  public  void _$acceptCArgs (String orientation, int parentSlot, int slot, procs common , int cardType )
      throws Exception  {
  this.orientation= orientation;
  this.parentSlot=parentSlot;
  this.slot = slot;
  this.common = common ;
    this.cardType = cardType;
    // $so0 has to exist before m$evalCAttrs runs, because that method reads its rows through
    // rowsOrDefault.
    $so0 = _dc.createImmediateSO( Dsg.walk(".1.3.6.1.4.1.9.9.10.1.1.2.1.7"));
    index = common.cpuindex();

  }

    transient public ShadowObject $so0;

    public String[] name;

  protected  void m$evalCAttrs ()  throws Exception {

    _image = "cpu-7301-npeg1-h.gif";
     // name ends up holding either the walked row values or the one-element fallback, and it must
     // be set before child offset 5 is configured.
     name =  rowsOrDefault() ;



  }

    // Falls back to a single "none" entry when the table cannot be read.
    private String[] rowsOrDefault() { try {
        // Any exception from reading or converting the rows is caught, so m$evalCAttrs never fails
        // because of the walk.
        return $so0.rows().stringVal();
    } catch( Exception t ) { return new String[] { "none" }; }
    }


    protected DialogDD m$getDialog() throws Exception {
        // The dialog is built with the same _dc and common this card uses, and i$construct
        // finishes it before it is returned.
        return new Dialog_CPUCfg(_dc,common).i$construct();
    }

    public  void _$acceptPArgs () throws Exception {
  }

  protected  void m$passCArgs (int childIdx )   throws Exception {
    // Positions are fixed here rather than computed by a Dypos helper. The three port children sit
    // 97 pixels apart (5, 102, 199) on y = 19. Any offset outside 0 to 6 is ignored, with no super
    // call.
    switch (childIdx -  $scBaseIdx)  {
    case 0:
      h$initSub( $sc0 , 5 ,19 );
      $sc0._$acceptCArgs(  52,cardType, orientation, 0, parentSlot, slot, common, "OLD" );
      break;


    case 1:
      h$initSub( $sc1 , 102 , 19 );
      $sc1._$acceptCArgs(52,cardType ,orientation, 1, parentSlot, slot, common, "OLD" );
      break;

    case 2:
      h$initSub( $sc2 , 199 ,19 );
      $sc2._$acceptCArgs( 52 ,cardType,  orientation, 2, parentSlot, slot, common, "OLD" );
      break;

    case 3:
      h$initSub( $sc3 ,298,11 );
       // The two connector children are told apart only by the argument they receive: 1 for the
       // one at x = 298 and 0 for the one at x = 324.
       $sc3._$acceptCArgs( 1 );
      break;

    case 4:
      h$initSub( $sc4 ,324,11 );
       $sc4._$acceptCArgs( 0 );
      break;

    case 5:
      h$initSub( $sc5 ,332,62 );
       // The flash child gets the label "disk0", the row values read from $so0 and a fixed "h"
       // orientation, whatever this card's own orientation is.
       $sc5._$acceptCArgs(  "disk0", name, "h", slot );
      break;

    case 6:
      h$initSub( $sc6 ,390,45 );
        $sc6._$acceptCArgs(  common, parentSlot, slot );
      break;



    default:
       }
  }

  protected  void m$passPArgs (int childIdx )   throws Exception {
    // Offsets outside 0 to 6 do nothing here either, so this card never forwards the second pass
    // to a superclass.
    switch (childIdx -  $scBaseIdx)  {
    case 0:
      $sc0 ._$acceptPArgs ();
      break;

    case 1:
      $sc1 ._$acceptPArgs ();
      break;

    case 2:
      $sc2 ._$acceptPArgs ();
      break;

    case 3:
       $sc3 ._$acceptPArgs ();
      break;

    case 4:
        $sc4 ._$acceptPArgs ();
      break;

    case 5:
        $sc5 ._$acceptPArgs ();
      break;

    case 6:
         $sc6  ._$acceptPArgs ();
      break;

    default:
     }
  }


    private static final boolean isADP = false;

}
