/*
 * Builds a dialog group of read-write settings and registers it with a parent category. Each
 * choice element in the group is bound to a data identifier at instance 0, and each gauge element
 * is given an object name. create builds the group with no construction arguments and then calls
 * _$acceptCArgs. That call runs m$construct, which builds every element and passes the array to
 * h$setElements, and the finished group then goes to the parent's h$setNamedGroup. The public
 * fields point at some of the elements once m$construct has run and are null before then.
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

public class Group_GgsnsystemContdGrp extends GroupDD implements  GeneratedIf {

	/**
	 * Holds only the first gauge property, the memory threshold. The session timeout and the two
	 * throughput interval properties have the same type but no label, and no field keeps them.
	 */
	public Property_genGaugeLongRWProp 				genGaugeLongRWProp;
	public ChoiceImplPropertyDD cGgsnServiceMode;
	public ChoiceImplPropertyDD cGgsnCompliance3GppGgsn;
	public ChoiceImplPropertyDD cGgsnCreateReqV1UpdExistPdp;
	public ChoiceImplPropertyDD cGgsnRadAttrSessTimeout;
	public ChoiceImplPropertyDD cGgsnDownlinkVerifyMsDisable;
	public ChoiceImplPropertyDD cGgsnServiceModeStatus;

	private static final boolean isADP = false;

	/**
	 * The group is fully built before h$setNamedGroup receives it. If construction throws, the
	 * exception propagates and nothing is registered.
	 */
	public static void create (CategoryDD parent) throws Exception {
		parent.h$setNamedGroup(
				new Group_GgsnsystemContdGrp(parent, null)._$acceptCArgs());
	}
	/**
	 * Sets only the descriptor and the label, so the element list stays unset until _$acceptCArgs
	 * is called. A caller that uses this constructor directly must follow it with that call.
	 */
	public Group_GgsnsystemContdGrp(ElementDD parent, ElmtConstrArg elmtConstrArg) {
		super(parent, elmtConstrArg);
		this._descriptor = Descriptor._Object;
		this._label = "GgsnsystemContdGrp";
	}
	/**
	 * Returns this so that create can build and register the group in one expression.
	 */
	public Group_GgsnsystemContdGrp _$acceptCArgs() throws Exception {
	    m$construct();
	    return this;
	}
	protected void m$construct() throws Exception {
		// Each choice property gets an alias as its visible text and is bound to a data identifier
		// with inst(0). Each gauge property passes an object name, a label, the value 0, two longs
		// and a unit text, for example 0L, 65535L and Minutes for both throughput intervals.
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
			 ,Dsg.get(".1.3.6.1.4.1.9.9.240.1.4.9").inst(0))
		});

	}

}
