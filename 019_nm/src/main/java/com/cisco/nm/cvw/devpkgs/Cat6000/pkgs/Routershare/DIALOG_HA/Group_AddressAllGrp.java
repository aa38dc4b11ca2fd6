/*
 * Registers a named group in a dialog category whose single element is a table of five properties.
 * create builds the group with no constructor argument, calls _$acceptCArgs to fill it, and hands
 * the result to the category through h$setNamedGroup. The constructor only sets the descriptor and
 * label, so the table and its properties exist only once m$construct has run inside _$acceptCArgs.
 * Each of the five properties is also kept in a public field for direct access.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG_HA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.cddbase.dlg.PropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.TableDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;

public class Group_AddressAllGrp extends GroupDD implements GeneratedIf
{
	private static final boolean isADP = false;
	public static void create(CategoryDD c) throws Exception {
		c.h$setNamedGroup(new Group_AddressAllGrp(c, null)._$acceptCArgs());
	}
	public Group_AddressAllGrp(ElementDD _parent, ElmtConstrArg _cArg)
	{
		super(_parent, _cArg);
		// Set after super so these values override anything the GroupDD constructor assigned.
		_descriptor = Descriptor._Object;
		_label = "AddressAllGrp";
	}
	public Group_AddressAllGrp _$acceptCArgs() throws Exception
	{
		m$construct();
		return this;
	}

	protected void m$construct() throws Exception
	{
		// The table is an anonymous TableDD whose m$init sets its own descriptor. h$set then
		// attaches the five properties in the listed order, and each property is assigned to its
		// field as it is built.
		h$setElements(new ElementDD[] { new TableDD(
				_thisElement, new ElmtConstrArg()) {
			protected void m$init() throws Exception {
				_descriptor = Descriptor._Object;
			}
		}.h$set(new PropertyDD[] { cIpLocalPoolNameInfo1Prop = new Property_cIpLocalPoolNameInfo1Prop(
				_thisElement, new ElmtConstrArg().label(
						"cIpLocalPoolNameInfo1Prop"))._$acceptCArgs(),
				cIpLocalPoolAllocAddrTypeProp = new Property_cIpLocalPoolAllocAddrTypeProp(
						_thisElement, new ElmtConstrArg().label(
								"cIpLocalPoolAllocAddrTypeProp"))
						._$acceptCArgs(),
				cIpLocalPoolAllocAddrProp = new Property_cIpLocalPoolAllocAddrProp(
						_thisElement, new ElmtConstrArg().label(
								"cIpLocalPoolAllocAddrProp"))._$acceptCArgs(),
				cIpLocalPoolAllocIfIndexProp = new Property_cIpLocalPoolAllocIfIndexProp(
						_thisElement, new ElmtConstrArg().label(
								"cIpLocalPoolAllocIfIndexProp"))._$acceptCArgs(),
				cIpLocalPoolAllocUserProp = new Property_cIpLocalPoolAllocUserProp(
						_thisElement, new ElmtConstrArg().label(
								"cIpLocalPoolAllocUserProp"))._$acceptCArgs() }) });
		
	}

	// Properties
	public Property_cIpLocalPoolNameInfo1Prop cIpLocalPoolNameInfo1Prop;
	/**
	 * These fields are assigned only inside m$construct, so they stay null until _$acceptCArgs has
	 * been called.
	 */
	public Property_cIpLocalPoolAllocAddrTypeProp cIpLocalPoolAllocAddrTypeProp;
	public Property_cIpLocalPoolAllocAddrProp cIpLocalPoolAllocAddrProp;
	public Property_cIpLocalPoolAllocIfIndexProp cIpLocalPoolAllocIfIndexProp;
	public Property_cIpLocalPoolAllocUserProp cIpLocalPoolAllocUserProp;
}
