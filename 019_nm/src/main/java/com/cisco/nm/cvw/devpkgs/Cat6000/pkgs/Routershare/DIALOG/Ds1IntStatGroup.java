/*
 * Lays out the DS1 interval statistics view: one filtered table with two integer columns, followed
 * by a Monitor... button and a Cancel button. m$construct creates the elements and buttons and
 * stores them in public fields, which the OK button and the table read through their group
 * reference. The category link gives the table access to the dialog's inst for row filtering.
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

class Ds1IntStatGroup extends GroupDD {
	public ButtonDD OK;
	public ButtonDD Cancel;
	public IntegerImplPropertyDD dsx1IntervalIndex;
	public IntegerImplPropertyDD dsx1IntervalNumber;
	/**
	 * Table element: Ds1IntStatOkButton passes it to the live dialog's getTable to read the
	 * selected row.
	 */
	public TableDD selTableds3;

	/**
	 * Path to the owning dialog, read by Ds1IntStatTable as group.category.dialog.inst.
	 */
	final Ds1IntStatCategory category;

  /*******************************************************************************
   *** METHOD: Ds1IntStatGroup ***
   *******************************************************************************/

  Ds1IntStatGroup(Ds1IntStatCategory category, ElementDD parentElement) throws Exception {
	super(parentElement);
	this.category = category;
   }

  /*******************************************************************************
   *** METHOD: m$construct ***
   *******************************************************************************/

   protected void m$construct() throws Exception {
	// Each column is an IntegerImplPropertyDD filled by walking its given column, and only the
	// first column has a display alias.
	h$setElements(new ElementDD[] {
		selTableds3 = new Ds1IntStatTable(this, _thisElement,
				new ElmtConstrArg()
						.label("selTableds3")
		).h$set(new PropertyDD[] {
			dsx1IntervalIndex = new IntegerImplPropertyDD(_thisElement,
				new ElmtConstrArg()
						.label("dsx1IntervalIndex")
 						.alias("Interval Index"),
 				Dsg.walk(".1.3.6.1.2.1.10.18.8.1.1")
			),
			dsx1IntervalNumber = new IntegerImplPropertyDD(_thisElement,
				new ElmtConstrArg()
						.label("dsx1IntervalNumber"),
				Dsg.walk(".1.3.6.1.2.1.10.18.8.1.2")
			)
		})
	});

	h$setButtons(new ButtonDD[] {
		OK = new Ds1IntStatOkButton(this, _thisElement,
				new ElmtConstrArg()
						.label("OK")
						.alias("Monitor...")
		),
		Cancel = new Ds1IntStatCancelButton(this, _thisElement,
				new ElmtConstrArg()
						.label("Cancel")
						.alias("Cancel")
		)
	});

  }
  
//end Ds1IntStatGroup
}
