/*
 * OK action for Dialog_Fw_Cli_Delivery_Dlg1. It closes the current dialog and both parent dialogs,
 * then opens one refresh dialog for the same slot. It reaches the dialog's fields through three
 * outer links: group, then category, then dialog.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.dialog;

class Dialog_Fw_Cli_Delivery_Dlg1_OkButton
	extends com.cisco.nm.cvw.cddbase.dlg.ButtonDD
	{
	private final Dialog_Fw_Cli_Delivery_Dlg1_Group outer;

	Dialog_Fw_Cli_Delivery_Dlg1_OkButton(
		Dialog_Fw_Cli_Delivery_Dlg1_Group owner,
		com.cisco.nm.cvw.cddbase.dlg.ElementDD parent,
		com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg argsList
		)
		throws Exception
		{
		super(parent, argsList);
		this.outer = owner;
		}
	
	protected void m$action()
	throws Exception
		{
			// Closes in fixed order: the current dialog first, then parent2, then parent1, all
			// before any new dialog opens.
			com.cisco.nm.cvw.devapi.Device.getDialog().close();
			com.cisco.nm.cvw.devapi.Device.getDialog(this.outer.outer.outer.parent2).close();
			com.cisco.nm.cvw.devapi.Device.getDialog(this.outer.outer.outer.parent1).close();
			// iswiz takes precedence over stepno. With iswiz true and stepno 2, the wizard refresh
			// opens, not FwsmCfgLaunch3Refresh.
			if(this.outer.outer.outer.iswiz)
			{
				com.cisco.nm.cvw.devapi.Device.openDialog( 
						Dialog_wizCfgLaunchRefresh.create(dc(), 
						this.outer.outer.outer.slotno), false);
			}
			else 
			{
				// stepno n opens FwsmCfgLaunch(n+1)Refresh, so 0 opens Launch1 and 4 opens
				// Launch5. A value outside 0 to 4 leaves the dialogs closed and opens nothing.
				if(this.outer.outer.outer.stepno == 0)
				{
					com.cisco.nm.cvw.devapi.Device.openDialog( 
					Dialog_FwsmCfgLaunch1Refresh.create(dc(), 
					this.outer.outer.outer.slotno), false);
				}
				else if(this.outer.outer.outer.stepno == 1)
				{
					com.cisco.nm.cvw.devapi.Device.openDialog( 
					Dialog_FwsmCfgLaunch2Refresh.create(dc(), 
					this.outer.outer.outer.slotno), false);
				}
				else if(this.outer.outer.outer.stepno == 2)
				{
					com.cisco.nm.cvw.devapi.Device.openDialog( 
					Dialog_FwsmCfgLaunch3Refresh.create(dc(), 
					this.outer.outer.outer.slotno), false);
				}
				else if(this.outer.outer.outer.stepno == 3)
				{
					com.cisco.nm.cvw.devapi.Device.openDialog( 
					Dialog_FwsmCfgLaunch4Refresh.create(dc(), 
					this.outer.outer.outer.slotno), false);
				}
				else if(this.outer.outer.outer.stepno == 4)
				{
					com.cisco.nm.cvw.devapi.Device.openDialog( 
					Dialog_FwsmCfgLaunch5Refresh.create(dc(), 
					this.outer.outer.outer.slotno), false);
				}
			}
		}

	}
