/*
 * Describes a static port picture with no arguments and no menu, dialog or visual of its own; both
 * argument hooks are empty, so only the "-up" image path set in m$evalCAttrs tells it apart from
 * the down-state port.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.ComponentDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;

public
class Component_PhysicalPortUp extends ComponentDD
	implements GeneratedIf
{
	private static final boolean isADP = false;
	public int $scBaseIdx;

	public Component_PhysicalPortUp() {
		_descriptor = Descriptor._Object;
	}

	public void _$acceptCArgs() 
			throws Exception {
	}
	protected void m$evalCAttrs() throws Exception {
	  	this._image = "port/e10a100BaseTX/e10a100BaseTX-brown-up.gif";
	  	}
	public void _$acceptPArgs() throws Exception {
		}
	}
