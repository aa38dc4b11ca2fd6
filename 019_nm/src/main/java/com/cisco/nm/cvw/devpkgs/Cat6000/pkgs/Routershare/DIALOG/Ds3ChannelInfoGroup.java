/*
 * Lays out the DS3 channel info view: a filtered interface table with an index column and an
 * ifDescrprop column, followed by Monitor... and Cancel buttons. The ifDescrprop column is
 * configured from the dialog's slot, port, card type and vendor type, read through the category
 * link. Ds3ChannelInfoTable reads that property's value in its filter, and the OK button reads the
 * table's selected row.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.ButtonDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.cddbase.dlg.IntegerImplPropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.PropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.TableDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;

/*******************************************************************************
 *** CLASS DECLARATION ***
 *******************************************************************************/

class Ds3ChannelInfoGroup extends GroupDD {
	
	public ButtonDD OK;
	public ButtonDD Cancel;
	public IntegerImplPropertyDD ifIndex;
	public Property_ifDescrprop ifDescrprop;
	public TableDD selTable1;
	
	/**
	 * Set before m$construct runs; category.dialog must already hold the constructor arguments of
	 * Dialog_ds3ChannelInfoDlg.
	 */
	private final Ds3ChannelInfoCategory category;

 /*******************************************************************************
   *** METHOD: Ds3ChannelInfoGroup ***
	 *******************************************************************************/

  Ds3ChannelInfoGroup(Ds3ChannelInfoCategory category, ElementDD parentElement) throws Exception {
	super(parentElement);
	this.category = category;
  }

  /*******************************************************************************
   *** METHOD: m$construct ***
   *******************************************************************************/

 	protected void m$construct() throws Exception {
		// _$acceptCArgs hands the five dialog values to the property. Its result is what
		// ifDescrprop holds and what the table filter later reads.
		h$setElements(new ElementDD[] {
			selTable1 = new Ds3ChannelInfoTable(this, _thisElement,
					new ElmtConstrArg()
							.label("selTable1")
			).h$set(new PropertyDD[] {
				ifIndex = new IntegerImplPropertyDD(_thisElement,
					new ElmtConstrArg()
							.label("ifIndex")
							.alias("Index"),
					Dsg.walk(".1.3.6.1.2.1.2.2.1.1")
				),
				ifDescrprop = new Property_ifDescrprop(_thisElement,
					new ElmtConstrArg()
							.label("ifDescrprop")
				)._$acceptCArgs(category.dialog.parentSlot, category.dialog.portNo, 
								category.dialog.slot, category.dialog.cardType, 
								category.dialog.sEntPhyVendorType)
			})
		});

		h$setButtons(new ButtonDD[] {
			OK = new Ds3ChannelInfoOkButton(this, _thisElement,
					new ElmtConstrArg()
							.label("OK")
							.alias("Monitor...")
			), 
			Cancel = new Ds3ChannelInfoCancelButton(this, _thisElement,
					new ElmtConstrArg()
							.label("Cancel")
							.alias("Cancel")
			)
		});
	}
}
