/*
 * Registers a named group of six registration counters on a category. create builds it with a null
 * argument, _$acceptCArgs runs m$construct to add the counters, and the group is then set on the
 * category through h$setNamedGroup. Each counter is a Property_LongR0Prop with chart(0), its
 * counter name twice, a display text, 0 and "Nos".
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG_HA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;

public class Group_FAVisReRegEntMonGrp extends GroupDD implements GeneratedIf
{
	private static final boolean isADP = false;
	/**
	 * The group is handed to the category only after _$acceptCArgs returns, so the category never
	 * receives it without elements.
	 */
	public static void create(CategoryDD c) throws Exception {
		c.h$setNamedGroup(new Group_FAVisReRegEntMonGrp(c, null)._$acceptCArgs());
	}
	public Group_FAVisReRegEntMonGrp(ElementDD _parent, ElmtConstrArg _cArg)
	{
		super(_parent, _cArg);
		_descriptor = Descriptor._Object;
		_label = "FAVisReRegEntMonGrp";
	}
	public Group_FAVisReRegEntMonGrp _$acceptCArgs() throws Exception
	{
		m$construct();
		return this;
	}

	protected void m$construct() throws Exception
	{
		// The first counter, cmiFaNvsesFromMnNeglected, is the only one labelled and stored in
		// LongR0Prop. The other five, up to cmiFaMnAAAAuthFailures, are held only by the element
		// array.
		h$setElements(new ElementDD[] {
				LongR0Prop = new  Property_LongR0Prop(_thisElement,new ElmtConstrArg().label(
						"LongR0Prop").chart(0))._$acceptCArgs("cmiFaNvsesFromMnNeglected",
						"cmiFaNvsesFromMnNeglected","Registration requests with NVSE by MN",0,"Nos"),
						
				new Property_LongR0Prop(_thisElement, new ElmtConstrArg().chart(0))._$acceptCArgs(
						"cmiFaNvsesFromHaNeglected","cmiFaNvsesFromHaNeglected","Registration requests with NVSE by HA",
								0,"Nos"),
				new Property_LongR0Prop(_thisElement, new ElmtConstrArg().chart(0))._$acceptCArgs(
						"cmiFaTotalRegRequests","cmiFaTotalRegRequests","Registration requests from MN",0,"Nos"),
				
				new Property_LongR0Prop(_thisElement, new ElmtConstrArg().chart(0))._$acceptCArgs(
						"cmiFaTotalRegReplies","cmiFaTotalRegReplies","Registration requests from MA",0,"Nos"),
				
				new Property_LongR0Prop(_thisElement, new ElmtConstrArg().chart(0))._$acceptCArgs(
						"cmiFaMnFaAuthFailures","cmiFaMnFaAuthFailures","FA Authentication fails",0,"Nos"),
						
				new Property_LongR0Prop(_thisElement, new ElmtConstrArg().chart(0))._$acceptCArgs(
						"cmiFaMnAAAAuthFailures","cmiFaMnAAAAuthFailures","Registration requests denied due to MN-AAA",0,"Nos"),
				

				
		});
		
	}

	// Properties
	public Property_LongR0Prop LongR0Prop;
}
