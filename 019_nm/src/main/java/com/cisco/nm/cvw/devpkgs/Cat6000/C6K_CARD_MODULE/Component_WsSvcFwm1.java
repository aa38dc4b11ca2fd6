/*
 * Models one card directly on top of the base component class, so it stores slotNo and sw_info
 * itself instead of handing them to a parent. _$acceptCArgs builds the two slot-indexed shadow
 * objects and reads the interface index at once. m$evalCAttrs sets the image and fetches the
 * interface mapper, which m$getMenu then gives to the menu together with the software versions.
 * m$evalPAttrs copies the port status string, whose first character goes to the LED, and unknown
 * subcomponent indexes are ignored.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.ComponentDD;
import com.cisco.nm.cvw.cddbase.dlg.MenuDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG.SwInfo;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.cvw.devpkgs.SwitchAddlets.IfMapper.SimpleIfMapper;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

/**
 * This class is generated.
 */
public  class Component_WsSvcFwm1
    extends ComponentDD
    implements GeneratedIf
{
	private static final boolean isADP = false;


    public Component_WsxStatusLed $sc0; // status LED subcomponent
    public int $scBaseIdx;

	public int slotNo;
	public SwInfo sw_info;

	public transient ShadowObject $so0; // module port status
	public transient ShadowObject $so1; // interface index
	public int ifIdx0;
	public String modulePortStatus;

	public SimpleIfMapper ifMapper;

    public Component_WsSvcFwm1()
    {
		_descriptor = Descriptor._Object;
    }


	protected void m$initConsts() {

		// ComponentDD's m$initConsts is not called here, so only these two flags are set by this
		// method.
		_isSelectable	= true;
		_hasMenu	= true;
	}


	public void _$acceptCArgs(
		int p_slotNo,
		SwInfo p_sw_info)
			throws Exception

    {

        // Store the CallbackArgs
        // Create Shadow Object Templates

		slotNo	= p_slotNo;
		// Kept for m$getMenu, which reads its hiVer and loVer.
		sw_info	= p_sw_info;

		$so0	= _dc.createSO(Dsg.get(
			".1.3.6.1.4.1.9.5.1.3.1.1.15")
			.inst(slotNo));

		// Read in the next statement, during construction; $so0 is read only in m$evalPAttrs.
		$so1	= _dc.createImmediateSO(Dsg.getNext(
			".1.3.6.1.4.1.9.5.1.4.1.1.11")
			.inst(slotNo));

		ifIdx0 = $so1.scalar().intVal();

    }


	protected void m$evalCAttrs()
		throws Exception
	{

		_image	= "card/wssvcfwm1.gif";
		// ifMapper is assigned here, not in _$acceptCArgs, so m$getMenu passes null if it runs
		// before m$evalCAttrs.
		ifMapper = Cat6KIfMapper.getIfMapper(dc());

}


	protected MenuDD m$getMenu()
		throws Exception
	{
		return new Menu_CardMenu1(
			_dc,
			slotNo,
			sw_info.hiVer,
			sw_info.loVer,
			ifMapper
		);
	}


    public void _$acceptPArgs()
            throws Exception
       {

	}


	protected void m$evalPAttrs()
		throws Exception
       {

		// Refreshed on each property evaluation and needed before m$passPArgs, which indexes into
		// it.
		modulePortStatus	= $so0.scalar().stringVal();



	}


	protected void m$passCArgs(int idx)
		throws Exception
	{

		switch (idx - $scBaseIdx) {
		case 0: // comp[0]=status LED

			h$initSub($sc0, 30, 50);
			$sc0._$acceptCArgs();
			break;
		// There is no parent handler to fall back on, so any idx other than $scBaseIdx does
		// nothing.
		default:
			break;
		}

	}


	protected void m$passPArgs(int idx)
		throws Exception
	{

		switch (idx - $scBaseIdx) {
		case 0: // comp[0]=status LED
			// charAt(0) throws if the status string is null or empty.
			$sc0._$acceptPArgs(modulePortStatus.charAt(0));
			break;
		default:
			break;
		}

	}



}
