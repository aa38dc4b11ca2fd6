/*
 * Picks which PCMCIA slot child to show. When isActive is false, discovery builds the not-active
 * child; when it is true, it builds the active child with the stored index. The chosen branch is
 * recorded in $discoveredIdx, so that m$passPArgs later forwards to that same child. _$acceptCArgs
 * must run before discovery because it sets both inputs.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.V_C6K_CARD_MODULE;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.ComponentDD;
import com.cisco.nm.cvw.cddbase.ct.SlotDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;

public class Component_V_WsxPcmcia720 extends SlotDD implements GeneratedIf
{
	public Component_V_WsxPcmciaNotActive $sc0;
	public Component_V_WsxPcmciaActive720 $sc1;
	public boolean isActive;
	public int index;

	public int $scBaseIdx;

	public void _$acceptCArgs(boolean active, int ix) throws Exception
	{
		isActive = active;
		index = ix;
	}

	public void _$acceptPArgs() throws Exception
	{
	}

	protected void m$initConsts()
	{
		_kind = "pcmciaPort";
	}

	protected ComponentDD m$discover() throws Exception
	{
		if (!(isActive))
		{
			h$initSub($sc0 = new Component_V_WsxPcmciaNotActive());
			$sc0._$acceptCArgs();
			// Offset 0 from $scBaseIdx marks the not-active child, and m$passPArgs reads this
			// offset back.
			$discoveredIdx = $scBaseIdx  +  0;
			return $sc0;
		}
		else if (isActive)
		{
			h$initSub($sc1 = new Component_V_WsxPcmciaActive720());
			$sc1._$acceptCArgs(index);
			$discoveredIdx = $scBaseIdx  +  1;
			return $sc1;
		}
		return null;
	}

	protected void m$passPArgs(int $scIdx) throws Exception
	{
		// Switches on the child chosen at discovery rather than on $scIdx, so it must follow
		// m$discover; any other offset does nothing.
		switch ($discoveredIdx  -  $scBaseIdx)
		{
			case 0  :
				$sc0._$acceptPArgs();
				break;
			case 1  :
				$sc1._$acceptPArgs();
				break;
		}
	}

	public Component_V_WsxPcmcia720()
	{
		super();
		_descriptor = Descriptor._Object;
	}

	private static final boolean isADP = false;
}
