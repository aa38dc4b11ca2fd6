/*
 * Builds a dialog group of read-write settings and registers it on a parent category. The group
 * holds gauge properties, choice properties bound to data identifiers at instance 0, and three
 * truth-value notification properties. create constructs the group with no construction arguments,
 * and _$acceptCArgs then runs m$construct. m$construct builds all fifteen elements in order and
 * hands the array to h$setElements before the group reaches h$setNamedGroup. The public fields are
 * null until m$construct has run, and after that they point at a subset of the built elements.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.ChoiceImplPropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_TruthValRWProp;

public class Group_GgsnsystemContdGrp1 extends GroupDD implements  GeneratedIf {

	/**
	 * Holds only the memory threshold property. The three other gauge properties are built without
	 * a label, and no field keeps them.
	 */
	public Property_genGaugeLongRWProp 				genGaugeLongRWProp;
	public ChoiceImplPropertyDD cGgsnServiceMode;
	public ChoiceImplPropertyDD cGgsnCompliance3GppGgsn;
	public ChoiceImplPropertyDD cGgsnCreateReqV1UpdExistPdp;
	public ChoiceImplPropertyDD cGgsnRadAttrSessTimeout;
	public ChoiceImplPropertyDD cGgsnDownlinkVerifyMsDisable;
	public ChoiceImplPropertyDD cGgsnServiceModeStatus;
	public ChoiceImplPropertyDD cGgsnSlbMode;
	public ChoiceImplPropertyDD cGgsnSlbNotif;
	/**
	 * Holds only the global error notification property. The access point and packet data protocol
	 * notification properties are unlabeled and can be reached only through the element array.
	 */
	public Property_TruthValRWProp 					TruthValRWProp;

	private static final boolean isADP = false;

	/**
	 * Construction finishes before the parent sees the group. If any element constructor throws,
	 * nothing is registered.
	 */
	public static void create (CategoryDD parent) throws Exception {
		parent.h$setNamedGroup(
				new Group_GgsnsystemContdGrp1(parent, null)._$acceptCArgs());
	}
	/**
	 * Sets only the descriptor and the label. The elements and fields stay unset until
	 * _$acceptCArgs is called.
	 */
	public Group_GgsnsystemContdGrp1(ElementDD parent, ElmtConstrArg elmtConstrArg) {
		super(parent, elmtConstrArg);
		this._descriptor = Descriptor._Object;
		this._label = "GgsnsystemContdGrp1";
	}
	/**
	 * Each call builds new elements and reassigns the fields, and returns this so it can be
	 * chained.
	 */
	public Group_GgsnsystemContdGrp1 _$acceptCArgs() throws Exception {
	    m$construct();
	    return this;
	}
	protected void m$construct() throws Exception {
		// Each Property_TruthValRWProp call passes the same object name as its first two
		// arguments, then a label and 0. The two choices built last, the SLB mode and the CAC
		// failure notification, follow the same pattern as the other choices: an alias for display
		// and a data identifier at inst(0).
		h$setElements(new ElementDD[] 		{   
			genGaugeLongRWProp = new Property_genGaugeLongRWProp(_thisElement, 
									new ElmtConstrArg().label("genGaugeLongRWProp"))._$acceptCArgs("cGgsnMemoryThreshold", "Threshold Memory", 0, 0L, 1024L, "98304 bytes"),
			cGgsnServiceMode = new ChoiceImplPropertyDD(_thisElement, 
								new ElmtConstrArg().label("cGgsnServiceMode").alias("Service Mode")
							  ,Dsg.get(".1.3.6.1.4.1.9.9.240.1.3.12").inst(0)),
			new Property_genGaugeLongRWProp(_thisElement, new ElmtConstrArg())._$acceptCArgs("cGgsnSessionTimeout", "Session Timeout Value", 0, 0L, 4294967L, "Seconds"),
			new Property_genGaugeLongRWProp(_thisElement, new ElmtConstrArg())._$acceptCArgs("cGgsnThruputIntervalOne", "Throughput Interval ONE", 0, 0L, 65535L, "Minutes"),
			new Property_genGaugeLongRWProp(_thisElement, new ElmtConstrArg())._$acceptCArgs("cGgsnThruputIntervalTwo", "Throughput Interval TWO", 0, 0L, 65535L, "Minutes"),
			cGgsnCompliance3GppGgsn = new ChoiceImplPropertyDD(_thisElement, 
				new ElmtConstrArg().label("cGgsnCompliance3GppGgsn").alias("GGSN Compliance Level")
			  ,Dsg.get(".1.3.6.1.4.1.9.9.240.1.3.17").inst(0)),
			cGgsnCreateReqV1UpdExistPdp = new ChoiceImplPropertyDD(_thisElement, 
				new ElmtConstrArg().label("cGgsnCreateReqV1UpdExistPdp").alias("Create Existing Pdp as Update")
			  ,Dsg.get(".1.3.6.1.4.1.9.9.240.1.3.18").inst(0)),
 		    cGgsnRadAttrSessTimeout = new ChoiceImplPropertyDD(_thisElement, 
				new ElmtConstrArg().label("cGgsnRadAttrSessTimeout").alias("Turn on Attribute 27 Session Timeout")
			  ,Dsg.get(".1.3.6.1.4.1.9.9.240.1.3.19").inst(0)),	  	  			 	
            cGgsnDownlinkVerifyMsDisable =	new ChoiceImplPropertyDD(_thisElement, 
				new ElmtConstrArg().label("cGgsnDownlinkVerifyMsDisable").alias("Disable Verify-MS in Downlink")
			  ,Dsg.get(".1.3.6.1.4.1.9.9.240.1.3.20").inst(0)),
		   	cGgsnServiceModeStatus = new ChoiceImplPropertyDD(_thisElement, 
			new ElmtConstrArg().label("cGgsnServiceModeStatus").alias("Service Mode Status")
			 ,Dsg.get(".1.3.6.1.4.1.9.9.240.1.4.9").inst(0)),
			TruthValRWProp = new Property_TruthValRWProp(_thisElement, new ElmtConstrArg().label("TruthValRWProp"))._$acceptCArgs("cGgsnGlobalErrorNotifEnabled", "cGgsnGlobalErrorNotifEnabled", "GGSN  Global  Error Notification", 0),
		    new Property_TruthValRWProp(_thisElement, new ElmtConstrArg())._$acceptCArgs("cGgsnAccessPointNotifEnabled", "cGgsnAccessPointNotifEnabled", "GGSN Access Point Notification", 0),
		    new Property_TruthValRWProp(_thisElement, new ElmtConstrArg())._$acceptCArgs("cGgsnPdpNotifEnabled", "cGgsnPdpNotifEnabled", "GGSN PacketData Protocol Notification", 0),
            cGgsnSlbMode =	new ChoiceImplPropertyDD(_thisElement, 
				new ElmtConstrArg().label("cGgsnSlbMode").alias("GTP SLB Mode")
			  ,Dsg.get(".1.3.6.1.4.1.9.9.240.1.3.21").inst(0)),
		    cGgsnSlbNotif =	new ChoiceImplPropertyDD(_thisElement, 
				new ElmtConstrArg().label("cGgsnSlbNotif").alias("CAC failure notification")
			  ,Dsg.get(".1.3.6.1.4.1.9.9.240.1.3.22").inst(0))
		});

	}

}
