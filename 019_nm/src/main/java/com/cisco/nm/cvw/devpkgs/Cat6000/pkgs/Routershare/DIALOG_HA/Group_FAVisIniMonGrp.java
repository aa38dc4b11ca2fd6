/*
 * Registers a named group of seven initial-registration counters on a category. create constructs
 * it with a null argument, then _$acceptCArgs runs m$construct, and the filled group goes to
 * h$setNamedGroup. The counters are listed in the order given to h$setElements. Each is a
 * Property_LongR0Prop with chart(0), its counter name passed twice, a display text, 0 and "Nos".
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG_HA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;

public class Group_FAVisIniMonGrp extends GroupDD implements GeneratedIf
{
	private static final boolean isADP = false;
	public static void create(CategoryDD c) throws Exception {
		c.h$setNamedGroup(new Group_FAVisIniMonGrp(c, null)._$acceptCArgs());
	}
	public Group_FAVisIniMonGrp(ElementDD _parent, ElmtConstrArg _cArg)
	{
		super(_parent, _cArg);
		_descriptor = Descriptor._Object;
		_label = "FAVisIniMonGrp";
	}
	/**
	 * Must run before the group is used, because the constructor alone leaves it with no elements.
	 * Returning this lets create chain the call.
	 */
	public Group_FAVisIniMonGrp _$acceptCArgs() throws Exception
	{
		m$construct();
		return this;
	}

	protected void m$construct() throws Exception
	{
		// The first counter, cmiFaInitRegRequestsReceived, is the only one labelled and kept in
		// the LongR0Prop field. The last, cmiFaRegTotalVisitors, is built the same way as the six
		// registration counters before it.
		h$setElements(new ElementDD[] {
				LongR0Prop = new Property_LongR0Prop(_thisElement,new ElmtConstrArg().label("LongR0Prop").chart(0)) ._$acceptCArgs
										("cmiFaInitRegRequestsReceived","cmiFaInitRegRequestsReceived","Initial Registration Requests Received",0,"Nos"),
				new Property_LongR0Prop(_thisElement, new ElmtConstrArg().chart(0))._$acceptCArgs("cmiFaInitRegRequestsRelayed",
						"cmiFaInitRegRequestsRelayed","Initial Registration Requests Relayed",0,"Nos"),
				new Property_LongR0Prop(_thisElement, new ElmtConstrArg().chart(0))._$acceptCArgs("cmiFaInitRegRequestsDenied",
						"cmiFaInitRegRequestsDenied","Initial Registration requests denied",0,"Nos"),
				new Property_LongR0Prop(_thisElement, new ElmtConstrArg().chart(0))._$acceptCArgs("cmiFaInitRegRequestsDiscarded",
						"cmiFaInitRegRequestsDiscarded","Initial Registration requests discarded",0,"Nos"),
				new Property_LongR0Prop(_thisElement, new ElmtConstrArg().chart(0))._$acceptCArgs("cmiFaInitRegRepliesValidFromHA",
						"cmiFaInitRegRepliesValidFromHA","Initial valid registration reply",0,"Nos"),
				new Property_LongR0Prop(_thisElement, new ElmtConstrArg().chart(0))._$acceptCArgs("cmiFaInitRegRepliesValidRelayMN",
						"cmiFaInitRegRepliesValidRelayMN","Initial registration replies",0,"Nos"),
				new Property_LongR0Prop(_thisElement, new ElmtConstrArg().chart(0))._$acceptCArgs("cmiFaRegTotalVisitors",
						"cmiFaRegTotalVisitors","Foreignagent Visitors List",0,"Nos")
		});
		
	}

	// Properties
	public Property_LongR0Prop LongR0Prop;
}
