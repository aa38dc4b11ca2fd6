/*
 * Shows one port whose visual is driven by a status code packed from the interface's oper and
 * admin status, and which offers a menu, a config dialog and a monitor dialog keyed by its
 * interface index. _$acceptCArgs stores the arguments and creates both shadow objects.
 * m$evalPAttrs then reads them into status, and m$passPArgs hands status to the visual that
 * m$constructVisual must already have built.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.ComponentDD;
import com.cisco.nm.cvw.cddbase.ct.VisualDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.cddbase.dlg.MenuDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.C6K_PORT_CONFIG.Dialog_IOSPortCfg;
import com.cisco.nm.cvw.devpkgs.Cat6000.C6K_PORT_MODULE.Menu_IOSPortMenu;
import com.cisco.nm.cvw.devpkgs.Cat6000.C6K_PORT_MONITOR.Dialog_IOSPortMon;
import com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG.SwInfo;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public
class Component_UTPPOSPort extends ComponentDD implements GeneratedIf 
{
	private static final boolean isADP = false;

	public int $scBaseIdx;

	public transient ShadowObject  $so0;
	public transient ShadowObject  $so1;
	
	public int slotNo;
	
	/**
	 * Interface index from the parent; it picks the shadow object instances and is given to the
	 * menu and both dialogs.
	 */
	public int inst;

	public SwInfo sw_info;
	
	/**
	 * Packed code from readStatusCode, or -1 when a read failed.
	 */
	public int	status;

	{ _descriptor = Descriptor._Object; 
	}

	//{{CLASSDD_BODY_BEGIN
	//CLASSDD_BODY_END}}

	protected void m$initConsts()
	{
		_kind = "posport";
		_isSelectable = true;
		_hasMenu = true;
		_hasDialog = true;
		_hasMonitor = true;
	}

	// +++ 3. Construction methods

/**
 *	Component constructor method, based on c-arg string
 */
public void _$acceptCArgs(int slotNumber, SwInfo sw_info, int instNo) 
	throws Exception 
{
	//{{INITC_BEGIN

	//{{OVERRIDE_SUB_CAC_BEGIN
	slotNo = slotNumber;
	this.sw_info = sw_info;
	inst  = instNo;

	// oper status and admin status of the interface
	$so0  	= _dc.createSO(Dsg.get(".1.3.6.1.2.1.2.2.1.8").inst(inst));
	$so1 	= _dc.createSO(Dsg.get(".1.3.6.1.2.1.2.2.1.7").inst(inst));

	//CAC_END}}

	//}}INITC_END
}

	/**
	 *	Method for evaluating primary attributes
	 */
	protected void m$evalCAttrs() 
		throws Exception 
	{
		//{{PASSC_BEGIN

		//{{OVERRIDE_SUB_PAC_BEGIN
		
			_image = "port/e100BaseF/e100BaseF-white.gif";
			
		//PASSC_END}}
	}
	
	/**
	 * Oper status fills the bits from bit two up and admin status the low bits, so oper 2 and
	 * admin 1 give (2<<2)|1 = 9; if either read throws, the exception is swallowed and -1 is
	 * returned.
	 */
	private int readStatusCode()
	{
		int val = -1;
		try {
			int operStatus = $so0.scalar().intVal();
			int adminStatus = $so1.scalar().intVal();
			val = (operStatus << 2) | (adminStatus );
			}catch(Exception e) {}
		return val;
	}
	
	
	protected MenuDD m$getMenu() 
		throws Exception 
	{
		//{{MENU_BEGIN

		return new Menu_IOSPortMenu(_dc,inst);
		//MENU_END}}

	}

	protected DialogDD m$getDialog() 
		throws Exception 
	{
		//{{DIALOG_BEGIN

		return new Dialog_IOSPortCfg(_dc,inst).i$construct();

		//DIALOG_END}}

	}
	protected DialogDD m$getMonitor() 
		throws Exception 
	{
		//{{MONITOR_BEGIN

		return new Dialog_IOSPortMon(_dc,inst).i$construct();
		
		//MONITOR_END}}

	}

	/**
	 *	Positional parameter evaluation method
	 */
	public void _$acceptPArgs() 
		throws Exception 
	{

		//{{PASSC_BEGIN

		//{{OVERRIDE_SUB_PAC_BEGIN
		
		//PASSC_END}}
	}
	
	protected void m$evalPAttrs()
		throws Exception
	{
		//{{PASSP_BEGIN

		status = readStatusCode();

		//PASSP_END}}
	}


	/**
	 * Forwards the code last computed by m$evalPAttrs; _visual must already be set by
	 * m$constructVisual.
	 */
	protected void	m$passPArgs()
		throws Exception
	{
		//{{PASSP_BEGIN

		_visual.m$acceptPArgs(status);

		//PASSP_END}}
	}

	public void m$constructVisual()
	{
		_visual = new VisualDD(this, Visual_UTPPOSPortVisual.descr);
	}

}
