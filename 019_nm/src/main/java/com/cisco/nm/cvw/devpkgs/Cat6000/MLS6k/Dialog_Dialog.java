/*
 * Defines the MLS dialog for the Cat6000 device package. The static create methods build an
 * instance, with or without a device context, and pass it through Device.getEffDialogDD.
 * m$construct fills in the descriptor, title and four categories. Each category builds one MLS
 * group (aging timer, shortcut routers, Netflow data export, layer 2 statistics) when its own
 * m$construct runs.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.MLS6k;

import com.cisco.nm.cvw.cddapi.Device;
import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.cvw.devpkgs.SwitchAddlets.MLS.Group_AgingTimer;
import com.cisco.nm.cvw.devpkgs.SwitchAddlets.MLS.Group_Layer2Statistics;
import com.cisco.nm.cvw.devpkgs.SwitchAddlets.MLS.Group_NetflowDataExport;
import com.cisco.nm.cvw.devpkgs.SwitchAddlets.MLS.Group_ShortcutRouters;
import com.cisco.nm.cvw.ucl.DeviceContext;

public class Dialog_Dialog extends DialogDD implements GeneratedIf
{
	public static DialogDD create(DeviceContext dc) throws Exception
	{
		return  Device.getEffDialogDD(new Dialog_Dialog(dc));
	}
	
	/**
	 * Passes a null DeviceContext, which the constructor hands straight to DialogDD.
	 */
	public static DialogDD create() throws Exception
	{
		return  Device.getEffDialogDD(new Dialog_Dialog(null));
	}
	
	// Generated code. Do not modify below this line.

	private final static boolean isADP = false;

	/**
	 * Only forwards the context to DialogDD; the descriptor, title and categories are set in
	 * m$construct.
	 */
	public Dialog_Dialog(DeviceContext dc) throws Exception
	{
		super(dc);
	}
	
	// Sets up the dialog's descriptor, title and categories.
	protected DialogDD m$construct() throws Exception
	{
		// _dialog must be set before the array below is built, because each CategoryDD receives it
		// as its dialog.
		_descriptor = Descriptor._Object;
		_dialog = this;
		_title = "MLS -- Multi-Layer Switch";

			// Each entry is an anonymous CategoryDD with an empty first string, a display name and
			// a category id. Its m$construct builds the matching group from _thisElement and a
			// fresh ElmtConstrArg, then sets the result of _$acceptCArgs as its named group.
			h$setCategories(new CategoryDD [] {

			//.aging timer	
			new CategoryDD (_dialog, "", "Aging Timer", "cvcat:cvcat_conf_dev_agingtimer") {
				
				protected void m$construct() throws Exception
				{
					h$setNamedGroup(new Group_AgingTimer(_thisElement, new ElmtConstrArg())._$acceptCArgs());
				}
					
			}
			,
			
			//.Shortcut Routers	
			new CategoryDD (_dialog, "", "Shortcut Routers", "cvcat:cvcat_conf_dev_scrouter") {
				
				protected void m$construct() throws Exception
				{
					h$setNamedGroup(new Group_ShortcutRouters(_thisElement, new ElmtConstrArg())._$acceptCArgs());
				}
					
			}
			,
			
			//.Netflow Data Export	
			new CategoryDD (_dialog, "", "Netflow Data Export", "cvcat:cvcat_conf_dev_nfdataexport") {
				
				protected void m$construct() throws Exception
				{
					h$setNamedGroup(new Group_NetflowDataExport(_thisElement, new ElmtConstrArg())._$acceptCArgs());
				}
					
			}
			,
			
			
			//.Layer 2 Statistics	
			new CategoryDD (_dialog, "", "Layer 2 Statistics", "cvcat:cvcat_conf_dev_l2stat") {
				
				protected void m$construct() throws Exception
				{
					h$setNamedGroup(new Group_Layer2Statistics(_thisElement, new ElmtConstrArg())._$acceptCArgs());
				}
					
			}
			
			}
			); // setCategories
			
		// Returns the same instance so the caller gets the filled-in dialog.
		return this;
	}
}
