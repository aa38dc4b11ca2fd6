/*
 * A Help button that opens its help URL through Util.openURL with the title "Help System";
 * _validateForm is set to false.
 */
package com.cisco.nm.uid.library;

import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.DialogBD;
import com.cisco.nm.uid.dapi.Util;

public class UidHelpButton extends ButtonBD
{
	{
    	_name = "help";
      	_label = "Help";
       	_validateForm = false;
    }

    public DialogBD _dialog;
    public String _helpURL;

    public UidHelpButton(DialogBD dbd, String helpURL)
    {
		_dialog = dbd;
		_helpURL = helpURL;
    }

	public void g$action()
	{
		Util.openURL(_helpURL,"Help System");
	}
}
