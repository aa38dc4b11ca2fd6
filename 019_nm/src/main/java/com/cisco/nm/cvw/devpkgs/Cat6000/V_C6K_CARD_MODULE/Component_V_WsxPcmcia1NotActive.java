/*
 * PCMCIA component shown with the empty image. It is marked not selectable, sets no menu or dialog
 * flags, and takes no construction or property arguments.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.V_C6K_CARD_MODULE;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.ComponentDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;

public class Component_V_WsxPcmcia1NotActive extends ComponentDD implements GeneratedIf {
    private static final boolean isADP = false;
	public int $scBaseIdx;
	
  public Component_V_WsxPcmcia1NotActive() {
					_descriptor = Descriptor._Object;
	}

	protected void m$initConsts() {
		_kind = "pcmcia";
		// This is set to false explicitly; Component_V_WsxPcmcia1 uses this class when its status
		// is -1.
		_isSelectable = false;
	}

	public void _$acceptCArgs() 
		throws Exception {
	}
		
	public void _$acceptPArgs() throws Exception {
	}
	
  protected void m$evalCAttrs() throws Exception {
				_image = "PCMCIA/PCMCIA-empty.gif";
	}
  
}
