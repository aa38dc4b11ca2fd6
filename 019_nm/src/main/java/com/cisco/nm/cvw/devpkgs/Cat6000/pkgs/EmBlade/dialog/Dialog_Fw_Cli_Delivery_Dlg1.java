/*
 * Builds the "CLI Command(s) Delivery Status" dialog for a flow that has two earlier dialogs still
 * open. It matches Dialog_Fw_Cli_Delivery_Dlg except that it holds two parent dialogs. Both create
 * overloads construct it from a context, credentials, slot, message, two parents, a step number
 * and a wizard flag, and return the result of Device.getEffDialogDD. m$construct adds
 * Dialog_Fw_Cli_Delivery_Dlg1_Category, whose group shows messageStr. The group's OK button later
 * reads parent1, parent2, slotno, stepno and iswiz from this object through three outer links.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.dialog;

import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.credDataModel.credInfo;
import com.cisco.nm.cvw.ucl.DeviceContext;

//---------------------------------------------------------------------------
// represents "CLI Command(s) Delivery Status" Dialog in the Device Dialog tree
//---------------------------------------------------------------------------

public class Dialog_Fw_Cli_Delivery_Dlg1 extends com.cisco.nm.cvw.cddbase.dlg.DialogDD
	implements com.cisco.nm.cvw.cddbase.GeneratedIf
	{
	private static final boolean isADP = false;
	public credInfo loginD;	
	/**
	 * Slot identifier forwarded by the OK button to the refresh dialog it opens.
	 */
	public String slotno;
	/**
	 * Text passed into the group's cliDelivStatusProp when the group builds its elements.
	 */
	public String messageStr;
	/**
	 * Closed last by the OK button, after the current dialog and parent2.
	 */
	public com.cisco.nm.cvw.cddbase.dlg.DialogDD parent1;
	/**
	 * Closed second by the OK button, between the current dialog and parent1.
	 */
	public com.cisco.nm.cvw.cddbase.dlg.DialogDD parent2;
	/**
	 * Used only when iswiz is false: 0 to 4 open FwsmCfgLaunch1Refresh to FwsmCfgLaunch5Refresh,
	 * and any other value opens no refresh dialog.
	 */
	public int stepno;
	/**
	 * When true, the OK button opens the wizard refresh dialog and ignores stepno.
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
				                    com.cisco.nm.cvw.cddbase.dlg.DialogDD parent1,
				                    com.cisco.nm.cvw.cddbase.dlg.DialogDD parent2,
				                    int stepno,
				                    boolean iswiz
				                    )
	throws Exception
		{
		// Callers receive what Device.getEffDialogDD returns for the new instance, cast to
		// DialogDD, not the constructed object itself.
		return (com.cisco.nm.cvw.cddbase.dlg.DialogDD)
                                            com.cisco.nm.cvw.cddapi.Device.getEffDialogDD(
                                                new Dialog_Fw_Cli_Delivery_Dlg1(
								    dc,
								    loginD,
                                                            		    slotno,
                                                            		    messageStr,
                                                            		    parent1,
                                                            		    parent2,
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
				                    com.cisco.nm.cvw.cddbase.dlg.DialogDD parent1,
				                    com.cisco.nm.cvw.cddbase.dlg.DialogDD parent2,
				                    int stepno,
				                    boolean iswiz
				                    )
	throws Exception
		{
		// Overload without a device context. It passes null, which the constructor forwards to
		// DialogDD.
		return (com.cisco.nm.cvw.cddbase.dlg.DialogDD)
                                            com.cisco.nm.cvw.cddapi.Device.getEffDialogDD(
                                                new Dialog_Fw_Cli_Delivery_Dlg1(
								    null,
								    loginD,
                                                            		    slotno,
                                                            		    messageStr,
                                                            		    parent1,
                                                            		    parent2,
                                                            		    stepno,
                                                            		    iswiz
					                                    )
                                                );
		}

		
	public Dialog_Fw_Cli_Delivery_Dlg1(
					     DeviceContext dc,
					     credInfo loginD,
				             String slotno,
				             String messageStr,
				             com.cisco.nm.cvw.cddbase.dlg.DialogDD parent1,
				             com.cisco.nm.cvw.cddbase.dlg.DialogDD parent2,
				             int stepno,
				             boolean iswiz
				             )
	throws Exception
		{
		// Gives DialogDD the context, which may be null, then stores every argument in its public
		// field for the group and button to read.
		super(dc);
		this.loginD = loginD;
		this.slotno = slotno;
		this.messageStr = messageStr;
		this.parent1 = parent1;
		this.parent2 = parent2;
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
	
	// _dialog points at this instance and is passed to the category as its owning dialog.
	_dialog = this;
	_title = "CLI Command(s) Delivery Status";

	// One category with an empty name and key; its label repeats the title after a colon.
	h$setCategories(new com.cisco.nm.cvw.cddbase.dlg.CategoryDD[] {
		new Dialog_Fw_Cli_Delivery_Dlg1_Category(this, _dialog,
					 "",
					 ": CLI Command(s) Delivery Status",
					 ""
					 ),
    	});

		return this;
		}

	}
