/*
 * Builds the picture of a two-port card and configures four sub-components: a proc runner, two
 * ports and one LED. m$evalCAttrs sets the orientation-specific image and allocates two-slot pos
 * and ledpos arrays. m$passCArgs index 0 runs Dypos to fill pos[0], pos[1] and ledpos[0]; indexes
 * 1 and 2 place ports 0 and 1, and index 3 places the LED. m$evalCAttrs and index 0 must precede
 * the rest, or the coordinates read are null.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROCS_COMMON.procs;

public class Component_card_2ce1 extends Component_card implements GeneratedIf {
    private static final boolean isADP=false;



    public Component_ExecuteProc $sc0;
    public Component_rport_common $sc1;
    public Component_rport_common $sc2;
    public Component_EnLed $sc3;
    public int $scBaseIdx;



    public Portpos pos[];
    public PortLed ledpos[];
 

	public Component_card_2ce1() {
	    _descriptor = Descriptor._Object;
	}

	protected void m$initConsts()
	{
	    super.m$initConsts();

	}

	public void _$acceptCArgs(String orientation,
			       int parentSlot,
			       int slot,
			       procs common,
			       int cardType) throws Exception
	{
	    super._$acceptCArgs(orientation, parentSlot, slot, common, cardType);


	}
    protected void m$evalCAttrs() throws Exception
    {
	super.m$evalCAttrs();
	_image="pa-2ce1-"+orientation+".gif";
	// Both arrays have two slots, but Dypos fills only ledpos[0] and only that slot is read.
	pos=new Portpos[2];
	ledpos=new PortLed[2];
    }

	
	public void _$acceptPArgs() throws Exception
	{

	    super._$acceptPArgs();
	}
    protected void m$passCArgs(final int $scIdx) throws Exception
    {

	// Differences 0 to 3 are local, so with a base of 2, index 5 reaches $sc3; anything else goes
	// to the superclass.
	switch($scIdx - $scBaseIdx)
	{
	    case 0: { h$initSub($sc0); $sc0._$acceptCArgs(Dypos(orientation)); break; }
	    case 1: { h$initSub($sc1, pos[0].x, pos[0].y); $sc1._$acceptCArgs(12, cardType,orientation, 0, parentSlot, slot, common,"OLD"); break; }
	    // Same literal 12 as port 0, but with port number 1 and the second position.
	    case 2: { h$initSub($sc2, pos[1].x, pos[1].y); $sc2._$acceptCArgs(12, cardType,orientation, 1, parentSlot, slot, common,"OLD"); break; }
	    case 3: { h$initSub($sc3, ledpos[0].x, ledpos[0].y); $sc3._$acceptCArgs(common, parentSlot, slot); break; }

	    default: { super.m$passCArgs($scIdx); break; }
	}
    }


    protected void m$passPArgs(final int $scIdx) throws Exception
    {

	switch($scIdx - $scBaseIdx)
	{
	    case 0: { $sc0._$acceptPArgs(); break; }
	    case 1: { $sc1._$acceptPArgs(); break; }
	    case 2: { $sc2._$acceptPArgs(); break; }
	    case 3: { $sc3._$acceptPArgs(); break; }

	    default: { super.m$passPArgs($scIdx); break; }
	}
    }
// Sets port and LED positions for the card orientation
int Dypos(String orientation) { 
   if (orientation.equals("h")) {
	   // Horizontal ports share y 17 and sit 25 apart in x (40 and 65); vertical ports swap axes,
	   // with x 2 and y 40 and 65.
	   pos[0]=new Portpos(40,17);
	   pos[1]=new Portpos(65,17);
	   ledpos[0]= new PortLed(6,17);
   }
   // Independent of the "h" test; an orientation that is neither leaves all three slots null.
   if (orientation.equals("v")) { 
	   pos[0]=new Portpos(2,40);
	   pos[1]=new Portpos(2,65);
	   ledpos[0]= new PortLed(15,7);
    } 
   return 1;
 }
}
