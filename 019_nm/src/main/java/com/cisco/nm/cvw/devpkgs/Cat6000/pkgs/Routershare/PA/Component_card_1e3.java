/*
 * Sets up the picture of a single-port card for a given orientation and configures its three
 * sub-components: a proc runner, one port and one LED. m$evalCAttrs chooses the image and
 * allocates one-slot pos and ledpos arrays. In m$passCArgs, index 0 runs Dypos to fill those
 * slots, and indexes 1 and 2 read them to place the port and the LED. m$evalCAttrs must run first,
 * and index 0 must come before 1 and 2, or the slots are still null when read.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROCS_COMMON.procs;

public class Component_card_1e3 extends Component_card implements GeneratedIf {
    private static final boolean isADP=false;



    public Component_ExecuteProc $sc0;
    public Component_rport_common $sc1;
    public Component_EnLed $sc2;
    /**
     * Subtracted from each incoming index, so with a base of 4, index 5 selects $sc1; differences
     * outside 0 to 2 go to the superclass.
     */
    public int $scBaseIdx;



    public Portpos pos[];
    public PortLed ledpos[];
 

	public Component_card_1e3() {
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
	// With orientation "h" this gives pa-1e3-serial-h.gif.
	_image="pa-1e3-serial-"+orientation+".gif";
    pos=new Portpos[1];
    ledpos= new PortLed[1];
    }

	
	public void _$acceptPArgs() throws Exception
	{

	    super._$acceptPArgs();
	}
    protected void m$passCArgs(final int $scIdx) throws Exception
    {

	switch($scIdx - $scBaseIdx)
	{
	    case 0: { h$initSub($sc0); $sc0._$acceptCArgs(Dypos(orientation)); break; }
	    case 1: { h$initSub($sc1, pos[0].x, pos[0].y); $sc1._$acceptCArgs(29, cardType,orientation, 0, parentSlot, slot, common,"OLD"); break; }
	    case 2: { h$initSub($sc2, ledpos[0].x, ledpos[0].y); $sc2._$acceptCArgs(common, parentSlot, slot); break; }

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

	    default: { super.m$passPArgs($scIdx); break; }
	}
    }
// Sets port and LED positions for the card orientation
int Dypos(String orientation) { 
   // An orientation other than "h" or "v" leaves both slots null. The fixed return of 1 only feeds
   // $sc0.
   if (orientation.equals("h")) {
   pos[0]=new Portpos(64,11);
   ledpos[0]= new PortLed(4,20);
   }
   if (orientation.equals("v")) { 
   pos[0]=new Portpos(3,64);
   ledpos[0]= new PortLed(10,4);
    } 
   return 1;
 }
}
