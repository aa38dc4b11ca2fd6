/*
 * Lays out the body of Dialog_Fw_Cli_Delivery_Dlg: a spacer label, a cliDelivStatusProp property
 * loaded with the dialog's messageStr, and a single OK button.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.dialog;

class Dialog_Fw_Cli_Delivery_Dlg_Group
	extends com.cisco.nm.cvw.cddbase.dlg.GroupDD
	{
	/**
	 * Category whose outer field is the dialog. Both outer.outer.messageStr here and the button's
	 * outer chain depend on this link.
	 */
	final Dialog_Fw_Cli_Delivery_Dlg_Category outer;

		public Property_cliDelivStatusProp cliDelivStatusProp;

	Dialog_Fw_Cli_Delivery_Dlg_Group(
	    Dialog_Fw_Cli_Delivery_Dlg_Category outer,
	    com.cisco.nm.cvw.cddbase.dlg.ElementDD aParent)
	    throws Exception
		{
		super (aParent);
		this.outer = outer;
		}
	
	protected void m$construct()
	throws Exception
		{
			// The label text is spaces ending in a newline, giving a blank line above the
			// property. The property is stored in the public field while the array is built, so it
			// stays reachable afterwards.
			h$setElements(new com.cisco.nm.cvw.cddbase.dlg.ElementDD[] {
				new com.cisco.nm.cvw.cddbase.dlg.LabelDD( _thisElement,
					new com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg()
						.alias("                                                                    \n")
					),
				cliDelivStatusProp =
					new Property_cliDelivStatusProp(_thisElement, 
					    new com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg()
					     .label("cliDelivStatusProp")
					    )
					    ._$acceptCArgs(
						outer.outer.messageStr
					    )
			});

				// The button receives this group as its owner so that its action can reach the
				// dialog's fields.
				h$setButtons(new com.cisco.nm.cvw.cddbase.dlg.ButtonDD[]{
				  new Dialog_Fw_Cli_Delivery_Dlg_OkButton(this, _thisElement,
					new com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg()
						.alias("OK")
					      )
					  });
		}

	}
