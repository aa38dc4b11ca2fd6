/*
 * Sets up a carrier card that holds one daughter card slot and an LED, with children configured in
 * stages by offset from $scBaseIdx. Offset 0 runs Dypos to fill the daughter card and LED
 * positions. Offset 1 hands an executable child the procedure obtained from common for this slot.
 * Offset 2 places the daughter card child at pos[0], and offset 3 places the LED. m$passPArgs
 * mirrors these four offsets, and other indices go to Component_card.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROCS_COMMON.procs;

public class Component_card_7300_cc_pa extends Component_card implements GeneratedIf {



    private static final boolean isADP = false;

  public Component_ExecuteProc $sc0;
  public Component_ExecuteProc $sc1;
  public Component_DCardType $sc2;
  public Component_EnLed $sc3;
  public int $scBaseIdx;
  public Portpos[] pos;
  public PortLed[] ledpos;

  public Component_card_7300_cc_pa  () {
  _descriptor = Descriptor._Object;
  }

  protected void m$initConsts() {
    super.m$initConsts();
    _kind = "RModule";
  }

  public  void _$acceptCArgs (String orientation, int parentSlot, int slot, procs common , int cardType )
      throws Exception  {
    super._$acceptCArgs( orientation, parentSlot, slot, common , cardType );
  }

  protected  void m$evalCAttrs ()  throws Exception {
    super.m$evalCAttrs();
    // With orientation "h" this yields "7300-cc-pa-h.gif". pos has a single slot, used for the
    // daughter card rather than for ports.
    _image = "7300-cc-pa-" +  orientation +  ".gif";
    pos = new Portpos[ 1 ];

    ledpos = new PortLed[ 1 ];

  }

    public  void _$acceptPArgs () throws Exception {
        super._$acceptPArgs();
    }

  protected  void m$passCArgs (int childIdx )   throws Exception {
    // Offset 0 must be handled before offsets 2 and 3, since they read pos[0] and ledpos[0], which
    // Dypos creates.
    switch (childIdx -  $scBaseIdx)  {
    case 0:
      h$initSub( $sc0 );
      $sc0._$acceptCArgs( Dypos( orientation ) );
      break;

    case 1:
      h$initSub( $sc1 );
      // Unlike $sc0, this child is not positioned, and its argument depends on slot alone.
      $sc1._$acceptCArgs(  common.DaughterCardDiscoverProc( slot ) ) ;
      break;

    case 2:
      h$initSub( $sc2 , pos[0].x ,pos[0].y );
      // The daughter card child is given the card type that common reports for index 0, not this
      // card's own cardType field.
      $sc2._$acceptCArgs(  orientation, -1, slot, common.GetcardType( 0 ), common );
      break;

    case 3:
      h$initSub( $sc3, ledpos[0].x, ledpos[0].y );
      $sc3._$acceptCArgs(  common, parentSlot, slot );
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
      $sc1._$acceptPArgs ();
      break;

    case 2:
      $sc2 ._$acceptPArgs ();
      break;

    case 3:
      $sc3 ._$acceptPArgs ();
      break;

    default:
      super.m$passPArgs (childIdx );
    }
  }

 // Fills in the daughter card and LED positions; only the horizontal layout is defined.
 int Dypos ( String orientation  ) {
    if (orientation.equals("h") ) {


        // The daughter card is anchored near the top-left at (44, 7), with the LED at (36, 56).
        pos[ 0 ] = new  Portpos( 44, 7 ) ;
        ledpos[ 0 ] = new  PortLed( 36, 56 ) ;

    }


    return  1;
    }

}
