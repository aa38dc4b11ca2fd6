/*
 * Dialog with one IP address field and OK, Cancel and Help buttons. `save` checks that the entered
 * address is legal. On any failure it prints the stack trace, shows an error dialog with the
 * message, and throws `NullException` in place of the original exception.
 */
package com.cisco.nm.dice.pkgs.features.syslog.ui;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.DialogBD;
import com.cisco.nm.uid.base.IPAddressFieldBD;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.dapi.NullException;
import com.cisco.nm.uid.dapi.UIDMessageDialog;
import com.cisco.nm.util.IPAddress;

public class LogServerIPAddDlg extends DialogBD
{
	IPAddressFieldBD serverIP;
	public LogServerIPAddDlg()
	{
		_title= "Add Syslog Server IP";
		construct();

		// The title and controls are set up before the size is applied.
		setSize(250,150);
	}
	///////////////////////////////////////////////////////////////////
	//                                                               //
	//       Controls                                                //
	//                                                               //
	///////////////////////////////////////////////////////////////////
	void construct()
	{
		serverIP = new IPAddressFieldBD();
		serverIP.setAlias("Server IP");
		add(serverIP);

		_buttons= new ButtonBD[] { new StdButtonBD(ButtonType.OK), 
									   new StdButtonBD(ButtonType.CANCEL),
									   new  StdButtonBD(ButtonType.HELP, "")};
	}

	public void save() throws Exception
	{
		try
		{
			// Validation works on the string form of the field value.
			if(serverIP == null || !IPAddress.isLegalIPAddress(serverIP.getVal().toString()))
				throw new DiceException("Please enter a valid Syslog Server IP.");
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
        	UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, null, _title, ex.getMessage());
			throw new NullException();
		}
	}
}
