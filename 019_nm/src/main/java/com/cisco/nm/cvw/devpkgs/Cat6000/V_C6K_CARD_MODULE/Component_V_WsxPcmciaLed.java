/*
 * Shows a PCMCIA LED whose state comes only from the parent. The insert value given through
 * _$acceptPArgs is stored and then forwarded unchanged to the LED visual on the next presentation
 * pass, so _$acceptPArgs must come before m$passPArgs.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.V_C6K_CARD_MODULE;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.ComponentDD;
import com.cisco.nm.cvw.cddbase.ct.VisualDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;

public class Component_V_WsxPcmciaLed extends ComponentDD implements GeneratedIf
{
	public int insert;

	public int $scBaseIdx;

	public void _$acceptCArgs() throws Exception
	{
	}

	public void _$acceptPArgs(int insert) throws Exception
	{
		this.insert = insert;
	}

	protected void m$evalCAttrs() throws Exception
	{
		_image = "led/D9.xbm";
	}

	protected void m$passPArgs() throws Exception
	{
		_visual.m$acceptPArgs(insert);
	}

	public void m$constructVisual()
	{
		_visual = new VisualDD(this, Visual_V_WsxPcmciaLedVisual.descr);
	}

	public Component_V_WsxPcmciaLed()
	{
		super();
		_descriptor = Descriptor._Object;
	}

	private static final boolean isADP = false;
}
