/*
 * Builds the two count properties of the sticky-object monitor, each charted and bound to the same
 * table index, entry index and entry name, which it reads from the dialog two levels up through
 * the outer references.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;

class Dialog_StickyObjectMonGroup extends GroupDD
{
    public com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_slbStickyObjectConnectionCountprop slbStickyObjectConnectionCountprop;

    public com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_slbStickyObjectFtpControlCountprop slbStickyObjectFtpControlCountprop;

    /**
     * Held only to reach the dialog's index fields through outer.outer when the properties are
     * built.
     */
    private final Dialog_StickyObjectMonCategory outer;

    Dialog_StickyObjectMonGroup(Dialog_StickyObjectMonCategory outer, ElementDD _$parent) throws Exception
    {
        super(_$parent);
        this.outer = outer;
    }

    protected void m$construct() throws Exception
    {
        // Each assignment inside the array initializer stores the property in its public field and
        // adds it to the element list in one step. chart(0) and the three index arguments are
        // identical for both, so a change to the row key has to be made in both calls.
        h$setElements((new ElementDD[]
        {
            (slbStickyObjectConnectionCountprop = new com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_slbStickyObjectConnectionCountprop(_thisElement, 
            new ElmtConstrArg().label("slbStickyObjectConnectionCountprop").chart(0))._$acceptCArgs(outer.outer.index, outer.outer.index1, outer.outer.index2)), (slbStickyObjectFtpControlCountprop = new com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_slbStickyObjectFtpControlCountprop(_thisElement, 
            new ElmtConstrArg().label("slbStickyObjectFtpControlCountprop").chart(0))._$acceptCArgs(outer.outer.index, outer.outer.index1, outer.outer.index2))
        }));
    }
}
