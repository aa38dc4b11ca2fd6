/*
 * Registers a named group of six re-registration counters on a category. create passes a null
 * constructor argument, the constructor sets the descriptor and label, and _$acceptCArgs runs
 * m$construct before the group reaches h$setNamedGroup. Each counter is a Property_LongR0Prop with
 * chart(0), its counter name passed twice, a display text, 0 and "Nos".
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG_HA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;

public class Group_FAVisReRegMonGrp extends GroupDD implements GeneratedIf
{
	private static final boolean isADP = false;
	public static void create(CategoryDD c) throws Exception {
		c.h$setNamedGroup(new Group_FAVisReRegMonGrp(c, null)._$acceptCArgs());
	}
	public Group_FAVisReRegMonGrp(ElementDD _parent, ElmtConstrArg _cArg)
	{
		super(_parent, _cArg);
		_descriptor = Descriptor._Object;
		_label = "FAVisReRegMonGrp";
	}
	/**
	 * Fills the group and returns it for chaining. Without this call the group has no counters.
	 */
	public Group_FAVisReRegMonGrp _$acceptCArgs() throws Exception
	{
		m$construct();
		return this;
	}

	protected void m$construct() throws Exception
	{
		// Only cmiFaReRegRequestsReceived is labelled and kept in the LongR0Prop field. The
		// counters for relayed, denied and discarded requests and for the two valid replies exist
		// only in this array, in the listed order.
		h$setElements(new ElementDD[]
		{

				LongR0Prop=new Property_LongR0Prop(_thisElement, new ElmtConstrArg().label(
						"LongR0Prop").chart(0))._$acceptCArgs("cmiFaReRegRequestsReceived",
						"cmiFaReRegRequestsReceived","Re-registration requests received",0,"Nos"),
						
				new Property_LongR0Prop(_thisElement, new ElmtConstrArg().chart(0))._$acceptCArgs(
						"cmiFaReRegRequestsRelayed","cmiFaReRegRequestsRelayed","Re-registration requests relayed",0,"Nos"),
								
				new Property_LongR0Prop(_thisElement, new ElmtConstrArg().chart(0))._$acceptCArgs(
						"cmiFaReRegRequestsDenied","cmiFaReRegRequestsDenied","Re-registration requests denied",0,"Nos"),
				
				new Property_LongR0Prop(_thisElement, new ElmtConstrArg().chart(0))._$acceptCArgs(
						"cmiFaReRegRequestsDiscarded","cmiFaReRegRequestsDiscarded","Re-registration requests discarded",0,"Nos"),
						
				new Property_LongR0Prop(_thisElement, new ElmtConstrArg().chart(0))._$acceptCArgs(
						"cmiFaReRegRepliesValidFromHA","cmiFaReRegRepliesValidFromHA","Valid Re-registration requests reply",0,"Nos"),
				
				new Property_LongR0Prop(_thisElement, new ElmtConstrArg().chart(0))._$acceptCArgs(
						"cmiFaReRegRepliesValidRelayToMN","cmiFaReRegRepliesValidRelayToMN","Valid Re-registration requests relay",0,"Nos"),
				

		});
		
	}

	// Properties
	public Property_LongR0Prop LongR0Prop;
}
