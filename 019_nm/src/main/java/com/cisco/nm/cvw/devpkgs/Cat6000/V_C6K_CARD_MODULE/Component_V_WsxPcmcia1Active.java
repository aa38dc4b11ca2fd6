/*
 * Selectable PCMCIA component with a format menu and a configuration dialog, both built from the
 * status given to _$acceptCArgs. Its image is fixed to the green picture.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.V_C6K_CARD_MODULE;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.ComponentDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.cddbase.dlg.MenuDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.C6K_PORT_CONFIG.Dialog_PcmciaCfg;
import com.cisco.nm.cvw.devpkgs.Cat6000.C6K_PORT_CONFIG.Menu_PcmciaFormat;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;

public class Component_V_WsxPcmcia1Active extends ComponentDD implements GeneratedIf {
    private static final boolean isADP = false;
	public int $scBaseIdx;
	
    public Component_V_WsxPcmcia1Active() {
					_descriptor = Descriptor._Object;
	}

	protected void m$initConsts() {
		_kind = "pcmcia";
		_isSelectable = true;
		_hasMenu = true;
		_hasDialog = true;
	}

	public int status;
	public void _$acceptCArgs(int status) throws Exception {
	  // Both m$getMenu and m$getDialog read this value, so _$acceptCArgs must run first. When
	  // Component_V_WsxPcmcia1 creates this class, the value is never -1.
	  this.status = status;
	}

	public void _$acceptPArgs() throws Exception {
	}
	
  protected void m$evalCAttrs() throws Exception {
				_image = "PCMCIA/PCMCIA-green.gif";
	}
  
  protected MenuDD m$getMenu() throws Exception {
      return new Menu_PcmciaFormat (_dc, status);	
  }

	protected DialogDD m$getDialog() throws Exception {
			// Unlike the menu, the dialog is passed through i$construct before it is returned.
			return new Dialog_PcmciaCfg(_dc, status).i$construct();
	}

}
