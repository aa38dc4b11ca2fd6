/*
 * Builds a one-category dialog that reports the delivery status of CLI commands, using text the
 * caller supplies. Both create methods build the dialog, one with a DeviceContext and one with
 * null, and return what Device.getEffDialogDD gives for it. m$construct sets the descriptor, the
 * dialog reference and the title, then adds a single Dialog_Cli_Delivered_Message_Dlg$1 category.
 * That category's group passes messageStr to a status property element and adds an OK button that
 * closes the dialog.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.dialog;

import com.cisco.nm.cvw.cddapi.Device;
import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.Descriptor;
import com.cisco.nm.cvw.ucl.DeviceContext;

public class Dialog_Cli_Delivered_Message_Dlg extends DialogDD implements GeneratedIf
{
	
	public String messageStr; 
    private static final boolean isADP = false;

    public static DialogDD create(DeviceContext dc, String messageStr) throws Exception
    {
		return (Device.getEffDialogDD(new Dialog_Cli_Delivered_Message_Dlg(dc, messageStr)));
    }

    public static DialogDD create(String messageStr) throws Exception
    {
		return (Device.getEffDialogDD(new Dialog_Cli_Delivered_Message_Dlg(null, messageStr)));
    }
    

    public Dialog_Cli_Delivered_Message_Dlg(DeviceContext dc, String messageStr) throws Exception
    {
 		super(dc);
 		this.messageStr = messageStr;
    }
    protected DialogDD m$construct() throws Exception
    {
	
	_descriptor = Descriptor._Object;
	_dialog = this;

	_title = "CLI Command(s) Delivery Status";

	h$setCategories(new CategoryDD[] {               
	    new Dialog_Cli_Delivered_Message_Dlg$1(this, _dialog,
			   "",
			   ": CLI Command(s) Delivery Status",
			   ""
			   ),
	});	
		return this;
	
    }
    
}
