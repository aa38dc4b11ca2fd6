/*
 * Shows an occupied PCMCIA slot whose instance index is supplied by the parent. The index given to
 * _$acceptCArgs is kept in ix and used as the instance for both shadow objects and for the menu
 * and dialog. Each presentation pass combines the two read values into a status of 0, 1, 10 or 11
 * for the visual. _$acceptCArgs must run before m$getMenu, m$getDialog or m$passPArgs, since they
 * all depend on what it sets.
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

public class Component_V_WsxPcmciaActive720 extends ComponentDD implements GeneratedIf
{
	public transient ShadowObject $so0, $so1;

	public int ix;

	public int $scBaseIdx;

	public void _$acceptCArgs(int ix) throws Exception
	{
		// ix is kept because the menu and dialog are built later and need the same instance as the
		// shadow objects.
		this.ix=ix;
		$so0 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.9.10.1.1.2.1.12").inst(ix));
		$so1 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.9.10.1.1.2.1.5").inst(ix));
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
		// The first value is passed as initTime and the second as flashDevice; for example, reads
		// of 4 and 0 give 10.
		_visual.m$acceptPArgs(computePcmciaStatus($so0.scalar().intVal(),$so1.scalar().intVal()));
	}

	protected MenuDD m$getMenu() throws Exception
	{
		return new Menu_PcmciaFormat(_dc, ix);
	}

	protected DialogDD m$getDialog() throws Exception
	{
		return new Dialog_PcmciaCfg(_dc, ix).i$construct();
	}

	public void m$constructVisual()
	{
		_visual = new VisualDD(this, Visual_WsxPcmciaVisual.descr);
	}

	/**
	 * Tens digit set when initTime>0, units digit when flashDevice>0, giving 0, 1, 10 or 11 for the visual; for
	 * example (1,0)->10.
	 */
	int computePcmciaStatus(int initTime, int flashDevice)
	{
		return (initTime>0?10:0) + (flashDevice>0?1:0);
	}

	public Component_V_WsxPcmciaActive720()
	{
		super();
		_descriptor = Descriptor._Object;
	}

	private static final boolean isADP = false;
}
