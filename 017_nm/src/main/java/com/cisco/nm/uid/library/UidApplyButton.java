/*
 * A button that saves its group, then shows a success status on its dialog and reopens it.
 */
package com.cisco.nm.uid.library;

import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.DialogBD;
import com.cisco.nm.uid.base.GroupBD;

public class UidApplyButton extends ButtonBD
{
    				{
    					_name = "apply";
    					_label = "Apply";
    				}

	public GroupBD _group;
	public DialogBD _dialog;

    public UidApplyButton(GroupBD gbd, DialogBD dbd)
	{
		_group = gbd;
		_dialog = dbd;
	}

    public void g$action() throws Exception 
	{
		// If save throws, the status and reopen are skipped and the exception's message is shown
		// on the dialog instead of propagating.
		try
		{
			_group.save();
			_dialog.showStatus("Modification Successful");
			_dialog.reOpen();
		}
		catch(Exception ee)
		{
			_dialog.showError(ee.getMessage());
		}
	}
}
