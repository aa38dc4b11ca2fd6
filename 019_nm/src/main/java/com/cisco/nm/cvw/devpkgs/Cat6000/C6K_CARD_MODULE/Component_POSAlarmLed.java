/*
 * Describes an LED element with no construction arguments and the same bitmap as the active LED;
 * only its visual descriptor differs. The stored integer state is forwarded unchanged by
 * m$passPArgs to the VisualDD built in m$constructVisual.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.ComponentDD;
import com.cisco.nm.cvw.cddbase.ct.VisualDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;

public
class Component_POSAlarmLed extends ComponentDD
	implements GeneratedIf
{
	private static final boolean isADP = false;
	public int $scBaseIdx;

	public Component_POSAlarmLed() {
		_descriptor = Descriptor._Object;
	}

	public void _$acceptCArgs() 
			throws Exception {
	}
	protected void m$evalCAttrs() throws Exception {
	  	this._image = "led/D9.xbm";
	  	}
	public int state;
    public void _$acceptPArgs( int state ) throws Exception {
		this.state = state;
	}

	protected void m$passPArgs() throws Exception {
		_visual.m$acceptPArgs( state );
	}
	
    public void m$constructVisual() {
      this._visual = new VisualDD( this, Visual_POSAlarmLedVisual.descr);
    }
	}
