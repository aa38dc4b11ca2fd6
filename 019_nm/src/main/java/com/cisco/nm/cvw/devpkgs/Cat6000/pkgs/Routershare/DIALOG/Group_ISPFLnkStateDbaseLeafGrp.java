/*
 * Builds a read-only dialog group that shows one entry of a link-state database. Every property in
 * the group is addressed by the same row index. create passes the index to _$acceptCArgs, which
 * stores it in sIndex before m$construct builds the seven read-only properties. The finished group
 * is then registered on the parent through h$setNamedGroup.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_GenericStringValReadonlyScalarProp;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_LsdbTypeReadonlyScalarProp;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_TimeIntReadonlyScalarProp;

public class Group_ISPFLnkStateDbaseLeafGrp extends GroupDD implements  GeneratedIf {
	/**
	 * Row index that all seven properties share. m$construct reads it, so it must be set before
	 * that call.
	 */
	public String  sIndex;
	public Property_GenericStringValReadonlyScalarProp 				GenericStringValReadonlyScalarProp;
	public Property_LsdbTypeReadonlyScalarProp 				LsdbTypeReadonlyScalarProp;
	public Property_TimeIntReadonlyScalarProp 				TimeIntReadonlyScalarProp;

	private static final boolean isADP = false;

	/**
	 * The index passes through unchanged to _$acceptCArgs. If the index is null, every property is
	 * built with null.
	 */
	public static void create (CategoryDD parent, String index) throws Exception {
		parent.h$setNamedGroup(
				new Group_ISPFLnkStateDbaseLeafGrp(parent, null)._$acceptCArgs( index));
	}
	public Group_ISPFLnkStateDbaseLeafGrp(ElementDD parent, ElmtConstrArg elmtConstrArg) {
		super(parent, elmtConstrArg);
		this._descriptor = Descriptor._Object;
		this._label = "ISPFLnkStateDbaseLeafGrp";
	}
	public Group_ISPFLnkStateDbaseLeafGrp _$acceptCArgs(String index) throws Exception {
		// Must come before m$construct, because each property takes sIndex as it is built.
		// Swapping these two lines would give every property null instead of the index.
		sIndex = index;
	    m$construct();
	    return this;
	}
	protected void m$construct() throws Exception {
		// Only the area ID, LSA type and age properties are kept in fields, and the four other
		// generic-string properties are not. The type and age properties use their own property
		// types, while the ID, router ID, sequence number and checksum use the generic string
		// type.
		h$setElements(new ElementDD[] 		{   
			GenericStringValReadonlyScalarProp = new Property_GenericStringValReadonlyScalarProp(_thisElement, 
				new ElmtConstrArg().label("GenericStringValReadonlyScalarProp"))._$acceptCArgs("ospfLsdbAreaId", "LSA Rx - Area ID", sIndex),
			LsdbTypeReadonlyScalarProp = new Property_LsdbTypeReadonlyScalarProp(_thisElement, 
				new ElmtConstrArg().label("LsdbTypeReadonlyScalarProp"))._$acceptCArgs("ospfLsdbType", "LSA Type", sIndex),
			new Property_GenericStringValReadonlyScalarProp(_thisElement, new ElmtConstrArg())._$acceptCArgs("ospfLsdbLSID", "Link State ID", sIndex),
			new Property_GenericStringValReadonlyScalarProp(_thisElement, new ElmtConstrArg())._$acceptCArgs("ospfLsdbRouterId", "Originating Router ID", sIndex),
			new Property_GenericStringValReadonlyScalarProp(_thisElement, new ElmtConstrArg())._$acceptCArgs("ospfLsdbSequence", "LSA Sequence No.", sIndex),
			TimeIntReadonlyScalarProp = new Property_TimeIntReadonlyScalarProp(_thisElement, 
				new ElmtConstrArg().label("TimeIntReadonlyScalarProp"))._$acceptCArgs("ospfLsdbAge", "LSA Age", sIndex),
			new Property_GenericStringValReadonlyScalarProp(_thisElement, new ElmtConstrArg())._$acceptCArgs("ospfLsdbChecksum", "LSA Checksum", sIndex)
		});

	}

}
