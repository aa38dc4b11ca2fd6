/*
 * Builds a monitoring group from two horizontal rows: a table with one property column and, below
 * it, a Monitor button. create constructs the group, fills its elements through _$acceptCArgs and
 * passes it to the category. When pressed, the button class Group_crpMonGrp$2 reads the
 * pcfIpAddress field, so m$construct must assign that field before any press.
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

public class Group_crpMonGrp extends GroupDD implements GeneratedIf
{
	private static final boolean isADP = false;

    public static void create(final CategoryDD c) throws Exception
    {
		c.h$setNamedGroup(new Group_crpMonGrp(c, null)._$acceptCArgs());
    }

	public Group_crpMonGrp(final ElementDD parent, final ElmtConstrArg elmtConstrArg)
	{
		super(parent, elmtConstrArg);
		_descriptor = Descriptor._Object;
		_label = "crpMonGrp";
	}

	public Group_crpMonGrp _$acceptCArgs() throws Exception
	{
		m$construct();
		return this;
	}
	
	public Property_ccpcPcfIpAddressProp ccpcPcfIpAddressProp;

	/**
	 * Assigned during m$construct. The Monitor button passes this element to the dialog's
	 * getTable, so it stays null until construction has run.
	 */
	public TableDD pcfIpAddress;

	protected void m$construct() throws Exception
	{
		h$setElements(new ElementDD[] {
			new GroupDD(_thisElement, (new ElmtConstrArg()).layout('H')).h$setElements(new ElementDD[] {
				(pcfIpAddress = new Group_crpMonGrp$1(this, _thisElement, (new ElmtConstrArg()).label("pcfIpAddress")).h$set(new PropertyDD[] {
					(ccpcPcfIpAddressProp = new Property_ccpcPcfIpAddressProp(_thisElement, (new ElmtConstrArg()).label("ccpcPcfIpAddressProp"))._$acceptCArgs())
					}))
				}),
			new GroupDD(_thisElement, (new ElmtConstrArg()).layout('H')).h$setElements(new ElementDD[] {
				new Group_crpMonGrp$2(this, _thisElement, (new ElmtConstrArg()).alias("Monitor"))
			})
		});
	}
}
