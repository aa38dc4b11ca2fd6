/*
 * Describes one service card as a component that keeps its parent's slot and software handling and
 * adds a card image, the shared card menu and a configuration dialog. It drives one status LED
 * subcomponent from the first character of modulePortStatus. This class does not declare
 * modulePortStatus, so the value comes from the parent chain.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.cddbase.dlg.MenuDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG.SwInfo;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;

/**
 * This class is generated.
 */
public  class Component_WsSVC_AON1_K9
    extends Component_Wsx6all
    implements GeneratedIf
{
	private static final boolean isADP = false;


    public Component_WsxStatusLed $sc0; // status LED subcomponent
    public int $scBaseIdx;


    public Component_WsSVC_AON1_K9()
    {
		_descriptor = Descriptor._Object;
    }


	protected void m$initConsts() {

		super.m$initConsts();
		// The parent's constants are set first, so these two flags override anything it chose.
		_hasMenu	= true;
		_hasDialog	= true;
	}


	public void _$acceptCArgs(
		int p_slotNo,
		SwInfo p_sw_info)
			throws Exception

    {

        // Pass the CallbackArgs to parent

		super._$acceptCArgs(
			p_slotNo,
			p_sw_info);


    }


	protected void m$evalCAttrs()
		throws Exception
	{

		super.m$evalCAttrs();

		// The image is set after the parent's m$evalCAttrs, so it replaces any image the parent
		// picked.
		_image	= "card/WSSVC_AON1_K9.gif";

}


	protected MenuDD m$getMenu()
		throws Exception
	{
		return new Menu_CardMenu(
			_dc,
			slotNo
		);
	}


	protected DialogDD m$getDialog()
		throws Exception
	{
		return new Dialog_Wsx6allCfg(
			_dc,
			slotNo,
			sw_info.hiVer,
			sw_info.loVer
		).i$construct();
	}


    public void _$acceptPArgs()
            throws Exception
       {

		super._$acceptPArgs();

		}


	protected void m$passCArgs(int idx)
		throws Exception
	{

		// Subcomponent indexes are relative to $scBaseIdx: with a base of 2, idx 2 gives case 0
		// and reaches the LED, while idx 3 falls to the parent.
		switch (idx - $scBaseIdx) {
		case 0: // comp[0]=status LED

			h$initSub($sc0, 42, 49);
			$sc0._$acceptCArgs();
			break;
		default: super.m$passCArgs(idx);
		}

	}


	protected void m$passPArgs(int idx)
		throws Exception
	{

		switch (idx - $scBaseIdx) {
		case 0: // comp[0]=status LED
			// charAt(0) needs modulePortStatus to be non-null and non-empty; otherwise an
			// exception reaches the caller.
			$sc0._$acceptPArgs(modulePortStatus.charAt(0));
			break;
		default: super.m$passPArgs(idx);
		}

	}



}
