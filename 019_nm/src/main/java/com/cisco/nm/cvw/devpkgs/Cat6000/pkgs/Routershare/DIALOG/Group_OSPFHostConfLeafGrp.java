/*
 * Builds the dialog group that shows the same four OSPF host-entry values as
 * Group_OSPFHostConfGrp, but as scalar properties placed directly in the group with no table.
 * create passes the index into _$acceptCArgs, which stores it in sIndex before m$construct builds
 * the properties.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_GenericStringValReadonlyScalarProp;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_TOSTypeReadonlyScalarProp;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_ValidationReadonlyScalarProp;

/**
 * Device Dialog Component Class for the OSPFHostConfLeafGrp group.
 */
public class Group_OSPFHostConfLeafGrp
    extends    GroupDD
    	
    implements GeneratedIf
{
	private static final boolean isADP = false; 			

	
	
	/**
	 * Index suffix passed to each scalar property in place of the ".0" that the general group
	 * uses. It remains null if the constructor is used without _$acceptCArgs.
	 */
	public  String sIndex;
	public  Property_GenericStringValReadonlyScalarProp GenericStringValReadonlyScalarProp;
	public  Property_TOSTypeReadonlyScalarProp TOSTypeReadonlyScalarProp;
	public  Property_ValidationReadonlyScalarProp ValidationReadonlyScalarProp;
	public static void create(CategoryDD c,String index) throws Exception {
		c.h$setNamedGroup(new Group_OSPFHostConfLeafGrp(c,null)
			._$acceptCArgs(index));
	}

	public Group_OSPFHostConfLeafGrp(ElementDD parent,  ElmtConstrArg elmtConstrArg) {
		super(parent,elmtConstrArg);
		_descriptor=Descriptor._Object;
		_label="OSPFHostConfLeafGrp";
	}

	public Group_OSPFHostConfLeafGrp _$acceptCArgs(String index) throws Exception {
		// Set first, because m$construct reads sIndex for every property it builds.
		sIndex = index;
		m$construct();
		return this;
	}

	protected void m$construct() throws Exception {
	
	            
		// The metric property, "ospfHostMetric", is stored in no field, so it is reachable only
		// through this element list. The other three are also kept in public fields.
		h$setElements(new ElementDD[] {
			(GenericStringValReadonlyScalarProp=new Property_GenericStringValReadonlyScalarProp(_thisElement,new ElmtConstrArg().label("GenericStringValReadonlyScalarProp"))._$acceptCArgs("ospfHostIpAddress","Host IP Address",sIndex)),
			(TOSTypeReadonlyScalarProp=new Property_TOSTypeReadonlyScalarProp(_thisElement,new ElmtConstrArg().label("TOSTypeReadonlyScalarProp"))._$acceptCArgs("ospfHostTOS","ToS of Route Configured",sIndex)),
			(new Property_GenericStringValReadonlyScalarProp(_thisElement,new ElmtConstrArg())._$acceptCArgs("ospfHostMetric","Metric to be Advertised",sIndex)),
			(ValidationReadonlyScalarProp=new Property_ValidationReadonlyScalarProp(_thisElement,new ElmtConstrArg().label("ValidationReadonlyScalarProp"))._$acceptCArgs("ospfHostStatus","Metric Entry Validity",sIndex)),
		});
	}

	

	
}
