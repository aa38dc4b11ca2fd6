/*
 * Shows the fixed image console/aux-green.gif. It takes no arguments and polls nothing, and its
 * accept methods are empty.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.ComponentDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;

public class Component_WsxAux extends ComponentDD implements GeneratedIf {
	private static final boolean isADP = false;

	public int $scBaseIdx;

	public Component_WsxAux() {
		 _descriptor= Descriptor._Object;
	}

	public void _$acceptCArgs() throws Exception {
	}

	protected void m$evalCAttrs() throws Exception {
		_image = "console/aux-green.gif";
	}

	public void _$acceptPArgs() throws Exception {
	}
}
