/*
 * Describes a two-port adapter card whose image name is built from orientation, with four
 * children: a proc runner, two port views and one LED. m$evalCAttrs allocates the position arrays.
 * Case 0 of m$passCArgs fills them through Dypos, and cases 1 to 3 read them afterward, so child 0
 * must get its arguments first. m$passPArgs forwards the second argument pass, and any other
 * offset goes to the superclass.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROCS_COMMON.procs;

public class Component_card_mc2t3 extends Component_card implements GeneratedIf
{
	private static final boolean isADP = false;

	public Component_ExecuteProc $sc0;
	public Component_rport_common $sc1;
	public Component_rport_common $sc2;
	public Component_EnLed $sc3;

	/**
	 * Index of $sc0 in the child numbering; both pass methods subtract it, so with a base of 5 an
	 * scIdx of 7 selects case 2.
	 */
	public int $scBaseIdx;
	
	public Portpos pos [];		
	public PortLed ledpos []; 
  
  public  Component_card_mc2t3 ()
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
  	_image = "pa-mc2t3-" + orientation +".gif";
   	pos = new Portpos[2]; 
    ledpos = new PortLed[2]; 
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
      // The fourth argument is the port number, 0 here and 1 for $sc2; the rest are this card's
      // own values.
      $sc1._$acceptCArgs(29, cardType, orientation,0, parentSlot, slot, common,"OLD" ); 
      break;
      
    case 2:
    	h$initSub ($sc2, pos[1].x, pos[1].y);
    	$sc2._$acceptCArgs(29, cardType, orientation,1, parentSlot, slot, common,"OLD" ); 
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
   * Fills pos and ledpos[0] for the orientation and always returns 1. Orientation must be exactly
   * "h" or "v"; any other value leaves the entries null, and reading them in m$passCArgs then
   * throws NullPointerException. The horizontal x values 41 and 157 become the vertical y values.
   */
  int Dypos(String orientation){//Dynamic port  position
		
		if (orientation.equals("h")){
			pos[0]=new Portpos(41,12);
			pos[1]=new Portpos(157,12);
			ledpos[0]= new PortLed(6,22);
		}
		if (orientation.equals("v")){
			pos[0]=new Portpos(2,41);
			pos[1]=new Portpos(2,157);
			ledpos[0]= new PortLed(10,7);
		}
		return 1;
	}
}
