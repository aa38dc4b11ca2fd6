/*
 * Models one service module in a slot. It reads two per-slot values through shadow objects, shows
 * a fixed image and a card menu, and drives one status LED from the module's port status. Order
 * matters: _$acceptCArgs creates the shadow objects and reads ifIdx0 at once, m$evalCAttrs fetches
 * the interface mapper that the menu needs, and m$evalPAttrs reads modulePortStatus. Only after
 * that can m$passPArgs hand the first character of modulePortStatus to the LED.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.V_C6K_CARD_MODULE;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.ComponentDD;
import com.cisco.nm.cvw.cddbase.dlg.MenuDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE.Cat6KIfMapper;
import com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE.Menu_CardMenu1;
import com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG.SwInfo;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.cvw.devpkgs.SwitchAddlets.IfMapper.SimpleIfMapper;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Component_V_WsSvcAdsm1k9 extends ComponentDD implements GeneratedIf
{
	private static final boolean isADP = false;

	// construction
	{
		_descriptor = Descriptor._Object;
	}

	// C Attributes
	public int slotNo;
	public SwInfo sw_info;

	// P Attributes
	public String modulePortStatus;

	// SubComponents
	public Component_WsxStatusLed $sc0;

	public int $scBaseIdx;

	// shadow objects
	public transient ShadowObject $so0;
	public transient ShadowObject $so1;

	public int ifIdx0;

	public SimpleIfMapper ifMapper;

	protected void m$initConsts()
	{
		_isSelectable = true;
		_hasMenu = true;
	}

	// accept parameters
	public void _$acceptCArgs(int p$slotNo, SwInfo p$sw_info) throws Exception
	{
		// assign parameters
		slotNo = p$slotNo;
		sw_info = p$sw_info;

		// init shadow objects

		$so0 = _dc.createSO(
				Dsg.get(".1.3.6.1.4.1.9.5.1.3.1.1.15").inst(slotNo));

		// $so1 comes from createImmediateSO and is read on the very next step, whereas $so0 is
		// only read later, in m$evalPAttrs.
		$so1 = _dc.createImmediateSO(
				Dsg.getNext(".1.3.6.1.4.1.9.5.1.4.1.1.11").inst(slotNo));

		// ifIdx0 is set once here; m$evalPAttrs does not refresh it.
		ifIdx0 = $so1.scalar().intVal();
	}

	// resolve references and create subcomponents
	protected void m$evalCAttrs() throws Exception
	{
		// configure instance

		_image = "card/V_wssvcadm1k9.gif";

		// m$getMenu passes this mapper on, so the menu relies on m$evalCAttrs having run first.
		ifMapper = Cat6KIfMapper.getIfMapper(dc());
	}

	protected MenuDD m$getMenu() throws Exception
	{
		return new Menu_CardMenu1(_dc,
			slotNo, sw_info.hiVer, sw_info.loVer, ifMapper);
	}

	public void _$acceptPArgs() throws Exception
	{
	}

	/**
	 * Re-reads the port status from $so0 whenever P attributes are evaluated; the result must hold
	 * at least one character for m$passPArgs.
	 */
	protected void m$evalPAttrs() throws Exception
	{
		// resolve references
		modulePortStatus = $so0.scalar().stringVal();
	}


	protected void m$passCArgs(int $subidx) throws Exception
	{
		switch ($subidx - $scBaseIdx)
		{
			// Only relative index 0 exists: the LED is initialised with the values 18 and 39 and
			// takes no C arguments, and any other index does nothing.
			case 0: { h$initSub($sc0, 18, 39); $sc0._$acceptCArgs(); break; }
		}
	}

	protected void m$passPArgs(int $subidx) throws Exception
	{
		switch ($subidx - $scBaseIdx)
		{
			// An empty modulePortStatus would make charAt(0) throw
			// StringIndexOutOfBoundsException.
			case 0: { $sc0._$acceptPArgs(modulePortStatus.charAt(0)); break; }
		}
	}


}
