/*
 * Describes a fixed console picture with no arguments and no menu, dialog or visual of its own;
 * both argument hooks are empty and only the image path is set.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.ComponentDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;

public
class Component_MsmConsole extends ComponentDD
	implements GeneratedIf
{
	private static final boolean isADP = false;
	public int $scBaseIdx;

	public Component_MsmConsole() {
		_descriptor = Descriptor._Object;
	}

	public void _$acceptCArgs() 
			throws Exception {
	}
	protected void m$evalCAttrs() throws Exception {
	  	this._image = "console/console-green.gif";
	}

	public void _$acceptPArgs() throws Exception {
		}
	}
