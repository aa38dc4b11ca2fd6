/*
 * Dialog for editing the appliance's access settings. It builds its own AccessInfoGrp, asks it for
 * the editable checkbox panel seeded from a Restrict copied from the controller, and adds OK,
 * Cancel and Help buttons. On OK the group writes the checkbox values back through the controller.
 * The base dialog's OK handling runs only if that write succeeds.
 */
package com.cisco.nm.dice.pkgs.cssmgr.ui.globalconfig;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.cssmgr.dm.globalconfig.Restrict;
import com.cisco.nm.dice.pkgs.cssmgr.dm.globalconfig.RestrictController;
import com.cisco.nm.dice.pkgs.cssmgr.ui.GBCHelper;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.DialogBD;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.dapi.UIDMessageDialog;

/**
 * UI to edit the access details on the global settings screen
 * 
 */
public class AccessInfoDlg extends DialogBD
{
	private Restrict 	_restrict;
	private RestrictController 	_restrictCtrl;
	private AccessInfoGrp _accessInfoGrp;
	private boolean _isEdit;
	private GroupBD	_group;
	
	/**
	 * Public Constructor
	 * @param restrictCtrl Controller for the access restrictions
	 */
	public AccessInfoDlg(final RestrictController restrictCtrl)
	{
		_restrictCtrl = restrictCtrl;
		// Seeds the checkboxes only; the values saved on OK come from the group's own Restrict,
		// not this one.
		_restrict = new Restrict(_restrictCtrl.getAccessInfo());
		_title      = "Edit Access Configuration";
		setSize(380,250);
		constructUI();
	}

	private void constructUI()
	{
		// The group's constructor also builds its read-only display, which this dialog never adds;
		// only the panel returned below is shown.
		_accessInfoGrp = new AccessInfoGrp(_restrictCtrl);
		// A non-null Restrict selects the editable checkbox branch, which creates the fields that
		// updateAccessInfo later reads.
		_group = _accessInfoGrp.constructAccessInfo(_restrict);
		_group.setLabel("Access Information");
		add(_group,GBCHelper.getGBC(0,0,1.0,1.0,FillType.BOTH));
		constructDialogButtons();
	}
	
	private void constructDialogButtons()
	{
		_buttons = new ButtonBD[]{new StdButtonBD(ButtonType.OK),
						 new StdButtonBD(ButtonType.CANCEL),
					     new StdButtonBD(ButtonType.HELP)};
		_buttons[2].setHelpTag("global_settings_access_edit");
	}


	public void doOK()
	{
		try
		{
			_accessInfoGrp.updateAccessInfo();
		}
		catch(DiceException de)
		{
			// A failed write shows the service's message and returns before super.doOK(), so the
			// base OK handling is skipped.
			UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR,getEngineIf().getMainFrame(),"Service Error",de.getMessage());
			return;
		}
		super.doOK();
	}
}
