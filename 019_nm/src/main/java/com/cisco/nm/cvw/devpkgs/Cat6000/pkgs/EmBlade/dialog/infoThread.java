/*
 * Shows a "closing the dialog" message box from its own thread, apart from the thread that starts
 * it.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.dialog;

import com.cisco.nm.cvw.devapi.Prompt;

import java.io.Serializable;

public class infoThread extends Thread implements Serializable{

	/**
	 * Package-private, so only classes in this package can create it.
	 */
	infoThread(){
	}

	public void run()
	{
		Prompt.showMessageBox("CiscoView", "Closing the dialog, Please wait...", 1);		
	}

}
