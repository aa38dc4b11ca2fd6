/*
 * Builds a dialog group whose only element is a fixed instruction label asking the user to open a
 * tree node and pick an index. The static create method constructs the group with no constructor
 * arguments, runs _$acceptCArgs so the label is added, and passes the finished group to the
 * category's h$setNamedGroup.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.cddbase.dlg.LabelDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;

public class Group_TreeIndexRightPaneDescrGrp extends GroupDD implements GeneratedIf
{
	private static final boolean isADP = false;

    public static void create(final CategoryDD c) throws Exception
    {
		c.h$setNamedGroup(new Group_TreeIndexRightPaneDescrGrp(c, null)._$acceptCArgs());
    }

	public Group_TreeIndexRightPaneDescrGrp(final ElementDD parent, final ElmtConstrArg elmtConstrArg)
	{
		super(parent, elmtConstrArg);
		_descriptor = Descriptor._Object;
		_label = "TreeIndexRightPaneDescrGrp";
	}

	public Group_TreeIndexRightPaneDescrGrp _$acceptCArgs() throws Exception
	{
		// The element list is filled here rather than in the constructor, so a group made with new
		// alone has no label until this runs.
		m$construct();
		return this;
	}

	protected void m$construct() throws Exception
	{
		h$setElements(new ElementDD[] {
			new LabelDD(_thisElement, (new ElmtConstrArg()).alias("Please drop down the node for next level index of the table and select the required index for specific Information."))
		});
	}
}
