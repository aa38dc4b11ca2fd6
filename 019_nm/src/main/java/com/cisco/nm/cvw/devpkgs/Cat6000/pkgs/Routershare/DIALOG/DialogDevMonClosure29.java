/*
 * Defines a dialog category whose content is an inline group of four Property_LongRWProp elements,
 * which differ only in the arguments passed to _$acceptCArgs. m$construct gives h$setInlineGroup
 * an anonymous GroupDD on _category. That group's own m$construct builds the four on _thisElement
 * with chart(0) and registers them in one h$setElements call.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_LongRWProp;

class DialogDevMonClosure29 extends CategoryDD
{

	protected void m$construct() throws Exception
	{
		h$setInlineGroup(new GroupDD(_category)
		{

			// Only the first property is kept in a field; the rest are anonymous elements
			protected void m$construct() throws Exception
			{
				// Each property gets one string twice, then a caption and 0; the first, for
				// example, gets "cGgsnTftSemanticErrorPdps" twice, then "TFT Semantic Error" and
				// 0. Only the first ElmtConstrArg carries a label.
				h$setElements(new ElementDD[] { LongRWProp = new Property_LongRWProp(_thisElement, (new ElmtConstrArg()).label(
						"LongRWProp").chart(0))._$acceptCArgs("cGgsnTftSemanticErrorPdps", "cGgsnTftSemanticErrorPdps", "TFT Semantic Error", 0), new Property_LongRWProp(
						_thisElement, (new ElmtConstrArg()).chart(0))._$acceptCArgs("cGgsnTftSyntacticErrorPdps", "cGgsnTftSyntacticErrorPdps", "TFT Syntactic Error", 0), new Property_LongRWProp(
						_thisElement, (new ElmtConstrArg()).chart(0))._$acceptCArgs("cGgsnPktFilterSemanticErrorPdps", "cGgsnPktFilterSemanticErrorPdps", "Packet Filter Semantic Error", 0), new Property_LongRWProp(
						_thisElement, (new ElmtConstrArg()).chart(0))._$acceptCArgs("cGgsnPktFilterSyntacticErrorPdps", "cGgsnPktFilterSyntacticErrorPdps", "Packet Filter Syntactic Error", 0)
				});
			}

			// Null until m$construct runs; after that it holds the first element.
			public Property_LongRWProp LongRWProp;
		});
	}

	DialogDevMonClosure29(Dialog_DevMon owner, DialogDD dialog, String name, String label, String description)
			throws Exception
	{
		super(dialog, name, label, description);
		this.owner = owner;
	}

	// Dialog this category belongs to
	private final Dialog_DevMon owner;
}
