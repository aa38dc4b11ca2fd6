/*
 * Holds an integer state for an LED that takes no construction arguments: _$acceptPArgs stores it
 * and m$passPArgs forwards it to the visual built by m$constructVisual, which must therefore run
 * first.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.ComponentDD;
import com.cisco.nm.cvw.cddbase.ct.VisualDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;

public class Component_WsxStatusLed extends ComponentDD implements GeneratedIf {


	private static final boolean isADP = false;
	public int $scBaseIdx;
	/**
	 * In the shown cards this comes from statusCheck in the parent's m$passPArgs.
	 */
	public int state;

	
	public Component_WsxStatusLed () {
		super();
		_descriptor = Descriptor._Object;
	}

	public void _$acceptCArgs() throws Exception {
	}


	protected void m$evalCAttrs() throws Exception {
		_image = "led/D11.xbm";
	}

	public void _$acceptPArgs (
		int newState)  
		throws Exception
	{
		state = newState;
	
	}

	
	protected void m$passPArgs() throws Exception {
		_visual.m$acceptPArgs(state);
	}

	public void m$constructVisual() {
		_visual = new VisualDD(this, Visual_WsxStatusLedState.
			descr);
	}
}
