/*
 * Builds a configuration group that shows one table of per-access-point CAC settings: the access
 * point index, the policy name, and the upstream and downstream bandwidth pools. The static create
 * builds the group and registers it as a named group of the given category. _$acceptCArgs takes no
 * arguments and only runs m$construct, so the public property fields stay null until it returns.
 * The table has no label and sets only its descriptor in m$init, with no filter, so it applies no
 * row filtering of its own.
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

public class Group_APNCacCfgGrp extends GroupDD implements GeneratedIf
{
	@SuppressWarnings("unused")
	private static final boolean isADP			= false;

	/**
	 * The constructor is given a null ElmtConstrArg, and the label is then set in the constructor
	 * body.
	 */
	public static void create(CategoryDD category)throws Exception
	{
		category.h$setNamedGroup(new Group_APNCacCfgGrp(category,null)._$acceptCArgs());
	}


	public Group_APNCacCfgGrp(ElementDD _parent, ElmtConstrArg elmtConstrArg)
	{
		super(_parent, elmtConstrArg);
		_descriptor				= Descriptor._Object;
		_label 				= "APNCacCfgGrp";
	}
	
	/**
	 * Returns this so that the call can be chained directly into h$setNamedGroup in create.
	 */
	public Group_APNCacCfgGrp _$acceptCArgs()throws Exception
	{
		m$construct();
		return this;
	}

	
	public Property_CacAccPtIndexProp CacAccPtIndexProp;
	public Property_cgprsAccPtCacPolicyNameProp cgprsAccPtCacPolicyNameProp;
	public Property_cgprsAccPtCacUpStrBandWidthPoolProp cgprsAccPtCacUpStrBandWidthPoolProp;
	public Property_cgprsAccPtCacDnStrBandWidthPoolProp cgprsAccPtCacDnStrBandWidthPoolProp;

	protected void m$construct()throws Exception
	{
		// Columns appear in the order of the PropertyDD array, so the index comes first and the
		// downstream pool comes last.
		h$setElements(new ElementDD[]{
			new TableDD(_thisElement,	new ElmtConstrArg())
			{
				protected void m$init()throws Exception
				{
					_descriptor 			= Descriptor._Object;
				}
			}.h$set(new PropertyDD[]{
				CacAccPtIndexProp = new Property_CacAccPtIndexProp	(_thisElement,	new ElmtConstrArg().label("CacAccPtIndexProp"))._$acceptCArgs(),
				cgprsAccPtCacPolicyNameProp = new Property_cgprsAccPtCacPolicyNameProp(_thisElement,	new ElmtConstrArg().label("cgprsAccPtCacPolicyNameProp"))._$acceptCArgs(),
				cgprsAccPtCacUpStrBandWidthPoolProp = new Property_cgprsAccPtCacUpStrBandWidthPoolProp(_thisElement,	new ElmtConstrArg().label("cgprsAccPtCacUpStrBandWidthPoolProp"))._$acceptCArgs(),
				cgprsAccPtCacDnStrBandWidthPoolProp = new Property_cgprsAccPtCacDnStrBandWidthPoolProp(_thisElement,	new ElmtConstrArg().label("cgprsAccPtCacDnStrBandWidthPoolProp"))._$acceptCArgs()
			})		});
	}
}
