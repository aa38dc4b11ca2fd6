/*
 * Builds a flat group of two read-only-looking properties with no layout subgroups: a BGP version
 * property and an integer property bound to the object identifier ".1.3.6.1.2.1.15.2" with
 * instance 0. create builds the children through _$acceptCArgs, then registers the group under its
 * category.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;

public class Group_BGP4GeneralInfoGrp extends com.cisco.nm.cvw.cddbase.dlg.GroupDD implements GeneratedIf 
{
	private static final boolean isADP = false;



	public com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_bgpVersionprop bgpVersionprop;
	public com.cisco.nm.cvw.cddbase.dlg.IntegerImplPropertyDD bgpLocalAs;


	public static void create(com.cisco.nm.cvw.cddbase.dlg.CategoryDD c) throws Exception
	{
			c.h$setNamedGroup(new Group_BGP4GeneralInfoGrp(c,null)._$acceptCArgs());
	}

	public Group_BGP4GeneralInfoGrp(com.cisco.nm.cvw.cddbase.dlg.ElementDD parent, com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg elmtConstrArg)
	{
		super(parent,elmtConstrArg);

		_descriptor = Descriptor._Object;
		_label = "BGP4GeneralInfoGrp";

	}

	public Group_BGP4GeneralInfoGrp _$acceptCArgs() throws Exception
	{
		m$construct();

		return this;
	}

	protected void m$construct() throws Exception
	{

		h$setElements(new com.cisco.nm.cvw.cddbase.dlg.ElementDD[] {
				 			    bgpVersionprop = new com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_bgpVersionprop(_thisElement, new com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg().label("bgpVersionprop"))._$acceptCArgs(0),
				 			    bgpLocalAs = new com.cisco.nm.cvw.cddbase.dlg.IntegerImplPropertyDD(_thisElement, new com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg().label("bgpLocalAs"), com.cisco.nm.xms.xdi.transport.shadob.Dsg.get(".1.3.6.1.2.1.15.2").inst(0)),

		});
	}

}
