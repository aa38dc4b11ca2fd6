/*
 * Builds the "CLI Command(s) Delivery Status" dialog, which shows a status message and an OK
 * button. Each create overload constructs the dialog from a context, credentials, slot, message,
 * one parent dialog, a step number and a wizard flag. It then returns whatever
 * Device.getEffDialogDD yields for it. m$construct sets the descriptor and title and adds one
 * Dialog_Fw_Cli_Delivery_Dlg_Category, which adds Dialog_Fw_Cli_Delivery_Dlg_Group. That group
 * reads messageStr from the public fields here, and its OK button reads parent, slotno, stepno and
 * iswiz by following its outer references back to this object.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.dialog;

import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.credDataModel.credInfo;
import com.cisco.nm.cvw.ucl.DeviceContext;

//---------------------------------------------------------------------------
// represents "CLI Command(s) Delivery Status" Dialog in the Device Dialog tree
//---------------------------------------------------------------------------

public class Dialog_Fw_Cli_Delivery_Dlg extends com.cisco.nm.cvw.cddbase.dlg.DialogDD
	implements com.cisco.nm.cvw.cddbase.GeneratedIf
	{
	private static final boolean isADP = false;
	public credInfo loginD;	
	/**
	 * Slot identifier that the OK button passes unchanged to whichever refresh dialog it opens.
	 */
	public String slotno;
	/**
	 * Text handed to the group's cliDelivStatusProp through _$acceptCArgs when the group builds
	 * its elements.
	 */
	public String messageStr;
	/**
	 * Dialog that the OK button closes right after closing the current dialog.
	 */
	public com.cisco.nm.cvw.cddbase.dlg.DialogDD parent;
	/**
	 * Chooses the refresh dialog only when iswiz is false: 0 to 4 open FwsmCfgLaunch1Refresh to
	 * FwsmCfgLaunch5Refresh, and any other value opens none.
	 */
	public int stepno;
	/**
	 * When true, the OK button opens the wizard refresh dialog whatever stepno holds.
	 */
	public boolean iswiz;

	//-----------------------------------------------------------------------
	// create instance
	//-----------------------------------------------------------------------
	public static com.cisco.nm.cvw.cddbase.dlg.DialogDD create(
                                                    DeviceContext dc,
						    credInfo loginD,
				                    String slotno,
				                    String messageStr,
				                    com.cisco.nm.cvw.cddbase.dlg.DialogDD parent,
				                    int stepno,
				                    boolean iswiz
				                    )
	throws Exception
		{
		// The new instance is not returned directly. Callers get the result of
		// Device.getEffDialogDD for it, cast to DialogDD.
		return (com.cisco.nm.cvw.cddbase.dlg.DialogDD)
                                            com.cisco.nm.cvw.cddapi.Device.getEffDialogDD(
                                                new Dialog_Fw_Cli_Delivery_Dlg(
								    dc,
								    loginD,
                                                            		    slotno,
                                                            		    messageStr,
                                                            		    parent,
                                                            		    stepno,
                                                            		    iswiz
					                                    )
                                                );
		}
		
	//-----------------------------------------------------------------------
	// create instance without a device context
	//-----------------------------------------------------------------------
	public static com.cisco.nm.cvw.cddbase.dlg.DialogDD create(
						    credInfo loginD,
				                    String slotno,
				                    String messageStr,
				                    com.cisco.nm.cvw.cddbase.dlg.DialogDD parent,
				                    int stepno,
				                    boolean iswiz
				                    )
	throws Exception
		{
		// Same as the overload above, but with a null device context, which the constructor
		// forwards to DialogDD.
		return (com.cisco.nm.cvw.cddbase.dlg.DialogDD)
                                            com.cisco.nm.cvw.cddapi.Device.getEffDialogDD(
                                                new Dialog_Fw_Cli_Delivery_Dlg(
								    null,
								    loginD,
                                                            		    slotno,
                                                            		    messageStr,
                                                            		    parent,
                                                            		    stepno,
                                                            		    iswiz
					                                    )
                                                );
		}

		
	public Dialog_Fw_Cli_Delivery_Dlg(
					     DeviceContext dc,
					     credInfo loginD,
				             String slotno,
				             String messageStr,
				             com.cisco.nm.cvw.cddbase.dlg.DialogDD parent,
				             int stepno,
				             boolean iswiz
				             )
	throws Exception
		{
		// Hands the context, which may be null, to DialogDD, then copies each argument into its
		// public field.
		super(dc);
		this.loginD = loginD;
		this.slotno = slotno;
		this.messageStr = messageStr;
		this.parent = parent;
		this.stepno = stepno;
		this.iswiz = iswiz;
		}
	
	//----------------------------------------------------------------------
	// initialize object
	//----------------------------------------------------------------------
	protected com.cisco.nm.cvw.cddbase.dlg.DialogDD m$construct()
	throws Exception
		{
	_descriptor =
		Descriptor._Object;
	
	// _dialog refers to this instance, so the category below receives this dialog as its owner.
	_dialog = this;
	_title = "CLI Command(s) Delivery Status";

	// Exactly one category, with an empty name and key; its label is the title preceded by a
	// colon.
	h$setCategories(new com.cisco.nm.cvw.cddbase.dlg.CategoryDD[] {
		new Dialog_Fw_Cli_Delivery_Dlg_Category(this, _dialog,
					 "",
					 ": CLI Command(s) Delivery Status",
					 ""
					 ),
    	});

		return this;
		}

	}
