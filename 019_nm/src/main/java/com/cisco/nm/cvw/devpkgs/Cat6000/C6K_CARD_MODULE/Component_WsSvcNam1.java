/*
 * Describes one service card that relies on its parent for slot, software data and status fields.
 * It adds an image, the shared card menu and a configuration dialog built with the inherited
 * ifMapper and the software versions. A single status LED subcomponent receives the first
 * character of the inherited modulePortStatus, and other subcomponent indexes go to the parent.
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
public  class Component_WsSvcNam1
    extends Component_Wsx6all
    implements GeneratedIf
{
	private static final boolean isADP = false;


    public Component_WsxStatusLed $sc0; // status LED subcomponent
    public int $scBaseIdx;


    public Component_WsSvcNam1()
    {
		_descriptor = Descriptor._Object;
    }


	protected void m$initConsts() {

		super.m$initConsts();

		// Because the parent's constants are set first, these flags decide the final values.
		_isSelectable	= true;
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

		_image	= "card/wssvcnam1.gif";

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
		// ifMapper is inherited, so the dialog receives whatever the parent chain holds when this
		// method is called.
		return new Dialog_WsxnamCfg(
			_dc,
			slotNo,
			sw_info.hiVer,
			sw_info.loVer,
			ifMapper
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

		// Indexes are offsets: with $scBaseIdx at 6, idx 6 gives case 0 and the LED, while idx 8
		// gives 2 and goes to the parent.
		switch (idx - $scBaseIdx) {
		case 0: // comp[0]=status LED

			h$initSub($sc0, 30, 50);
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
			// A null or empty modulePortStatus makes charAt(0) throw here.
			$sc0._$acceptPArgs(modulePortStatus.charAt(0));
			break;
		default: super.m$passPArgs(idx);
		}

	}



}
