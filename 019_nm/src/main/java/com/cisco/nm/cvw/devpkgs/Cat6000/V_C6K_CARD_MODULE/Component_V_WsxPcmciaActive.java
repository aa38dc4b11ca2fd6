/*
 * Shows an occupied PCMCIA slot fixed at instance 1. Construction arguments create two shadow
 * objects for that instance. On each presentation pass their integer values are folded into a
 * status code that is handed to the visual. The component is selectable and offers a format menu
 * and a configuration dialog, both bound to instance 1. _$acceptCArgs must run before m$passPArgs,
 * since m$passPArgs reads $so0 and $so1.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.V_C6K_CARD_MODULE;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.ComponentDD;
import com.cisco.nm.cvw.cddbase.ct.VisualDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.cddbase.dlg.MenuDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.C6K_PORT_CONFIG.Dialog_PcmciaCfg;
import com.cisco.nm.cvw.devpkgs.Cat6000.C6K_PORT_CONFIG.Menu_PcmciaFormat;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Component_V_WsxPcmciaActive extends ComponentDD implements GeneratedIf
{
	public transient ShadowObject $so0, $so1;

	public int $scBaseIdx;

	public void _$acceptCArgs() throws Exception
	{
		// Both objects use instance 1; the first feeds initTime and the second feeds flashDevice
		// in computePcmciaStatus.
		$so0 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.9.10.1.1.2.1.12").inst(1));
		$so1 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.9.10.1.1.2.1.5").inst(1));
	}

	public void _$acceptPArgs() throws Exception
	{
	}

	protected void m$initConsts()
	{
		_kind = "pcmcia";
		_isSelectable = true;
		_hasMenu = true;
		_hasDialog = true;
	}

	protected void m$evalCAttrs() throws Exception
	{
		_image = "PCMCIA/V_PCMCIA-empty.gif";
	}

	protected void m$passPArgs() throws Exception
	{
		// For example, reads of 0 and 7 give 1, which the visual receives as its only presentation
		// argument.
		_visual.m$acceptPArgs(computePcmciaStatus($so0.scalar().intVal(),$so1.scalar().intVal()));
	}

	protected MenuDD m$getMenu() throws Exception
	{
		return new Menu_PcmciaFormat(_dc, 1);
	}

	protected DialogDD m$getDialog() throws Exception
	{
		return new Dialog_PcmciaCfg(_dc, 1).i$construct();
	}

	public void m$constructVisual()
	{
		_visual = new VisualDD(this, Visual_WsxPcmciaVisual.descr);
	}

	/**
	 * Encodes the two flags as decimal digits: tens for initTime>0, units for flashDevice>0, e.g. (3,0)->10,
	 * (0,2)->1, (5,5)->11, and anything <=0 counts as 0.
	 */
	int computePcmciaStatus(int initTime, int flashDevice)
	{
		return (initTime>0?10:0) + (flashDevice>0?1:0);
	}

	public Component_V_WsxPcmciaActive()
	{
		super();
		_descriptor = Descriptor._Object;
	}

	private static final boolean isADP = false;
}
