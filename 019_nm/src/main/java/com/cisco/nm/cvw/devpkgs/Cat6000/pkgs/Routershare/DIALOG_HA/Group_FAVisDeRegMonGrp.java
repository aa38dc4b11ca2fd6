/*
 * Registers a named group of six de-registration counters on a category. create passes a null
 * constructor argument, the constructor sets the descriptor and label, and _$acceptCArgs runs
 * m$construct to build the counters before the group is handed to h$setNamedGroup. Every counter
 * is a Property_LongR0Prop built with chart(0) and given its counter name twice, a display text, 0
 * and "Nos".
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG_HA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;

public class Group_FAVisDeRegMonGrp extends GroupDD implements GeneratedIf
{
	private static final boolean isADP = false;
	public static void create(CategoryDD c) throws Exception {
		c.h$setNamedGroup(new Group_FAVisDeRegMonGrp(c, null)._$acceptCArgs());
	}
	public Group_FAVisDeRegMonGrp(ElementDD _parent, ElmtConstrArg _cArg)
	{
		super(_parent, _cArg);
		_descriptor = Descriptor._Object;
		_label = "FAVisDeRegMonGrp";
	}
	/**
	 * Returns this so create can pass the filled group straight to h$setNamedGroup. A second call
	 * would run m$construct again and build a new set of counters.
	 */
	public Group_FAVisDeRegMonGrp _$acceptCArgs() throws Exception
	{
		m$construct();
		return this;
	}

	protected void m$construct() throws Exception
	{
		// Only the first counter, cmiFaDeRegRequestsReceived, gets the LongR0Prop label and is
		// stored in the LongR0Prop field. The other five can be reached only through the group's
		// element array.
		h$setElements(new ElementDD[] {

				LongR0Prop = new Property_LongR0Prop(_thisElement, new ElmtConstrArg().label(
						"LongR0Prop").chart(0))._$acceptCArgs("cmiFaDeRegRequestsReceived",
						"cmiFaDeRegRequestsReceived","De-registration requests received",0,"Nos"),
						
				new Property_LongR0Prop(_thisElement, new ElmtConstrArg().chart(0))._$acceptCArgs(
						"cmiFaDeRegRequestsRelayed",
						"cmiFaDeRegRequestsRelayed","De-registration requests relayed",0,"Nos"),
						
				new Property_LongR0Prop(_thisElement, new ElmtConstrArg().chart(0))._$acceptCArgs(
						"cmiFaDeRegRequestsDenied",
						"cmiFaDeRegRequestsDenied","De-registration requests denied",0,"Nos"),
						
				new Property_LongR0Prop(_thisElement, new ElmtConstrArg().chart(0))._$acceptCArgs(
						"cmiFaDeRegRequestsDiscarded",
						"cmiFaDeRegRequestsDiscarded","De-registration requests discarded",0,"Nos"),
						
				new Property_LongR0Prop(_thisElement, new ElmtConstrArg().chart(0))._$acceptCArgs(
						"cmiFaDeRegRepliesValidFromHA",
						"cmiFaDeRegRepliesValidFromHA","Valid De-reg replies received",0,"Nos"),
						
				new Property_LongR0Prop(_thisElement, new ElmtConstrArg().chart(0))._$acceptCArgs(
							"cmiFaDeRegRepliesValidRelayToMN",
						"cmiFaDeRegRepliesValidRelayToMN","Valid De-reg replies relayed",0,"Nos"),
						
				});
		
	}

	// Properties
	public Property_LongR0Prop LongR0Prop;
}
