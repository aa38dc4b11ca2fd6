/*
 * Collects the constructor arguments for one card variant and passes them unchanged to its two
 * subcomponents, $sc0 and $sc1. _$acceptCArgs stores the slot number, the software info, the
 * interface mapper and the variant instance. m$passCArgs initialises the subcomponent it is asked
 * for with h$initSub and hands it those same four values. m$passPArgs only forwards the
 * argument-less P call. _$acceptCArgs must run before m$passCArgs, or the subcomponents receive
 * unset fields.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.V_C6K_CARD_MODULE;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.VariantDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG.SwInfo;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.cvw.devpkgs.SwitchAddlets.IfMapper.AbstractIfMapper;

public class Component_V_Variant_Wsx6148x2rj45 extends VariantDD implements GeneratedIf
{
	private static final boolean isADP = false;

	// construction
	{
		_descriptor = Descriptor._Object;
	}

	// C Attributes
	public int slotNo;
	public SwInfo sw_info;
	public AbstractIfMapper ifMapper;
	public VariantDD varInst;

	// SubComponents
	public Component_V_PhysicalWsx6148x2rj45 $sc0;
	public Component_V_LogicalWsx6148x2rj45 $sc1;

	public int $scBaseIdx;


	// accept parameters
	public void _$acceptCArgs(int p$slotNo, SwInfo p$sw_info, AbstractIfMapper p$ifMapper, VariantDD $varInst) throws Exception
	{
		// assign parameters
		slotNo = p$slotNo;
		sw_info = p$sw_info;
		ifMapper = p$ifMapper;
		varInst = $varInst;
	}

	public void _$acceptPArgs() throws Exception
	{
	}

	protected void m$passCArgs(int $subidx) throws Exception
	{
		// Indexes are relative to $scBaseIdx: with a base of 3, index 3 selects $sc0 and 4 selects
		// $sc1, and any other index matches no case and is silently ignored.
		switch ($subidx - $scBaseIdx)
		{
			case 0: { h$initSub($sc0); $sc0._$acceptCArgs(slotNo, sw_info, ifMapper, varInst); break; }
			case 1: { h$initSub($sc1); $sc1._$acceptCArgs(slotNo, sw_info, ifMapper, varInst); break; }
		}
	}

	protected void m$passPArgs(int $subidx) throws Exception
	{
		switch ($subidx - $scBaseIdx)
		{
			case 0: { $sc0._$acceptPArgs(); break; }
			case 1: { $sc1._$acceptPArgs(); break; }
		}
	}


}
