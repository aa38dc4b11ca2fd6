/*
 * Builds the same composite as Component_V_Wsx6380nam with a different image: one status LED
 * child, flags set after the superclass constants, and dispatchers that handle local index 0 and
 * defer all others to the superclass. m$getDialog reuses Dialog_WsxnamCfg with the inherited
 * ifMapper and the sw_info versions.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.V_C6K_CARD_MODULE;

import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.cddbase.dlg.MenuDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE.Component_Wsx6all;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;

public class Component_V_Wsx6381Ids extends Component_Wsx6all
		implements
			com.cisco.nm.cvw.cddbase.GeneratedIf
{
/*************************
*
*   Variables:
*
*************************/
	private static final boolean isADP = false ;
	public int $scBaseIdx;
	public com.cisco.nm.cvw.devpkgs.Cat6000.V_C6K_CARD_MODULE.Component_WsxStatusLed $sc0;

/*************************
*
*   Constructor:
*
*************************/
	public Component_V_Wsx6381Ids()
	{
		_descriptor = Descriptor._Object;
	}

/*************************
*
*   Event Handlers:
*
*************************/
	protected void m$initConsts() {
		super.m$initConsts();
		// Set after super.m$initConsts() so these three flags override the superclass values.
		_isSelectable = true;
		_hasMenu = true;
		_hasDialog = true;
	}

        public void _$acceptCArgs(int slotNo, com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG.SwInfo swInfo)throws Exception
        {
                super._$acceptCArgs(slotNo, swInfo);
        }

	protected void m$evalCAttrs() throws Exception
	{
		super.m$evalCAttrs();
		{
			_image = "card/v_wsx6381ids.gif";
		}
	}

	protected MenuDD m$getMenu() throws Exception
	{
		return new com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE.Menu_CardMenu(_dc, slotNo);
	}

	protected DialogDD m$getDialog() throws Exception
	{
		return new com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE.Dialog_WsxnamCfg(_dc, slotNo, sw_info.hiVer, sw_info.loVer, ifMapper).i$construct();
	}

	public void _$acceptPArgs()throws Exception
	{
		super._$acceptPArgs();
	}

	protected void m$passCArgs(int scIdx)throws Exception
	{
		switch(scIdx - $scBaseIdx)
		{
		default:
			super.m$passCArgs(scIdx);
			break;
		case 0:
			// $sc0 must be non-null, since _$acceptCArgs is invoked on it directly after
			// h$initSub.
			h$initSub($sc0,22,29); $sc0._$acceptCArgs();
			break;
		}
	}

	protected void m$passPArgs(int scIdx)throws Exception
	{
		switch(scIdx - $scBaseIdx)
		{
		default:
			super.m$passPArgs(scIdx);
			break;
		case 0:
				// An empty modulePortStatus makes charAt(0) throw StringIndexOutOfBoundsException.
				$sc0._$acceptPArgs(modulePortStatus.charAt(0));
			break;
		}
	}

};
