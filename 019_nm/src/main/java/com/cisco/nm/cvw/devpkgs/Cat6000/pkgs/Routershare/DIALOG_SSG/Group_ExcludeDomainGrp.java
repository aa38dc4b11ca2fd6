/*
 * Defines a dialog group with one table of excluded domain names, with a name column and a
 * row-status column bound to "cssgExcludedDomainRowStatus" and captioned "Excluded Domain Name
 * Status". The static create method constructs the group, builds its elements through
 * _$acceptCArgs, and registers it with the category.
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

public class Group_ExcludeDomainGrp extends GroupDD implements GeneratedIf {
	
	private static final boolean isADP = false;
	public static void create(CategoryDD c) throws Exception {
		c.h$setNamedGroup(new Group_ExcludeDomainGrp(c, null)._$acceptCArgs());
	}
	
	public Property_cssgExcludedDomainNameprop cssgExcludedDomainNameprop;
	public Property_RowStatusProp RowStatusProp;
	
	public Group_ExcludeDomainGrp (ElementDD parent, ElmtConstrArg elmtConstrArg) {
		super(parent, elmtConstrArg);
		_descriptor = Descriptor._Object;
		_label = "ExcludeDomainGrp";
	}
	
	/**
	 * Takes no arguments and just runs m$construct; the group has no per-instance state to set
	 * first.
	 */
	public Group_ExcludeDomainGrp _$acceptCArgs() throws Exception {
		m$construct();
		return this;
	}
	
	/**
	 * Builds one unlabeled, unfiltered table, and stores each column property in its field as it
	 * is created.
	 */
	protected void m$construct () throws Exception {
		h$setElements(new ElementDD[] {
			
			new TableDD(_thisElement, new ElmtConstrArg()) {
				protected void m$init() throws Exception {
					_descriptor = Descriptor._Object;
				}
			} .h$set(new PropertyDD[] {
				
				cssgExcludedDomainNameprop = new Property_cssgExcludedDomainNameprop(_thisElement, 
					new ElmtConstrArg().label("cssgExcludedDomainNameprop"))._$acceptCArgs(),
				
				RowStatusProp = new Property_RowStatusProp(_thisElement, 
					new ElmtConstrArg().label("RowStatusProp"))
					._$acceptCArgs("cssgExcludedDomainRowStatus", "Excluded Domain Name Status"),
				
			}
			
			),
		}
		);
	}
	
}
