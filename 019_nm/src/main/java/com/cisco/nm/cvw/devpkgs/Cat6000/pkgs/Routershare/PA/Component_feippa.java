/*
 * Draws one port of a port adapter together with its port sub-component and LED. The image name
 * and the fxORtx value both come from common.feipproc for the card type and module vendor type.
 * Port and LED positions are held in two-entry arrays indexed by portNo, so portNo must be 0 or 1.
 * Sub-component 0 has to be built first, because passing it Dypos fills pos[portNo] and
 * ledpos[portNo] for cases 1 and 2.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.ComponentDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROCS_COMMON.procs;

public class Component_feippa extends ComponentDD implements GeneratedIf
{
	private static final boolean isADP = false;

	//members
	public int $scBaseIdx;
	//service methods
	public Component_feippa() { _descriptor = Descriptor._Object; }


	//members
	public String orientation;
	public String sModuleVendorType;
	public String fxORtx;
	public int portNo;
	public int parentSlot;
        public int slot;

	public int cardType;
	public procs common;
	public Portpos pos[];
	public PortLed ledpos[];

	//my resources

	public Component_ExecuteProc $sc0;
	public Component_rport_common $sc1;
	public Component_EnLed $sc2;


	protected void m$initConsts()
	{
		_isSelectable = false;
	}
	public void _$acceptCArgs(
		String newOrientation,
		int newPortNo,
		int newParentSlot,
		int newSlot,
		procs newCommon,
		int newCardType,
		String newSModuleVendorType
	) throws Exception
	{
		orientation = newOrientation;
		portNo = newPortNo;
		parentSlot = newParentSlot;
                slot = newSlot;
		common = newCommon;
		cardType = newCardType;
		sModuleVendorType = newSModuleVendorType;
	}

	protected void m$evalCAttrs() throws Exception
	{
		_image = common.feipproc(cardType,sModuleVendorType)+orientation+".gif";
		pos = new Portpos[2];
		fxORtx = common.feipproc(cardType,sModuleVendorType);
		ledpos = new PortLed[2];
	}

	public void _$acceptPArgs() throws Exception
	{
	}
	protected void m$passCArgs(int scIdx) throws Exception
	{
		switch (scIdx - $scBaseIdx)
		{
			case 0:
				h$initSub($sc0);
				$sc0._$acceptCArgs(Dypos(orientation,portNo));
				break;
			case 1:
				h$initSub($sc1, pos[portNo].x, pos[portNo].y);
				// The port type comes from common.FEIPtype applied to the feipproc result saved in
				// m$evalCAttrs.
				$sc1._$acceptCArgs(common.FEIPtype(fxORtx),cardType,orientation,portNo,parentSlot,slot,common,"OLD");
				break;
			case 2:
				h$initSub($sc2, ledpos[portNo].x, ledpos[portNo].y);
                                $sc2._$acceptCArgs(common,parentSlot,slot);
				break;
			// There is no superclass hand-off here; any other offset is ignored.
			default:
				break;
		}
	}
	protected void m$passPArgs(int scIdx) throws Exception
	{
		switch (scIdx - $scBaseIdx)
		{
			case 0:
				$sc0._$acceptPArgs();
				break;
			case 1:
				$sc1._$acceptPArgs();
				break;
			case 2:
                                $sc2._$acceptPArgs();
                                break;
			default:
				break;
		}
	}
	//------------------------------------------
        //user code
        //-----------------------------------------
        int Dypos(String orientation,int portNo)
        {
                // Only pos[portNo] and ledpos[portNo] are set, so the other entry stays null; an
                // orientation other than "h" or "v" sets nothing.
                if (orientation.equals("h"))
                {
                        pos[portNo] =  new Portpos(33,12);
			ledpos[portNo] = new PortLed(7,21);
                }
                if (orientation.equals("v"))
                {
                        pos[portNo] =  new Portpos(7,30);
			ledpos[portNo] = new PortLed(10,7);

                }
                // The return value is always 1 and carries no result; setting the positions is the
                // point of the call.
                return 1;
       }
}
