/*
 * Holds an integer status for an LED that takes no construction arguments: _$acceptPArgs stores it
 * and m$passPArgs forwards it unchanged to the visual built by m$constructVisual, which must run
 * first.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.ComponentDD;
import com.cisco.nm.cvw.cddbase.ct.VisualDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;

public class Component_WsxSystemLed extends ComponentDD implements GeneratedIf {


	private static final boolean isADP = false;
	public int $scBaseIdx;
	/**
	 * In the shown cards this is the parent's systemStatus result.
	 */
	public int status;

	
	public Component_WsxSystemLed () {
		super();
		_descriptor = Descriptor._Object;
	}

	public void _$acceptCArgs() throws Exception {
	}


	protected void m$evalCAttrs() throws Exception {
		_image = "led/D9.xbm";
	}

	public void _$acceptPArgs (
		int newStatus)  
		throws Exception
	{
		status = newStatus;
	
	}

	
	protected void m$passPArgs() throws Exception {
		_visual.m$acceptPArgs(status);
	}

	public void m$constructVisual() {
		_visual = new VisualDD(this, Visual_WsxSystemLedVisual.
			descr);
	}
}
