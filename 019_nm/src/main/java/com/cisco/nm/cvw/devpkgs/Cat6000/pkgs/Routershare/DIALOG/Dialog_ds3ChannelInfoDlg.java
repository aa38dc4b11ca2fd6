/*
 * Builds the dialog that lists interfaces for a DS3 channel view and lets the user open channel
 * monitoring for a selected row. The create methods construct the dialog and return whatever
 * Device.getEffDialogDD makes of it. The slot, port, card type and vendor type given here are
 * stored in public fields. They are later passed, through Ds3ChannelInfoCategory and
 * Ds3ChannelInfoGroup, to the ifDescrprop property, so the constructor must set them before
 * m$construct runs.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddapi.Device;
import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.cvw.ucl.DeviceContext;

/*******************************************************************************
 *** CLASS DECLARATION ***
 *******************************************************************************/

public class Dialog_ds3ChannelInfoDlg extends DialogDD implements GeneratedIf {
	private static final boolean isADP				= false;
	public int inst;
	/**
	 * Ds3ChannelInfoGroup reads parentSlot, portNo, slot, cardType and sEntPhyVendorType and
	 * forwards them, in that order, to Property_ifDescrprop.
	 */
	public int parentSlot;
	public int portNo;
	public int slot;
	public int cardType;
	public String sEntPhyVendorType;

	public static DialogDD create( DeviceContext dc, int inst, int parentSlot, 
											int portNo, int slot, int cardType, 
											String sEntPhyVendorType) throws Exception {
		
		return Device.getEffDialogDD(new Dialog_ds3ChannelInfoDlg(dc, inst, parentSlot,
														portNo, slot, cardType, sEntPhyVendorType));
	}
	
	/**
	 * Variant without a device context: null is passed to the constructor.
	 */
	public static DialogDD create( int inst, int parentSlot, int portNo, int slot,
										int cardType, String sEntPhyVendorType) throws Exception {
		
		return Device.getEffDialogDD(new Dialog_ds3ChannelInfoDlg(null, inst, parentSlot, portNo,
															slot, cardType, sEntPhyVendorType));
	}

	/*******************************************************************************
	 *** METHOD: Dialog_ds3ChannelInfoDlg ***
	 *******************************************************************************/

	public Dialog_ds3ChannelInfoDlg( DeviceContext dc, int inst, int parentSlot, 
										int portNo, int slot, int cardType,
										String sEntPhyVendorType ) throws Exception {
		super(dc);
		this.inst = inst;	
		this.parentSlot = parentSlot;
		this.portNo = portNo;
		this.slot = slot;
		this.cardType = cardType;
		this.sEntPhyVendorType = sEntPhyVendorType;
	}

	/*******************************************************************************
	 *** METHOD: m$construct ***
	 *******************************************************************************/

	protected DialogDD m$construct() throws Exception {
		_descriptor		= Descriptor._Object;
		_dialog			= this;
		_title			= dc().ipAddress()+":Monitor DS3 Channel Info";
		
		// One category, whose group builds the interface table and the buttons.
		h$setCategories(new CategoryDD[] {
			new Ds3ChannelInfoCategory(this, _dialog, "", "DS3 Channel Info", "monitor:Typical_Interface_Information" )
		});

		return(this);
  }
  
//end Dialog_ds3ChannelInfoDlg
}
