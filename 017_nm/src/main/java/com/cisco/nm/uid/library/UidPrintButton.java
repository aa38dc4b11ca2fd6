/*
 * A Print button that calls print on its dialog, with _validateForm set to false.
 */
package com.cisco.nm.uid.library;

import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.DialogBD;

public class UidPrintButton extends ButtonBD
{
    {
      _name = "print";
      _label = "Print";
	  _validateForm = false;
    }

	public DialogBD _dialog;

    public UidPrintButton(DialogBD dbd)
	{
		_dialog = dbd;
	}

    public void g$action() throws Exception 
	{
		_dialog.print();
	}
}
