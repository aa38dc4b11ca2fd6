/*
 * Builds the dialog group for the system-wide NTP state as ten scalar properties placed directly
 * in the group. Each property is bound to a cntpSys attribute name, a caption and the shared index
 * string. create constructs the group with a null argument, _$acceptCArgs stores the index and
 * runs m$construct, and the group is then registered on the parent category. Seven public fields
 * keep references to the first property of each class.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_GenericStringValReadonlyScalarProp;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_NTPLeapIndicReadOnlyScalarProp;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_NTPRefIdScalarProp;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_NTPStratumReadOnlyScalarProp;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_NTPTimeStampScalarProp;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_NTPTimeValScalarProp;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_PowerOf2ReadOnlyScalarProp;

public class Group_NTPSysConGrp extends GroupDD implements GeneratedIf {
	
	//---- GroupDD instance members
	public String sIndex;
	
	/**
	 * The dispersion, poll interval and current local time properties share a class with an
	 * earlier property, so they get neither a field nor a label.
	 */
	public Property_NTPLeapIndicReadOnlyScalarProp NTPLeapIndicReadOnlyScalarProp;
	public Property_NTPStratumReadOnlyScalarProp NTPStratumReadOnlyScalarProp;
	public Property_PowerOf2ReadOnlyScalarProp PowerOf2ReadOnlyScalarProp;
	public Property_NTPTimeValScalarProp NTPTimeValScalarProp;
	public Property_NTPRefIdScalarProp NTPRefIdScalarProp;
	public Property_NTPTimeStampScalarProp NTPTimeStampScalarProp;
	public Property_GenericStringValReadonlyScalarProp GenericStringValReadonlyScalarProp;

	/**
	 * The index string becomes sIndex and is passed to all ten properties.
	 */
	public static 
	void create(CategoryDD aParent, 
		String index) throws Exception {
		// If construction throws, h$setNamedGroup is never reached and nothing is registered on
		// the parent.
		aParent.h$setNamedGroup(new Group_NTPSysConGrp(aParent,null)
			._$acceptCArgs(index));
	}
	//---- GroupDD constructor
	public Group_NTPSysConGrp(ElementDD aParent, ElmtConstrArg elmtConstrArg) {
        super(aParent, elmtConstrArg);
        //---- inits
		_descriptor = Descriptor._Object;
		_label = "NTPSysConGrp";
 	}
 	
 	/**
 	 * Assigns sIndex before m$construct because every property reads it while being built. It
 	 * returns this so create can register the result in one expression.
 	 */
 	public Group_NTPSysConGrp _$acceptCArgs(String index) throws Exception {
 		sIndex = index;
 		m$construct();
 		return this;
 	}

	//---- GroupDD methods
 	protected void m$construct() throws Exception{

        // The two time-value properties differ only in the trailing boolean: true for root delay
        // and false for dispersion. The reference ID property also receives "cntpSysStratum", the
        // attribute this group shows as the local clock stratum.
        h$setElements(new ElementDD[]{
				NTPLeapIndicReadOnlyScalarProp = new Property_NTPLeapIndicReadOnlyScalarProp(_thisElement,new ElmtConstrArg().label("NTPLeapIndicReadOnlyScalarProp"))
										._$acceptCArgs("cntpSysLeap", "Leap Indicator", sIndex),
				NTPStratumReadOnlyScalarProp = new Property_NTPStratumReadOnlyScalarProp(_thisElement,new ElmtConstrArg().label("NTPStratumReadOnlyScalarProp"))
										._$acceptCArgs("cntpSysStratum", "Local Clock Stratum", sIndex),
				PowerOf2ReadOnlyScalarProp = new Property_PowerOf2ReadOnlyScalarProp(_thisElement,new ElmtConstrArg().label("PowerOf2ReadOnlyScalarProp"))
										._$acceptCArgs("cntpSysPrecision", "Clock Precision", sIndex),
				NTPTimeValScalarProp = new Property_NTPTimeValScalarProp(_thisElement,new ElmtConstrArg().label("NTPTimeValScalarProp"))
										._$acceptCArgs("cntpSysRootDelay", "Total Round-Trip Delay", sIndex,true),
				new Property_NTPTimeValScalarProp(_thisElement,new ElmtConstrArg())
										._$acceptCArgs("cntpSysRootDispersion", "Dispersion", sIndex,false),
				NTPRefIdScalarProp = new Property_NTPRefIdScalarProp(_thisElement,new ElmtConstrArg().label("NTPRefIdScalarProp"))
										._$acceptCArgs("cntpSysRefId", "Reference ID of Local Clock", sIndex, "cntpSysStratum"),
				NTPTimeStampScalarProp = new Property_NTPTimeStampScalarProp(_thisElement,new ElmtConstrArg().label("NTPTimeStampScalarProp"))
										._$acceptCArgs("cntpSysRefTime", "Local Clock Update Time", sIndex),
				new Property_PowerOf2ReadOnlyScalarProp(_thisElement,new ElmtConstrArg())
										._$acceptCArgs("cntpSysPoll", "NTP Server Poll Interval", sIndex),
				GenericStringValReadonlyScalarProp = new Property_GenericStringValReadonlyScalarProp(_thisElement,new ElmtConstrArg().label("GenericStringValReadonlyScalarProp"))
										._$acceptCArgs("cntpSysPeer", "Current Synchronization Source", sIndex),
				new Property_NTPTimeStampScalarProp(_thisElement,new ElmtConstrArg())
										._$acceptCArgs("cntpSysClock", "Current Local Time", sIndex),
        });
	}

    private static final boolean isADP = false;
}

//-- end Group_NTPSysConGrp.java --
