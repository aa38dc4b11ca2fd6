/*
 * Finds the FDDI SMT and port indexes for a card slot by walking FDDI MIB tables once, while
 * construction arguments are accepted. After the superclass stores its arguments, six walks fill
 * parallel int arrays. fddiclass follows slot index to interface index to SMT index, fddiporttype
 * follows SMT index to port index, and one more object at that SMT and port instance supplies
 * pmclass. The subclass Component_fddiCardType builds on smtindex, pmclass and the scratch fields
 * below.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROCS_COMMON.procs;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Component_fddiCardTypecom extends Component_card implements GeneratedIf
{
	private static final boolean isADP = false;

	//members
	public int $scBaseIdx;
	//service methods
	public Component_fddiCardTypecom() { _descriptor = Descriptor._Object; }

	//members
	
	

	
	public transient ShadowObject $so0; 
	public transient ShadowObject $so1;
	public transient ShadowObject $so2;
	public transient ShadowObject $so3;
	public transient ShadowObject $so4;
	public transient ShadowObject $so5;
	public transient ShadowObject $so6;
	
	public int[] cardIfIndexArray;
	public int[] fddimibMacIfIndexArray;
	public int[] fddimibMacSMTIndexArray;
	public int[] fddimibPORTSMTIndexArray;
	public int[] fddimibPORTPMDClassArray;
	public int[] fddimibPORTIndexArray;

	public int smtindex;
	public int porttype;
	public int pmclass;


	protected void m$initConsts()
	{
		super.m$initConsts();
		_hasDialog = true;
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
		

		//snmp walk operations
		$so0   =  _dc.createImmediateSO(Dsg.walk(".1.3.6.1.4.1.9.3.6.13.1.1"));
		// Each walk's rows become one int array; arrays from the same table are matched position
		// by position in fddiclass and fddiporttype.
		cardIfIndexArray = $so0.rows().intVal();
		$so1 =     _dc.createImmediateSO(Dsg.walk(".1.3.6.1.2.1.10.15.73.2.2.1.3"));
		fddimibMacIfIndexArray  = $so1.rows().intVal();
		$so2  =   _dc.createImmediateSO(Dsg.walk(".1.3.6.1.2.1.10.15.73.2.2.1.1"));
		fddimibMacSMTIndexArray  =  $so2.rows().intVal();
		$so3 =   _dc.createImmediateSO(Dsg.walk(".1.3.6.1.2.1.10.15.73.5.2.1.1"));
		fddimibPORTSMTIndexArray  = $so3.rows().intVal();
		$so4 =   _dc.createImmediateSO(Dsg.walk(".1.3.6.1.2.1.10.15.73.5.2.1.11"));
		fddimibPORTPMDClassArray  =  $so4.rows().intVal();
		$so5    =            _dc.createImmediateSO(Dsg.walk(".1.3.6.1.2.1.10.15.73.5.2.1.2"));
		fddimibPORTIndexArray  =   $so5.rows().intVal();
		
		//---------------------------------------------------------------
		//user code
		//-----------------------------------------------------------
		smtindex = fddiclass(SlotToIndex(common,parentSlot,slot));
		porttype = fddiporttype(smtindex);	
	        $so6 = _dc.createImmediateSO(Dsg.get(".1.3.6.1.2.1.10.15.73.5.2.1.11").inst(smtindex).inst(porttype));
		// A failed read leaves pmclass at -1.
		pmclass = readPmclass();
	}

	protected void m$evalCAttrs() throws Exception
	{
		super.m$evalCAttrs();

		// Repeats the lookup from _$acceptCArgs over the same arrays, which are not walked again
		// here.
		smtindex = fddiclass(SlotToIndex(common, parentSlot, slot));
	}
	private int readPmclass()
        {
                try
                {
                        return $so6.scalar().intVal();
                }
                catch (Exception e){};
                return -1;
        }
	protected DialogDD m$getDialog() throws Exception
	{
		return new Dialog_fddiConfig(_dc, SlotToIndex(common,parentSlot,slot),smtindex).i$construct();
	}

	public void _$acceptPArgs() throws Exception
	{
		super._$acceptPArgs();
	}

	/**
	 * Scratch fields written by the lookup helpers and by the subclass; SMTindex and portindex
	 * keep their last value between calls.
	 */
	String typef = new String();
	String duplex = new String();
	int SMTindex = 0;
	int portindex = 0;
	int pmdclass = 0;
	int rport = 0;
	//---------------------------------------------------------
	//for parsing the mibs
	//--------------------------------------------------------
	int fddiclass(int cardIndex)
	{
		int  Ifindex = 0; 
		// Position i of common.ifcardindexC pairs with position i of cardIfIndexArray, so the
		// latter must be at least as long; there is no break, so the last match wins.
		for (int i = 0; i < common.ifcardindexC.length;i++)
		{ 
			if (cardIndex == common.ifcardindexC[i])
			{
				Ifindex = cardIfIndexArray[i]; 
			}		
		}
		// Example: ifcardindexC {3, 5} and cardIfIndexArray {10, 12} turn card index 5 into
		// Ifindex 12, and a MAC row with interface index 12 and SMT index 1 then gives 1. If this
		// loop finds no match, SMTindex keeps its previous value.
		for (int i = 0; i < fddimibMacIfIndexArray.length;i++)
		{
			if (Ifindex == fddimibMacIfIndexArray[i])
			{
				SMTindex = fddimibMacSMTIndexArray[i] ;
			}
		} 
		return SMTindex;
	}
	int fddiporttype(int smtindex)
	{
		// The last matching row wins; with no match, the previous portindex, 0 at first, is
		// returned.
		for (int i =0; i < fddimibPORTSMTIndexArray.length; i++)
		{
			if (smtindex == fddimibPORTSMTIndexArray[i])
			{
				portindex = fddimibPORTIndexArray[i];
			}
		}
		return portindex;
	}

}
