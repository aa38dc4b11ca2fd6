/*
 * Represents one selectable, draggable port that offers a menu, a configuration dialog and a
 * monitor, drawn with its "-Up" image and the Visual_V_Wsx6248rj45PortVisualUp description.
 * _$acceptCArgs stores the interface mapper, slot, port number and software info that m$getMenu,
 * m$getDialog and m$getMonitor read, so it has to come before any of them. _$acceptPArgs keeps a
 * state value, and m$passPArgs forwards it unchanged to the visual, which m$constructVisual must
 * already have created.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.V_C6K_CARD_MODULE;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.ComponentDD;
import com.cisco.nm.cvw.cddbase.ct.VisualDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.cddbase.dlg.MenuDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.C6K_PORT_CONFIG.Dialog_PortCfg;
import com.cisco.nm.cvw.devpkgs.Cat6000.C6K_PORT_MODULE.Menu_PortMenu;
import com.cisco.nm.cvw.devpkgs.Cat6000.C6K_PORT_MONITOR.Dialog_PortMon;
import com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG.SwInfo;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.cvw.devpkgs.SwitchAddlets.IfMapper.AbstractIfMapper;

public class Component_V_Wsx6248Rj45PortUp extends ComponentDD implements GeneratedIf
{
	private static final boolean isADP		= false;

	public	int		$scBaseIdx;
	public	AbstractIfMapper	ifMapper;
	public	int		slotNo;
	public	int		portNo;
	/**
	 * Holds whatever _$acceptPArgs last received; as an int field it is 0 before that call.
	 */
	public	int		state;
	public	SwInfo 	sw_info;
	
	/***************************************************************************
	* Verbose constructor
	***************************************************************************/
	public Component_V_Wsx6248Rj45PortUp()
	{

		_descriptor = Descriptor._Object;
	}

	
	/***************************************************************************
	* Initialization of static attributes
	***************************************************************************/
	protected void m$initConsts()
	{
		
		_kind	= "port";
		
		_isSelectable	= true;
		
		_isDragable	= true;
		
		_hasMenu					= true;
		
		_hasDialog					= true;
		
		_hasMonitor	= true;
	}


	/***************************************************************************
	* Arguments for constructing the component (constant args)
	***************************************************************************/
	public void _$acceptCArgs
			(
			AbstractIfMapper	newIfMapper,
			int	newSlotNo,
			int	newPortNo,
			SwInfo 	newSwInfo
			)
			throws	Exception
	{
		
		// Copied as given, with no checks; nothing is built from these values until a menu, dialog
		// or monitor is requested.
		ifMapper	= newIfMapper;
		slotNo	= newSlotNo;
		portNo	= newPortNo;
		sw_info	= newSwInfo;
	}
	
	/***************************************************************************
	* Evaluation of computed static attributes
	***************************************************************************/
	protected void m$evalCAttrs()
			throws	Exception
	{
		
		// Fixed image, independent of slot, port or state.
		_image	= "port/e10a100BaseTX/V_e10a100BaseTX-brown-Up.gif";
	}
	
	/***************************************************************************
	* Visual constructor method - constructs a visual model specific for CT variation
	***************************************************************************/
	public void m$constructVisual() { _visual	= new VisualDD(this, Visual_V_Wsx6248rj45PortVisualUp.descr); }
	
	/***************************************************************************
	* Screen menu
	***************************************************************************/
	protected MenuDD m$getMenu()
			throws	Exception
	{
		
		// Builds a fresh menu each time, from slot and port only.
		return new Menu_PortMenu(_dc, slotNo, portNo
				);
	}	/***************************************************************************
	* Screen dialog
	***************************************************************************/
	protected DialogDD m$getDialog()
			throws	Exception
	{
		
		// Only the configuration dialog receives ifMapper; the dialog is returned after
		// i$construct() has run on it.
		return new Dialog_PortCfg(_dc, ifMapper,
				slotNo, portNo).i$construct();
	}	
/***************************************************************************
	* Screen monitor
	***************************************************************************/
	protected DialogDD m$getMonitor()
			throws	Exception
	{
		
		// The monitor takes sw_info in place of the mapper, alongside slot and port.
		return new Dialog_PortMon(_dc, slotNo, portNo,sw_info
				).i$construct();
	}
	/***************************************************************************
	* Arguments for passing (variable args)
	***************************************************************************/
	public void _$acceptPArgs
			(
			int	newState
			)
			throws	Exception
	{
		
		// Just records the value; it is not shown until m$passPArgs pushes it to the visual.
		state	= newState;
	}
	
	/***************************************************************************
	* Passing variable arguments to visual
	***************************************************************************/
	protected void m$passPArgs
            (
            )
            throws	Exception
	{
		
		// _visual is assigned in m$constructVisual, which must therefore run first; the stored
		// state is sent on every call, even when unchanged.
		_visual.m$acceptPArgs(
				state
				);
	}
}
