/*
 * A Cancel button that closes its dialog, with _validateForm set to false in the initializer.
 */
package com.cisco.nm.uid.library;

import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.DialogBD;

public class UidCancelButton extends ButtonBD
{
    {
      _name = "cancel";
      _label = "Cancel";
	  _validateForm = false;
    }

	public DialogBD _dialog;

    public UidCancelButton(DialogBD dbd)
	{
		_dialog = dbd;
	}

    public void g$action() throws Exception 
	{
		_dialog.close(); 
	}
}
