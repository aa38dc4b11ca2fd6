/*
 * Draws one router-share port from its interface instance number and feeds it a packed status
 * value. _$acceptCArgs stores the port's identity fields and creates two shadow objects for that
 * instance. It must run before m$evalPAttrs, which reads those objects through readStatus into
 * status; m$passPArgs then hands status to the visual built in m$constructVisual. The menu,
 * configuration dialog and monitor dialog are each built on demand from the same stored fields and
 * the device context _dc.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.ComponentDD;
import com.cisco.nm.cvw.cddbase.ct.VisualDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.cddbase.dlg.MenuDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG.Dialog_portConfig;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG.Dialog_portMonitor;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PORTS.Menu_PortMenu;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROCS_COMMON.procs;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Component_cportinstv extends ComponentDD implements GeneratedIf
{
	private static final boolean isADP = false;

	//members
	public int $scBaseIdx;
	//service methods
	public Component_cportinstv() { _descriptor = Descriptor._Object; }


	//members
	public int inst;
	public int Iftype;
	public int cardType;
	public int parentSlot;
	public int slot;
	public int portNo;
	public procs common;

	//my members
	public transient ShadowObject $so0; 
	public transient ShadowObject $so1; 
	public int status;

	protected void m$initConsts()
	{
	        _kind="port";
		_isSelectable = true;
		_hasMenu = true;
		_hasDialog = true;
                _hasMonitor = true;
	}
	public void _$acceptCArgs(
		int newInst,
		int newIftype,
		int newCardType,
		int newParentSlot,
		int newSlot,
		int newPortNo,
		procs newCommon
	) throws Exception
	{
		inst = newInst;
		Iftype = newIftype;
		cardType = newCardType;
		parentSlot = newParentSlot;
		slot = newSlot;
		portNo = newPortNo;
		common = newCommon;

		// Both objects are keyed by inst alone; the slot, port and card fields are only passed on
		// to the dialogs.
		$so0 = 	_dc.createSO( Dsg.get(".1.3.6.1.2.1.2.2.1.8").inst(inst) );
		$so1 = _dc.createSO( Dsg.get(".1.3.6.1.2.1.2.2.1.7").inst(inst) );
	}
	protected void m$evalCAttrs() throws Exception
	{
		_image = "db15f-r-v.gif";
	}
	private int readStatus()
	{
		// oper status shifted left by two, combined with admin status
		try
		{
			// Shift binds tighter than |, so this is ($so0 << 2) | $so1: values 1 and 2 give 4 | 2
			// = 6.
			return
				$so0.scalar().intVal() << 2 |
				$so1.scalar().intVal();
		}
		catch (Exception e){};
		// Any exception from either read yields -1 in place of a packed value.
		return -1;
	}
	protected MenuDD m$getMenu() throws Exception
	{
                return new Menu_PortMenu(_dc,inst);
	}
	protected DialogDD m$getDialog() throws Exception
	{
		return new Dialog_portConfig(
			_dc,
			inst,Iftype,cardType,parentSlot,slot,portNo,common,"").i$construct();
        }
        protected DialogDD m$getMonitor()throws Exception
        {
        	// Unlike the config dialog, the monitor gets 0 in two argument positions, with
        	// parentSlot after common, and slot and portNo are not passed.
        	return new Dialog_portMonitor(_dc,inst, Iftype,cardType,0,0,common,parentSlot,"").i$construct();
        }

	public void _$acceptPArgs() throws Exception
	{
	}
	protected void m$evalPAttrs() throws Exception
	{
		status = readStatus();
	}
	protected void m$passPArgs() throws Exception
	{
		_visual.m$acceptPArgs(status);
	}
	public void m$constructVisual() { _visual = new VisualDD(this,Visual_ct3portv_Visual.descr); }
}
