/*
 * Describes a two-port card with one LED, whose image name is built from orientation. It asks
 * common for the card's port count and gives that count to both port views. m$evalCAttrs allocates
 * the position arrays. Case 0 of m$passCArgs fills them through Dypos, so it must run before cases
 * 1 to 3 read them. Offsets from $scBaseIdx outside 0 to 3 go to the superclass in both pass
 * methods.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROCS_COMMON.procs;

public class Component_card_mip extends Component_card implements GeneratedIf
{
	private static final boolean isADP = false;

	public Component_ExecuteProc $sc0;
	public Component_rport $sc1;
	public Component_rport $sc2;
	public Component_EnLed $sc3;

	public int $scBaseIdx;
	
	/**
	 * Port count returned by common for this card type and slot, computed once in m$evalCAttrs.
	 */
	public int numberoports;
	public Portpos pos [];		//The x and y of the 2 ports
	public PortLed ledpos []; //The x and y of all the LEDs		
  public  Component_card_mip ()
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
  	_image = "mip-" + orientation +".gif";
  	pos = new Portpos[2]; 
  	// Reads common, cardType, slot and parentSlot from the inherited fields, so the argument pass
  	// must have run first.
  	numberoports = common.GetPortnoforCard(cardType,slot,parentSlot);
  	ledpos = new PortLed[1]; 
  }

  public void _$acceptPArgs ()
      throws Exception
  {
    super._$acceptPArgs ();
  }

  protected void m$passCArgs (int scIdx)
      throws Exception
  {
    switch (scIdx - $scBaseIdx) {
    case 0:
      h$initSub ($sc0);
		  $sc0._$acceptCArgs(Dypos(orientation));
      break;

    case 1:
      h$initSub ($sc1, pos[0].x, pos[0].y);
      // Unlike the other port cards, the first argument is 7 and the port count comes right after
      // the port number, which is 0 here and 1 for $sc2.
      $sc1._$acceptCArgs(7, cardType, orientation,0,numberoports, parentSlot, slot, common,"OLD" ); 
      break;
      
    case 2:
    	h$initSub ($sc2, pos[1].x, pos[1].y);
    	$sc2._$acceptCArgs(7, cardType, orientation,1, numberoports, parentSlot, slot, common,"OLD" ); 
    break;
    
    case 3:
	    h$initSub ($sc3, ledpos[0].x,ledpos[0].y);
	  	$sc3._$acceptCArgs(common, parentSlot, slot);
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

    default:
      super.m$passPArgs (scIdx);
      break;
    }
  }


  /**
   * Always returns 1. Horizontal ports sit at (151,12) and (400,12), and vertical ports at
   * (11,152) and (11,400). The LED moves from (64,19) to (20,64). Any orientation other than "h"
   * or "v" leaves the entries null, and m$passCArgs then throws NullPointerException.
   */
  int Dypos(String orientation){//Dynamic port  position
		
		if (orientation.equals("h")){
			pos[0]=new Portpos(151,12);
			pos[1]=new Portpos(400,12);
			ledpos[0]= new PortLed(64,19);
		}
		if (orientation.equals("v")){
			pos[0]=new Portpos(11,152);
			pos[1]=new Portpos(11,400);
			ledpos[0]= new PortLed(20,64);
		}
		return 1;
	}
}
