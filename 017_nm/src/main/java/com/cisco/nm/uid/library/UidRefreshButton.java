/*
 * A Refresh button that reopens its dialog between two status messages, with _validateForm set to
 * false.
 */
package com.cisco.nm.uid.library;

import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.DialogBD;

public class UidRefreshButton extends ButtonBD
{
    {								// initializer block
	_name = "refresh";
	_label = "Refresh";
	_validateForm = false;
    }

    public DialogBD _dialog;

    public UidRefreshButton(DialogBD gbd)
    {
	_dialog = gbd;
    }

    public void g$action() throws Exception 
    {
	_dialog.showStatus("Refreshing Dialog ...");
	// If reOpen throws, the exception propagates and "Done" is never shown.
	_dialog.reOpen();
	_dialog.showStatus("Done");
    }
}
