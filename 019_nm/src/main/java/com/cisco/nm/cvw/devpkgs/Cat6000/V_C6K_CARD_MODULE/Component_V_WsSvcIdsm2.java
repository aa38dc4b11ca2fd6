/*
 * Adapts the shared Component_Wsx6all card component to one service module. It makes the card
 * selectable, sets its own image, and supplies a card menu and a configuration dialog that also
 * receives the inherited interface mapper. It adds one status LED subcomponent. Constructor and P
 * arguments pass straight to the superclass, which fills slotNo, sw_info, ifMapper and
 * modulePortStatus. The LED needs modulePortStatus to be non-empty when m$passPArgs runs.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.V_C6K_CARD_MODULE;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.cddbase.dlg.MenuDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE.Component_Wsx6all;
import com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE.Dialog_WsxnamCfg;
import com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE.Menu_CardMenu;
import com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG.SwInfo;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;

public class Component_V_WsSvcIdsm2 extends Component_Wsx6all implements GeneratedIf
{
	private static final boolean isADP = false;

	// construction
	{
		_descriptor = Descriptor._Object;
	}

	// C Attributes
	public int $scBaseIdx;

	protected void m$initConsts() {

		super.m$initConsts();
		// Set after super.m$initConsts so that these flags override whatever the superclass chose.
		_isSelectable = true;
		_hasMenu = true;
		_hasDialog = true;
	}

	public void _$acceptCArgs(final int p$slotNo, final SwInfo p$sw_info) throws Exception {

		super._$acceptCArgs(p$slotNo, p$sw_info);
	}

	protected void m$evalCAttrs() throws Exception {

		// The image is assigned after the superclass evaluation so that this value replaces any
		// image set there.
		super.m$evalCAttrs(); _image = ("card/V_WS-SVC-IDSM-2.gif");
	}

	protected MenuDD m$getMenu() throws Exception {
		return new Menu_CardMenu(_dc, slotNo);
	}
	protected DialogDD m$getDialog() throws Exception {
		// Needs sw_info and ifMapper from the superclass; if either is null the dialog gets null,
		// and reading sw_info.hiVer throws NullPointerException.
		return new Dialog_WsxnamCfg(_dc, slotNo, sw_info.hiVer, sw_info.loVer, ifMapper).i$construct();
	}

	public void _$acceptPArgs() throws Exception {

		super._$acceptPArgs();
	}

	// SubComponents
	public Component_WsxStatusLed $sc0;

	protected void m$passCArgs(int $subidx) throws Exception {

		switch ($subidx - $scBaseIdx)
		{
			// Relative index 0 is this class's LED, initialised with 22 and 29; other indexes go
			// to the superclass so its subcomponents keep receiving their arguments.
			case 0: { h$initSub($sc0, 22, 29); $sc0._$acceptCArgs(); break; }
			default: super.m$passCArgs($subidx);
		}
	}
	protected void m$passPArgs(int $subidx) throws Exception {

		switch ($subidx - $scBaseIdx)
		{
			// charAt(0) throws StringIndexOutOfBoundsException on an empty status string and
			// NullPointerException on null.
			case 0: { $sc0._$acceptPArgs(modulePortStatus.charAt(0)); break; }
			default: super.m$passPArgs($subidx);
		}
	}


}
