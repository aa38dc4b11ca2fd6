/*
 * Describes one service card. When construction arguments arrive, it builds two shadow objects for
 * this slot, reads the interface index at once and looks up an interface mapper. On each property
 * evaluation it copies the module port status string, whose first character feeds the status LED
 * subcomponent. The menu and dialog come from shared card classes built from the slot and software
 * versions. m$evalPAttrs must run before m$passPArgs, or the LED step meets a null string.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.cddbase.dlg.MenuDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG.SwInfo;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.cvw.devpkgs.SwitchAddlets.IfMapper.SimpleIfMapper;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

/**
 * This class is generated.
 */
public  class Component_WsSvcAdsm1k9
    extends Component_Wsx6all
    implements GeneratedIf
{
	private static final boolean isADP = false;


    public Component_WsxStatusLed $sc0; // status LED subcomponent
    public int $scBaseIdx;



	public transient ShadowObject $so0; // module port status
	public transient ShadowObject $so1; // interface index
	public int ifIdx0;
	public String modulePortStatus;

	/**
	 * Declared here, so this class reads and writes its own ifMapper rather than any same-named
	 * inherited field.
	 */
	public SimpleIfMapper ifMapper;

    public Component_WsSvcAdsm1k9()
    {
		_descriptor = Descriptor._Object;
    }


	protected void m$initConsts() {

		// The parent runs first, so the flags below win over its settings.
		super.m$initConsts();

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
        // Create Shadow Object Templates

		super._$acceptCArgs(
			p_slotNo,
			p_sw_info);

		// slotNo is filled by the parent call above, so that call has to come before these lines,
		// which use slotNo as the table instance.
		$so0	= _dc.createSO(Dsg.get(
			".1.3.6.1.4.1.9.5.1.3.1.1.15")
			.inst(slotNo));

		// Its scalar is read in the next statement, during construction, whereas $so0 is read only
		// later, in m$evalPAttrs.
		$so1	= _dc.createImmediateSO(Dsg.getNext(
			".1.3.6.1.4.1.9.5.1.4.1.1.11")
			.inst(slotNo));

		// Fetched once here; later property evaluations do not refresh ifIdx0.
		ifIdx0 = $so1.scalar().intVal();

    	ifMapper = Cat6KIfMapper.getIfMapper(dc());
    }


	protected void m$evalCAttrs()
		throws Exception
	{

		super.m$evalCAttrs();

		_image	= "card/wssvcadm1k9.gif";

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


	protected void m$evalPAttrs()
		throws Exception
       {

       	super.m$evalPAttrs();

		// Refreshed on every property evaluation; m$passPArgs hands its first character to the LED
		// subcomponent.
		modulePortStatus	= $so0.scalar().stringVal();



	}


	protected void m$passCArgs(int idx)
		throws Exception
	{

		// The switch works on an offset from $scBaseIdx: if the base is 5, idx 5 reaches the LED
		// and idx 6 goes to the parent.
		switch (idx - $scBaseIdx) {
		case 0: // comp[0]=status LED

			h$initSub($sc0, 39, 55);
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
			// Throws if modulePortStatus is null or empty, so m$evalPAttrs must have stored a
			// non-empty string first.
			$sc0._$acceptPArgs(modulePortStatus.charAt(0));
			break;
		default: super.m$passPArgs(idx);
		}

	}



}
