/*
 * Lays out an FDDI port adapter card on top of the lookups done by Component_fddiCardTypecom.
 * m$evalCAttrs picks the card image from the inherited card type, PMD class and orientation, sizes
 * the position arrays and chooses the port type. m$passCArgs then builds five sub-components at
 * offsets 0 to 4 from $scBaseIdx. Sub-component 0 must be built first, because passing it
 * Dypos(orientation) is what fills pos and ledpos, which cases 1 to 4 read for placement.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROCS_COMMON.procs;

public class Component_fddiCardType extends Component_fddiCardTypecom implements GeneratedIf
{
	private static final boolean isADP = false;

	//members
	public int $scBaseIdx;
	//service methods
	public Component_fddiCardType() { _descriptor = Descriptor._Object; }

	//members


	
	public int rporttype;
	public Portpos pos[];
	public PortLed ledpos[];

	//my resources
	public Component_ExecuteProc $sc0;
	public Component_findrport $sc1;
	public Component_EnLed $sc2;
	public Component_fipledA $sc3;
	public Component_fipledB $sc4;

	protected void m$initConsts()
	{
		super.m$initConsts();
	}
	public void _$acceptCArgs(
		String newOrientation,
		int newParentSlot,
		int newSlot,
		procs newCommon,
		int newCardType
	) throws Exception
	{
		super._$acceptCArgs(newOrientation,newParentSlot,newSlot,newCommon,newCardType);
	}

	protected void m$evalCAttrs() throws Exception
	{
		super.m$evalCAttrs();
		_image = duplexif(cardType, pmclass, orientation); 
		// One port position and three LED positions, matching pos[0] and ledpos[0..2] as used in
		// m$passCArgs.
		pos = new Portpos[1];
		rporttype = findporttype(pmclass);
		ledpos = new PortLed[3];
	}

	public void _$acceptPArgs() throws Exception
	{
		super._$acceptPArgs();
	}
	protected void m$passCArgs(int scIdx) throws Exception
	{
		switch (scIdx - $scBaseIdx)
		{
			case 0:
				h$initSub($sc0);
				$sc0._$acceptCArgs(Dypos(orientation));
				break;
                        case 1:
                                h$initSub($sc1, pos[0].x, pos[0].y);  
                                // The port gets the inherited smtindex and the port type that
                                // findporttype chose from pmclass.
                                $sc1._$acceptCArgs(orientation,0,slot,parentSlot, rporttype, smtindex ,cardType, common,"OLD");
                                break;
                        case 2:
				h$initSub($sc2, ledpos[0].x, ledpos[0].y);
                                $sc2._$acceptCArgs(common,parentSlot,slot);
                                break;
                        case 3:
                                h$initSub($sc3, ledpos[1].x, ledpos[1].y);
                                // Both remaining LEDs are keyed only by the SMT index.
                                $sc3._$acceptCArgs(smtindex);
                                break;
                        case 4:
                                h$initSub($sc4, ledpos[2].x, ledpos[2].y);
                                $sc4._$acceptCArgs(smtindex);
                                break;
			// Offsets outside 0 to 4 are passed to the superclass unchanged.
			default:
                                super.m$passCArgs(scIdx);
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
			case 3:
                                $sc3._$acceptPArgs();
                                break;
                        case 4:
                                $sc4._$acceptPArgs();
                                break;
			default:
                                super.m$passPArgs(scIdx);
                                break;
		}
	}
	//------------------------------------------
        //user code
        //-----------------------------------------
        int Dypos(String orientation)
        {
                if (orientation.equals("h"))
                {
                        pos[0] =  new Portpos(107,10);
			ledpos[0] = new PortLed(6,19);
			ledpos[1] = new PortLed(25,23);
			ledpos[2] = new PortLed(37,23);
                }
                // These are separate ifs, not else-if; any orientation other than "h" or "v"
                // leaves every pos and ledpos entry null.
                if (orientation.equals("v"))
                {
                        pos[0] =  new Portpos(2,107);
			ledpos[0] = new PortLed(12,6);
			ledpos[1] = new PortLed(8,25);
			ledpos[2] = new PortLed(8,37);
                }
                return 1;
       }

	/**
	 * Writes the inherited typef and duplex fields as it goes. For example, card type 259, PMD
	 * class 2 and "h" give "pa-fddi-sm-fd-h.gif", while card type 1, class 3 and "v" give
	 * "pa-fddi-mm-v.gif".
	 */
	String duplexif(int cardType, int pmdclass, String orientation)
	{
		if (pmdclass == 2  )
		{
			typef = "sm";
		}
		else
		{
			typef = "mm";
		}
		if (cardType == 259)
		{
			duplex = "pa-fddi-"+typef+"-fd-"+orientation+".gif";
		}
		else
		{
			duplex = "pa-fddi-"+typef+"-"+orientation+".gif";
		}

		return duplex;
	}
	int findporttype(int pmdclass)
	{
		// PMD class 2 gives port type 19, and any other class, including -1 from a failed read,
		// gives 18; the result is also left in the inherited rport field.
		if (pmdclass == 2)
		{
			rport = 19; 
		}
		else
		{
			rport = 18; 
		}
		return rport;
	}
}
