/*
 * Describes an adapter card with one port, an LED and six line-status LEDs, whose image name is
 * built from orientation. m$evalCAttrs allocates one port position and seven LED positions. Case 0
 * of m$passCArgs fills them through Dypos, and cases 1 to 8 read them, so child 0 must receive its
 * arguments before any other. m$passPArgs forwards each child's second pass by the same offsets
 * from $scBaseIdx, and any offset outside 0 to 8 is handed to the superclass.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROCS_COMMON.procs;

public class Component_card_mct3 extends Component_card implements GeneratedIf
{
	private static final boolean isADP = false;

	public Component_ExecuteProc $sc0;
	public Component_rport_common $sc1;
	public Component_EnLed $sc2;
	public Component_dsx3LineStatLed $sc3;
	public Component_dsx3LineStatLed $sc4;
	public Component_dsx3LineStatLed $sc5;
	public Component_dsx3LineStatLed $sc6;
	public Component_dsx3LineStatLed $sc7;
	public Component_dsx3LineStatLed $sc8;
	
	public int $scBaseIdx;
	
	public Portpos pos [];		
	public PortLed ledpos []; 
  
  public  Component_card_mct3 ()
  {
    _descriptor = Descriptor._Object;
  }

  protected void m$initConsts ()
  {
    super.m$initConsts ();
  }

  public void _$acceptCArgs (String orientation, int parentSlot, int slot, procs common,int cardType)
      throws Exception
  {
    super._$acceptCArgs (orientation, parentSlot, slot, common,cardType);
  }

  protected void m$evalCAttrs ()
      throws Exception
  {
    super.m$evalCAttrs ();
  	_image = "pa-mct3-" + orientation +".gif";
   	pos = new Portpos[1]; 
    // Slot 0 is for the $sc2 LED, and slots 1 to 6 hold the six line-status LEDs in child order.
    ledpos = new PortLed[7]; 
  }

  public void _$acceptPArgs ()
      throws Exception
  {
    super._$acceptPArgs ();
  }

  protected void m$passCArgs (int scIdx)
      throws Exception
  {
    // The offset from $scBaseIdx picks the child; for example, base 10 and scIdx 13 select case 3,
    // which is placed at ledpos[1].
    switch (scIdx - $scBaseIdx) {
    case 0:
      h$initSub ($sc0);
		  $sc0._$acceptCArgs(Dypos(orientation));
      break;

    case 1:
      h$initSub ($sc1, pos[0].x, pos[0].y);
      $sc1._$acceptCArgs(29, cardType, orientation, 0,parentSlot, slot, common,"OLD" ); 
      break;
      
    case 2:
	    h$initSub ($sc2, ledpos[0].x,ledpos[0].y);
	  	$sc2._$acceptCArgs(common, parentSlot, slot);
    break;  
    case 3:
	    h$initSub ($sc3, ledpos[1].x,ledpos[1].y);
	  	// Each line-status LED gets a different single-bit value: 0x01 here, then 0x80, 0x40,
	  	// 0x20, 0x08 and 0x02 for $sc4 to $sc8. The third argument is 0 for all six.
	  	$sc3._$acceptCArgs(0x01, common, 0, parentSlot, slot);
    break;
    case 4:
	    h$initSub ($sc4, ledpos[2].x,ledpos[2].y);
	  	$sc4._$acceptCArgs(0x80, common, 0, parentSlot, slot);
    break;
    case 5:
	    h$initSub ($sc5, ledpos[3].x,ledpos[3].y);
	  	$sc5._$acceptCArgs(0x40, common, 0, parentSlot, slot);
    break;
    case 6:
	    h$initSub ($sc6, ledpos[4].x,ledpos[4].y);
	  	$sc6._$acceptCArgs(0x20, common, 0,parentSlot, slot);
    break;
    case 7:
	    h$initSub ($sc7, ledpos[5].x,ledpos[5].y);
	  	$sc7._$acceptCArgs(0x08, common, 0, parentSlot, slot);
    break;
    case 8:
	    h$initSub ($sc8, ledpos[6].x,ledpos[6].y);
	  	$sc8._$acceptCArgs(0x02, common, 0, parentSlot, slot);
    break;

    default:
      super.m$passCArgs (scIdx);
      break;
    }
  }

  protected void m$passPArgs (int scIdx)
      throws Exception
  {
    switch (scIdx - $scBaseIdx) {

    case 0:
       $sc0._$acceptPArgs ();
       break;

    case 1:
       $sc1._$acceptPArgs();
       break; 
    case 2:
       $sc2._$acceptPArgs();       
       break;
    case 3:
       $sc3._$acceptPArgs();
       break;     
    case 4:
       $sc4._$acceptPArgs();
       break;  
    case 5:
       $sc5._$acceptPArgs();
       break;  
    case 6:
       $sc6._$acceptPArgs();
       break;  
       
    case 7:
       $sc7._$acceptPArgs();
       break;  
       
    case 8:
       $sc8._$acceptPArgs();
       break;  

    default:
      super.m$passPArgs (scIdx);
      break;
    }
  }

  /**
   * Always returns 1. Horizontal LEDs share y 21 at x 7, 41, 53, 87, 99, 111 and 123. Vertical
   * LEDs share x 11 and reuse those numbers as y, and the port moves from (172,12) to (2,172).
   * Orientation must be exactly "h" or "v"; otherwise the entries stay null and m$passCArgs throws
   * NullPointerException when it reads them.
   */
  int Dypos(String orientation){//Dynamic port  position
		
		if (orientation.equals("h")){
			pos[0]=new Portpos(172,12);
			ledpos[0]= new PortLed(7,21);
			ledpos[1]= new PortLed(41,21);
			ledpos[2]= new PortLed(53,21);
			ledpos[3]= new PortLed(87,21);
			ledpos[4]= new PortLed(99,21);
			ledpos[5]= new PortLed(111,21);
			ledpos[6]= new PortLed(123,21);
		}
		if (orientation.equals("v")){
			pos[0]=new Portpos(2,172);
			ledpos[0]= new PortLed(11,7);
			ledpos[1]= new PortLed(11,41);
			ledpos[2]= new PortLed(11,53);
			ledpos[3]= new PortLed(11,87);
			ledpos[4]= new PortLed(11,99);
			ledpos[5]= new PortLed(11,111);
			ledpos[6]= new PortLed(11,123);
		}
		return 1;
	}
}
