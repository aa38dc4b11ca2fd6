/*
 * Defines a dialog group with one table of network group entries. Its columns are the group name,
 * IP address type, IP address, mask type, mask, and a row-status column bound to
 * "cssgNetworkGrpNetRowStatus" with caption "Network Group RowStatus". The static create method
 * builds the group, fills it through _$acceptCArgs, and registers it with the category.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG_SSG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.cddbase.dlg.PropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.TableDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;

public class Group_NetworkGrp extends GroupDD implements GeneratedIf {
	
	private static final boolean isADP = false;
	public static void create(CategoryDD c) throws Exception {
		c.h$setNamedGroup(new Group_NetworkGrp(c, null)._$acceptCArgs());
	}
	
	/**
	 * Each column property is kept in a public field, assigned while m$construct builds the table,
	 * so the fields stay null until then.
	 */
	public Property_cssgNetworkGrpNameprop cssgNetworkGrpNameprop;
	public Property_cssgNetworkGrpNetIpTypeprop cssgNetworkGrpNetIpTypeprop;
	public Property_cssgNetworkGrpNetIpAddrprop cssgNetworkGrpNetIpAddrprop;
	public Property_cssgNetworkGrpNetMaskTypeprop cssgNetworkGrpNetMaskTypeprop;
	public Property_cssgNetworkGrpNetMaskprop cssgNetworkGrpNetMaskprop;
	public Property_RowStatusProp RowStatusProp;
	
	public Group_NetworkGrp (ElementDD parent, ElmtConstrArg elmtConstrArg) {
		super(parent, elmtConstrArg);
		_descriptor = Descriptor._Object;
		_label = "NetworkGrp";
	}
	
	/**
	 * Takes no arguments and only triggers construction, so calling it twice would build a second
	 * set of elements.
	 */
	public Group_NetworkGrp _$acceptCArgs() throws Exception {
		m$construct();
		return this;
	}
	
	/**
	 * Column order in the array follows the order of creation: name, then address type and
	 * address, then mask type and mask, with row status last.
	 */
	protected void m$construct () throws Exception {
		h$setElements(new ElementDD[] {
			
			new TableDD(_thisElement, new ElmtConstrArg()) {
				protected void m$init() throws Exception {
					_descriptor = Descriptor._Object;
				}
			} .h$set(new PropertyDD[] {
				
				cssgNetworkGrpNameprop = new Property_cssgNetworkGrpNameprop(_thisElement, 
					new ElmtConstrArg().label("cssgNetworkGrpNameprop"))._$acceptCArgs(),
				
				cssgNetworkGrpNetIpTypeprop = new Property_cssgNetworkGrpNetIpTypeprop(_thisElement, 
					new ElmtConstrArg().label("cssgNetworkGrpNetIpTypeprop"))._$acceptCArgs(),
				
				cssgNetworkGrpNetIpAddrprop = new Property_cssgNetworkGrpNetIpAddrprop(_thisElement, 
					new ElmtConstrArg().label("cssgNetworkGrpNetIpAddrprop"))._$acceptCArgs(),
				
				cssgNetworkGrpNetMaskTypeprop = new Property_cssgNetworkGrpNetMaskTypeprop(_thisElement, 
					new ElmtConstrArg().label("cssgNetworkGrpNetMaskTypeprop"))._$acceptCArgs(),
				
				cssgNetworkGrpNetMaskprop = new Property_cssgNetworkGrpNetMaskprop(_thisElement, 
					new ElmtConstrArg().label("cssgNetworkGrpNetMaskprop"))._$acceptCArgs(),
				
				RowStatusProp = new Property_RowStatusProp(_thisElement, 
					new ElmtConstrArg().label("RowStatusProp"))
					._$acceptCArgs("cssgNetworkGrpNetRowStatus", "Network Group RowStatus"),
				
			}
			
			),
		}
		);
	}
	
}
