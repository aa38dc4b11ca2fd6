/*
 * An OK button that saves its dialog and then closes it, passing appFormData to close when that is
 * not null.
 */
package com.cisco.nm.uid.library;

import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.DialogBD;

public class UidOKButton extends ButtonBD
{
    {
      _name = "ok";
      _label = "OK";
    }

	public DialogBD _dialog;

    public UidOKButton(DialogBD dbd)
	{
		_dialog = dbd;
	}

    public void g$action() throws Exception 
	{
		try
		{
			_dialog.save();
			if(_dialog.appFormData == null)
				_dialog.close( );
			else
				_dialog.close(_dialog.appFormData);
		}
		catch(Exception ee)
		{
			ee.printStackTrace();
		}
	}
}
