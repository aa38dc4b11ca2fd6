/*
 * Defines a dialog category whose content is an inline group of eleven Property_LongRWProp
 * elements, all of one class and told apart only by the arguments given to _$acceptCArgs.
 * m$construct hands h$setInlineGroup an anonymous GroupDD on _category. That group's own
 * m$construct builds the eleven on _thisElement with chart(0) and passes them in a single array to
 * h$setElements.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_LongRWProp;

class DialogDevMonClosure27 extends CategoryDD
{

	/**
	 * No elements are created until this method is called.
	 */
	protected void m$construct() throws Exception
	{
		h$setInlineGroup(new GroupDD(_category)
		{

			// Only the first property is kept in a field; the rest are anonymous elements
			protected void m$construct() throws Exception
			{
				// Each _$acceptCArgs call takes the same string twice, then a caption and 0. For
				// example, the first gets "cGgsnTotalCreatedPdps" twice and then "PDP contexts
				// Created". Only the first ElmtConstrArg sets a label, "LongRWProp"; the other ten
				// set only chart(0). Array order is the element order.
				h$setElements(new ElementDD[] { LongRWProp = new Property_LongRWProp(_thisElement, (new ElmtConstrArg()).label(
						"LongRWProp").chart(0))._$acceptCArgs("cGgsnTotalCreatedPdps", "cGgsnTotalCreatedPdps", "PDP contexts Created", 0), new Property_LongRWProp(
						_thisElement, (new ElmtConstrArg()).chart(0))._$acceptCArgs("cGgsnTotalDeletedPdps", "cGgsnTotalDeletedPdps", "PDP contexts Deleted", 0), new Property_LongRWProp(
						_thisElement, (new ElmtConstrArg()).chart(0))._$acceptCArgs("cGgsnOutOfResourcePppRegenPdps", "cGgsnOutOfResourcePppRegenPdps", "Rejected PDP request (unavailable resource)", 0), new Property_LongRWProp(
						_thisElement, (new ElmtConstrArg()).chart(0))._$acceptCArgs("cGgsnDroppedPppRegenPdps", "cGgsnDroppedPppRegenPdps", "Dropped PDP requests (max regeneration reached)", 0), new Property_LongRWProp(
						_thisElement, (new ElmtConstrArg()).chart(0))._$acceptCArgs("cGgsnTotalNetworkInitPdps", "cGgsnTotalNetworkInitPdps", "Total Network initiated PDP", 0), new Property_LongRWProp(
						_thisElement, (new ElmtConstrArg()).chart(0))._$acceptCArgs("cGgsnActiveNetworkInitPdps", "cGgsnActiveNetworkInitPdps", "Active Network initiated PDP", 0), new Property_LongRWProp(
						_thisElement, (new ElmtConstrArg()).chart(0))._$acceptCArgs("cGgsnTotalPppPdpsCreated", "cGgsnTotalPppPdpsCreated", "Total PPP PDP contexts created", 0), new Property_LongRWProp(
						_thisElement, (new ElmtConstrArg()).chart(0))._$acceptCArgs("cGgsnTotalPppPdpsDeleted", "cGgsnTotalPppPdpsDeleted", "Total PPP PDP contexts deleted", 0), new Property_LongRWProp(
						_thisElement, (new ElmtConstrArg()).chart(0))._$acceptCArgs("cGgsnActivePppPdps", "cGgsnActivePppPdps", "Active PPP PDP", 0), new Property_LongRWProp(
						_thisElement, (new ElmtConstrArg()).chart(0))._$acceptCArgs("cGgsnActivePppRegenPdps", "cGgsnActivePppRegenPdps", "Active PPP regenerated PDP", 0), new Property_LongRWProp(
						_thisElement, (new ElmtConstrArg()).chart(0))._$acceptCArgs("cGgsnPendingPppRegenPdps", "cGgsnPendingPppRegenPdps", "Pending PPP regenerated PDP", 0)
				});
			}

			// Holds the first element only and stays null until m$construct runs; the other ten
			// elements have no field.
			public Property_LongRWProp LongRWProp;
		});
	}

	/**
	 * Forwards its texts to CategoryDD unchanged and keeps owner.
	 */
	DialogDevMonClosure27(Dialog_DevMon owner, DialogDD dialog, String name, String label, String description)
			throws Exception
	{
		super(dialog, name, label, description);
		this.owner = owner;
	}

	// Dialog this category belongs to
	private final Dialog_DevMon owner;
}
