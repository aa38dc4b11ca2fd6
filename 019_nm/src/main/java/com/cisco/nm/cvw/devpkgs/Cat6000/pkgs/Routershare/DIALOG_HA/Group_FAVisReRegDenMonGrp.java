/*
 * Registers a named group of nine counters for denied registration requests on a category. The
 * sequence matches the other groups: create passes a null constructor argument, the constructor
 * sets the descriptor and the "FAVisReRegDenMonGrp" label, and _$acceptCArgs runs m$construct
 * before create passes the group to h$setNamedGroup. Every counter is a Property_LongR0Prop
 * created with chart(0) and given its counter name twice, a display text, 0 and "Nos".
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG_HA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;

public class Group_FAVisReRegDenMonGrp extends GroupDD implements GeneratedIf
{
	private static final boolean isADP = false;
	/**
	 * The null second argument means the group is built with no constructor options. The group is
	 * registered only after _$acceptCArgs has filled it.
	 */
	public static void create(CategoryDD c) throws Exception {
		c.h$setNamedGroup(new Group_FAVisReRegDenMonGrp(c, null)._$acceptCArgs());
	}
	public Group_FAVisReRegDenMonGrp(ElementDD _parent, ElmtConstrArg _cArg)
	{
		super(_parent, _cArg);
		_descriptor = Descriptor._Object;
		_label = "FAVisReRegDenMonGrp";
	}
	/**
	 * Builds the elements and returns this. Calling it again would run m$construct a second time
	 * and create fresh counters.
	 */
	public Group_FAVisReRegDenMonGrp _$acceptCArgs() throws Exception
	{
		m$construct();
		return this;
	}

	protected void m$construct() throws Exception
	{
		// Only cmiFaReverseTunnelUnavailable, the first entry, carries the LongR0Prop label and is
		// kept in the field. The remaining eight, from cmiFaReverseTunnelBitNotSet to
		// cmiFaCvsesFromHaRejected, live only in the element array, in the order listed.
		h$setElements(new ElementDD[] {

				LongR0Prop= new Property_LongR0Prop( _thisElement, new ElmtConstrArg().label(
						"LongR0Prop").chart(0))._$acceptCArgs("cmiFaReverseTunnelUnavailable",
						"cmiFaReverseTunnelUnavailable","Reverse Tunnel Unavailable",0,"Nos"),
										
				new Property_LongR0Prop(_thisElement, new ElmtConstrArg().chart(0))._$acceptCArgs("cmiFaReverseTunnelBitNotSet",
						"cmiFaReverseTunnelBitNotSet","Reverse Tunnel No T Bit",0,"Nos"),
				new Property_LongR0Prop(_thisElement, new ElmtConstrArg().chart(0))._$acceptCArgs("cmiFaMnTooDistant",
						"cmiFaMnTooDistant","MN Too Distant",0,"Nos"),
				new Property_LongR0Prop(_thisElement, new ElmtConstrArg().chart(0))._$acceptCArgs("cmiFaDeliveryStyleUnsupported",
						"cmiFaDeliveryStyleUnsupported","Number of Registration requests denied-No Delivery",0,"Nos"),
				new Property_LongR0Prop(_thisElement, new ElmtConstrArg().chart(0))._$acceptCArgs("cmiFaUnknownChallenge",
						"cmiFaUnknownChallenge","Number of Registration requests denied-Challenge Unknown",0,"Nos"),
				new Property_LongR0Prop(_thisElement, new ElmtConstrArg().chart(0))._$acceptCArgs("cmiFaMissingChallenge",
						"cmiFaMissingChallenge","Number of Registration requests denied-Challenge Missing",0,"Nos"),
				new Property_LongR0Prop(_thisElement, new ElmtConstrArg().chart(0))._$acceptCArgs("cmiFaStaleChallenge",
						"cmiFaStaleChallenge","Number of Registration requests denied-Challenge Stale",0,"Nos"),
				new Property_LongR0Prop(_thisElement, new ElmtConstrArg().chart(0))._$acceptCArgs("cmiFaCvsesFromMnRejected",
						"cmiFaCvsesFromMnRejected","Number of Registration requests denied-Unsupported Vendor ID by MN",0,"Nos"),
				new Property_LongR0Prop(_thisElement, new ElmtConstrArg().chart(0))._$acceptCArgs("cmiFaCvsesFromHaRejected",
						"cmiFaCvsesFromHaRejected","Number of Registration requests denied-Unsupported Vendor ID",0,"Nos")
				
		});
		
	}

	// Properties
	public Property_LongR0Prop LongR0Prop;
}
