/*
 * Sets up a six-port card with one LED, following the same staged child setup as the other card
 * classes here. m$evalCAttrs picks the image from the orientation and allocates six port positions
 * and one LED position. m$passCArgs works on offsets from $scBaseIdx: offset 0 calls Dypos to fill
 * the positions, offsets 1 to 6 place one port child each, and offset 7 places the LED.
 * m$passPArgs sends the second pass to those eight children, and other offsets fall through to
 * Component_card.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROCS_COMMON.procs;

public class Component_card_7300_6t3 extends Component_card implements GeneratedIf {



    private static final boolean isADP = false;

  public Component_ExecuteProc $sc0;
  public Component_rport_common $sc1;
  public Component_rport_common $sc2;
  public Component_rport_common $sc3;
  public Component_rport_common $sc4;
  public Component_rport_common $sc5;
  public Component_rport_common $sc6;
  public Component_EnLed $sc7;
  public int $scBaseIdx;
  public Portpos[] pos;
  public PortLed[] ledpos;

  public Component_card_7300_6t3  () {
  _descriptor = Descriptor._Object;
  }

  protected void m$initConsts() {
    super.m$initConsts();
    _kind = "oc_card";
  }

  public  void _$acceptCArgs (String orientation, int parentSlot, int slot, procs common , int cardType )
      throws Exception  {
    super._$acceptCArgs( orientation, parentSlot, slot, common , cardType );
  }

  protected  void m$evalCAttrs ()  throws Exception {
    super.m$evalCAttrs();
    // With orientation "h" this yields "7300-6t3-h.gif". pos has six slots, one per port child
    // $sc1 to $sc6.
    _image = "7300-6t3-" +  orientation +  ".gif";
    pos = new Portpos[ 6 ];

    ledpos = new PortLed[ 1 ];

  }

    public  void _$acceptPArgs () throws Exception {
        super._$acceptPArgs();
    }

  protected  void m$passCArgs (int childIdx )   throws Exception {
    // Offset 0 must come first because it runs Dypos, and offsets 1 to 7 read pos and ledpos
    // entries that stay null until then. For example, with $scBaseIdx 2, childIdx 8 is offset 6
    // and places $sc6 at pos[5], which is (267, 43).
    switch (childIdx -  $scBaseIdx)  {
    case 0:
      h$initSub( $sc0 );
      $sc0._$acceptCArgs( Dypos( orientation ) );
      break;

    case 1:
      h$initSub( $sc1 , pos[0].x ,pos[0].y );
      // Each port child is given 51 as its first argument and a zero-based port number that equals
      // the pos index used for its placement.
      $sc1._$acceptCArgs(  51,cardType, orientation, 0, parentSlot, slot, common, "OLD" );
      break;


    case 2:
      h$initSub( $sc2 , pos[1].x , pos[1].y );
      $sc2._$acceptCArgs(51,cardType ,orientation, 1, parentSlot, slot, common, "OLD" );
      break;

    case 3:
      h$initSub( $sc3 , pos[2].x ,pos[2].y );
      $sc3._$acceptCArgs( 51 ,cardType,  orientation, 2, parentSlot, slot, common, "OLD" );
      break;

    case 4:
      h$initSub( $sc4 , pos[3].x ,pos[3].y );
      $sc4._$acceptCArgs( 51, cardType, orientation, 3, parentSlot, slot, common, "OLD" );
      break;

    case 5:
      h$initSub( $sc5 , pos[4].x ,pos[4].y );
      $sc5._$acceptCArgs( 51, cardType, orientation, 4, parentSlot, slot, common, "OLD" );
      break;

    case 6:
      h$initSub( $sc6 , pos[5].x ,pos[5].y );
      $sc6._$acceptCArgs( 51, cardType, orientation, 5, parentSlot, slot, common, "OLD" );
      break;

    case 7:
      // The LED child takes the shared procs and slot numbers rather than a port number.
      h$initSub( $sc7, ledpos[0].x, ledpos[0].y );
      $sc7._$acceptCArgs(  common, parentSlot, slot );
      break;


    default:
        super.m$passCArgs(childIdx );
    }
  }

  protected  void m$passPArgs (int childIdx )   throws Exception {
    switch (childIdx -  $scBaseIdx)  {
    case 0:
      $sc0._$acceptPArgs ();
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
      $sc6 ._$acceptPArgs ();
      break;

    case 7:
      $sc7 ._$acceptPArgs ();
      break;

    default:
      super.m$passPArgs (childIdx );
    }
  }

 // Fills in port and LED positions; only the horizontal layout is defined.
 int Dypos ( String orientation  ) {
    // Ports step by 44 pixels from 47, following x = 47 + 44*i, so the sixth port (i = 5) sits at
    // 267, all on y = 43.
    if (orientation.equals("h") ) {


        pos[ 0 ] = new  Portpos( 47, 43 ) ;
        pos[ 1 ] = new  Portpos( 91, 43 ) ;
        pos[ 2 ] = new  Portpos( 135, 43 ) ;
        pos[ 3 ] = new  Portpos( 179, 43 ) ;
        pos[ 4 ] = new  Portpos( 223, 43 ) ;
        pos[ 5 ] = new  Portpos( 267, 43 ) ;
        ledpos[ 0 ] = new  PortLed( 40, 55 ) ;

    }


    // Constant 1 passed on to $sc0; the side effect on pos and ledpos is what the later cases
    // need.
    return  1;
    }

}
