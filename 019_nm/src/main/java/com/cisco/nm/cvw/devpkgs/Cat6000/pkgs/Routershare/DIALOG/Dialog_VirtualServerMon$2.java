/*
 * Builds the single group of the virtual server monitor dialog: three connection-count properties,
 * each set up with chart(0). Each one receives the same index, len and index1, taken from the
 * dialog through the category. The properties are stored in public fields as they are created.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_slbVirtualHCTotalConnectionsprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_slbVirtualNumberOfConnectionsprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_slbVirtualTotalConnectionsprop;

class Dialog_VirtualServerMon$2 extends GroupDD
{
	private final Dialog_VirtualServerMon$1 category;

	Dialog_VirtualServerMon$2(Dialog_VirtualServerMon$1 p$category, ElementDD parent)
		throws Exception
	{
		super(parent);
		category = p$category;
	}

	protected void m$construct() throws Exception
	{
		// All three receive identical arguments in the same order, index then len then index1, so
		// they all track the one row chosen in the details dialog.
		h$setElements(new ElementDD[] {
			(slbVirtualNumberOfConnectionsprop = new Property_slbVirtualNumberOfConnectionsprop(_thisElement, new ElmtConstrArg().label("slbVirtualNumberOfConnectionsprop").chart(0))._$acceptCArgs((category.dialog.index),(category.dialog.len),(category.dialog.index1))),
			(slbVirtualTotalConnectionsprop = new Property_slbVirtualTotalConnectionsprop(_thisElement, new ElmtConstrArg().label("slbVirtualTotalConnectionsprop").chart(0))._$acceptCArgs((category.dialog.index),(category.dialog.len),(category.dialog.index1))),
			(slbVirtualHCTotalConnectionsprop = new Property_slbVirtualHCTotalConnectionsprop(_thisElement, new ElmtConstrArg().label("slbVirtualHCTotalConnectionsprop").chart(0))._$acceptCArgs((category.dialog.index),(category.dialog.len),(category.dialog.index1)))
		});
	}

	/**
	 * Null until m$construct runs; there is one field for each property added there.
	 */
	public Property_slbVirtualNumberOfConnectionsprop slbVirtualNumberOfConnectionsprop;
	public Property_slbVirtualTotalConnectionsprop slbVirtualTotalConnectionsprop;
	public Property_slbVirtualHCTotalConnectionsprop slbVirtualHCTotalConnectionsprop;
}
