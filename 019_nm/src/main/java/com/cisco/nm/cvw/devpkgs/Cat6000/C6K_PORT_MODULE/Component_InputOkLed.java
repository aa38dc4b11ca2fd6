/*
 * Shows an input-OK LED whose status is handed in by a parent rather than read here. _$acceptPArgs
 * stores the integer in status, and m$passPArgs forwards it to the visual that m$constructVisual
 * creates, so the visual must be constructed before P-args are passed.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_PORT_MODULE;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.ComponentDD;
import com.cisco.nm.cvw.cddbase.ct.VisualDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;

public class Component_InputOkLed
          extends ComponentDD
          implements GeneratedIf
{
	private final static boolean isADP = false;

	// P-args
	public int status;

	// fudge fields
	public int $scBaseIdx;

	public Component_InputOkLed()
	{
		super();
		_descriptor = Descriptor._Object;
	}

	public void _$acceptCArgs() throws Exception
	{
	}

	protected void m$evalCAttrs() throws Exception
	{
		_image = "led/D9.xbm";
	}

	public void _$acceptPArgs(int status) throws Exception
	{
		this.status = status; 
	}

	protected void m$passPArgs() throws Exception
	{
		_visual.m$acceptPArgs(status);
	}

	public void m$constructVisual()
	{
		_visual = new VisualDD(this, Visual_InputOkLedStatus.descr);
	}
}
