/*
 * Only category of Dialog_FwsmCfgLaunch2Refresh; its m$construct installs Group_FwsmCfgLaunch2 as
 * a named group.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.dialog;

class Dialog_FwsmCfgLaunch2Refresh_Category
	extends com.cisco.nm.cvw.cddbase.dlg.CategoryDD
	{
	private final Dialog_FwsmCfgLaunch2Refresh outer;
		
	Dialog_FwsmCfgLaunch2Refresh_Category(
	    Dialog_FwsmCfgLaunch2Refresh outer,
	    com.cisco.nm.cvw.cddbase.dlg.DialogDD aDialog,
	    String name,
	    String label,
	    String key)
	    throws Exception
		{
		super (aDialog,name, label, key);
		this.outer = outer;
		}
	
	protected void m$construct()
	throws Exception
		{
			// The group receives the dialog's slotNo and this category's _dialog through
			// _$acceptCArgs.
			h$setNamedGroup(
				new Group_FwsmCfgLaunch2(
					_thisElement, new com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg()
					)
                              ._$acceptCArgs(
				outer.slotNo, this._dialog));
		}
	
	}
