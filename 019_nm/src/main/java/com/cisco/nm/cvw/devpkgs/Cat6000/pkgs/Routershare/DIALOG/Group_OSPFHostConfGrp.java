/*
 * Builds the dialog group that shows one OSPF host entry as a table. create passes the caller's
 * index to _$acceptCArgs, which stores it in sIndex and then runs m$construct. That method wraps
 * four read-only table properties in a single TableDD, each given a variable name, a display label
 * and sIndex. The table's m$init gives it the same Descriptor._Object as the group.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.cddbase.dlg.PropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.TableDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_GenericStringValReadonlyTableProp;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_TOSTypeReadonlyTableProp;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_ValidationReadonlyTableProp;

/**
 * Device Dialog Component Class for the OSPFHostConfGrp group.
 */
public class Group_OSPFHostConfGrp
    extends    GroupDD
    	
    implements GeneratedIf
{
	private static final boolean isADP = false; 			

	
	
	/**
	 * Holds the row index that selects which host entry every table property reads. It stays null
	 * until _$acceptCArgs sets it.
	 */
	public  String sIndex;
	public  Property_GenericStringValReadonlyTableProp GenericStringValReadonlyTableProp;
	public  Property_TOSTypeReadonlyTableProp TOSTypeReadonlyTableProp;
	public  Property_ValidationReadonlyTableProp ValidationReadonlyTableProp;
	public static void create(CategoryDD c,String index) throws Exception {
		c.h$setNamedGroup(new Group_OSPFHostConfGrp(c,null)
			._$acceptCArgs(index));
	}

	public Group_OSPFHostConfGrp(ElementDD parent,  ElmtConstrArg elmtConstrArg) {
		super(parent,elmtConstrArg);
		_descriptor=Descriptor._Object;
		_label="OSPFHostConfGrp";
	}

	public Group_OSPFHostConfGrp _$acceptCArgs(String index) throws Exception {
		// This assignment must come before m$construct, because every property there reads sIndex
		// when it is built. Reversing the order would build them with a null index.
		sIndex = index;
		m$construct();
		return this;
	}

	protected void m$construct() throws Exception {
	
	            
		h$setElements(new ElementDD[] {
			(new TableDD(_thisElement,new ElmtConstrArg()){
				// An anonymous TableDD overrides m$init so that the table gets the package
				// Descriptor, not whatever descriptor TableDD itself would use.
				protected void m$init() throws Exception { _descriptor=Descriptor._Object; }}
				.h$set(new PropertyDD[] {
				(GenericStringValReadonlyTableProp=new Property_GenericStringValReadonlyTableProp(_thisElement,new ElmtConstrArg().label("GenericStringValReadonlyTableProp"))._$acceptCArgs("ospfHostIpAddress","Host IP Address",sIndex)),
				(TOSTypeReadonlyTableProp=new Property_TOSTypeReadonlyTableProp(_thisElement,new ElmtConstrArg().label("TOSTypeReadonlyTableProp"))._$acceptCArgs("ospfHostTOS","ToS of Route Configured",sIndex)),
				(new Property_GenericStringValReadonlyTableProp(_thisElement,new ElmtConstrArg())._$acceptCArgs("ospfHostMetric","Metric to be Advertised",sIndex)),
				(ValidationReadonlyTableProp=new Property_ValidationReadonlyTableProp(_thisElement,new ElmtConstrArg().label("ValidationReadonlyTableProp"))._$acceptCArgs("ospfHostStatus","Metric Entry Validity",sIndex)),
			})),
		});
	}

	

	
}
