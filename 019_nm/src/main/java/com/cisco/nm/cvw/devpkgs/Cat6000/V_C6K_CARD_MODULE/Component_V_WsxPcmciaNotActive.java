/*
 * Shows an inactive PCMCIA slot as a fixed brown image that cannot be selected. It reads no device
 * data and does nothing with either argument call.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.V_C6K_CARD_MODULE;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.ComponentDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;

public class Component_V_WsxPcmciaNotActive extends ComponentDD implements GeneratedIf
{

	public int $scBaseIdx;

	public void _$acceptCArgs() throws Exception
	{
	}

	public void _$acceptPArgs() throws Exception
	{
	}

	protected void m$initConsts()
	{
		_kind = "pcmcia";
		// Unlike the active variants, selection is off, so this slot cannot be picked.
		_isSelectable = false;
	}

	protected void m$evalCAttrs() throws Exception
	{
		_image = "PCMCIA/V_PCMCIA-brown.gif";
	}

	public Component_V_WsxPcmciaNotActive()
	{
		super();
		_descriptor = Descriptor._Object;
	}

	private static final boolean isADP = false;
}
