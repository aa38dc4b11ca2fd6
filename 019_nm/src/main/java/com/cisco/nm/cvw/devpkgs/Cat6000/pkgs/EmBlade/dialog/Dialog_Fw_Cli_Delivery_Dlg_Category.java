/*
 * Single category of Dialog_Fw_Cli_Delivery_Dlg; its m$construct installs
 * Dialog_Fw_Cli_Delivery_Dlg_Group as the inline group.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.dialog;

class Dialog_Fw_Cli_Delivery_Dlg_Category
	extends com.cisco.nm.cvw.cddbase.dlg.CategoryDD
	{
	/**
	 * The group reads the dialog's messageStr through this reference.
	 */
	final Dialog_Fw_Cli_Delivery_Dlg  outer;
		
	Dialog_Fw_Cli_Delivery_Dlg_Category(
	    Dialog_Fw_Cli_Delivery_Dlg  outer,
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
			h$setInlineGroup(
				new Dialog_Fw_Cli_Delivery_Dlg_Group(
					this, _category
					)
				);

		}

	}
