/*
 * Builds a group of eight Property_LongR0Prop entries, each made with chart(0) and set up by
 * _$acceptCArgs with a name, the same name again, a display label, 0, and a trailing string.
 * Construction runs in two phases: the constructor sets only the descriptor and label, and create
 * then runs m$construct through _$acceptCArgs and registers the group with the category.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG_HA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;

public class Group_MRMonGrp extends GroupDD implements GeneratedIf
{
	private final static boolean isADP = false; 
	public static void create (CategoryDD c) throws Exception
	{
		c.h$setNamedGroup(new Group_MRMonGrp (c, null)._$acceptCArgs());
	}
	/**
	 * Only the first entry, "New HA Registration", is stored here and labelled; the other seven
	 * are reachable only through the group's element list.
	 */
	public  Property_LongR0Prop LongR0Prop;
	/**
	 * Leaves LongR0Prop null until _$acceptCArgs runs m$construct.
	 */
	public Group_MRMonGrp(ElementDD parent, ElmtConstrArg a) {
		super(parent, a);
		_descriptor = Descriptor._Object;
		_label = "MRMonGrp";
	}
	public Group_MRMonGrp _$acceptCArgs() throws Exception {
		this.m$construct();
		return this;
	}
	/**
	 * The trailing string is the label again for most entries, but the four tunnel counters pass
	 * "Packets" or "Bytes" instead; the order of the array is the order of the elements in the
	 * group.
	 */
	protected void m$construct() throws Exception
	{
		this.h$setElements(
		new ElementDD [] {
		LongR0Prop = new Property_LongR0Prop(this._thisElement, new ElmtConstrArg().label("LongR0Prop").chart(0)
		)._$acceptCArgs("cmiMrRegNewHa","cmiMrRegNewHa","New HA Registration",0,
		"New HA Registration"),
		new Property_LongR0Prop(this._thisElement, new ElmtConstrArg().chart(0)
		)._$acceptCArgs("cmiMrBetterIfDetected","cmiMrBetterIfDetected","Better Interface Detect",0,
		"Better Interface Detect"),
		new Property_LongR0Prop(this._thisElement, new ElmtConstrArg().chart(0)
		)._$acceptCArgs("cmiMrTunnelPktsRcvd","cmiMrTunnelPktsRcvd","Packets on MR-HA Tunnel",0,
		"Packets"),
		new Property_LongR0Prop(this._thisElement, new ElmtConstrArg().chart(0)
		)._$acceptCArgs("cmiMrTunnelPktsSent","cmiMrTunnelPktsSent","Packets Sent",0,
		"Packets"),
		new Property_LongR0Prop(this._thisElement, new ElmtConstrArg().chart(0)
		)._$acceptCArgs("cmiMrTunnelBytesRcvd","cmiMrTunnelBytesRcvd","Bytes Received",0,
		"Bytes"),
		new Property_LongR0Prop(this._thisElement, new ElmtConstrArg().chart(0)
		)._$acceptCArgs("cmiMrTunnelBytesSent","cmiMrTunnelBytesSent","Bytes Sent",0,
		"Bytes"),
		new Property_LongR0Prop(this._thisElement, new ElmtConstrArg().chart(0)
		)._$acceptCArgs("cmiMrRedStateActive","cmiMrRedStateActive","Active Redundancy State",0,
		"Active Redundancy State"),
		new Property_LongR0Prop(this._thisElement, new ElmtConstrArg().chart(0)
		)._$acceptCArgs("cmiMrRedStatePassive","cmiMrRedStatePassive","Pasive Redundancy State",0,
		"Passive Redundancy State"),
	})
	;
}
}
