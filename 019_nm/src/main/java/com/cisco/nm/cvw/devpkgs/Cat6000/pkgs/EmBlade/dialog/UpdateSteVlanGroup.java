/*
 * Lays out the Modify SSL VLAN form as one Group_updSteVlan, prefilled with the eight current
 * values from row 0 of the owner's inputstr, followed by OK, Cancel, Print and Help buttons. The
 * OK button is given this group, so its action reads the edited fields through updste and the
 * owner's data through category.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.dialog;

import com.cisco.nm.cvw.cddbase.dlg.ButtonDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.cddbase.dlg.StdButtonDD;

class UpdateSteVlanGroup extends GroupDD
{
    public Group_updSteVlan updste;

    public ButtonDD cancel;

    public ButtonDD print;

    public ButtonDD help;

    final UpdateSteVlanCategory category;

    UpdateSteVlanGroup(UpdateSteVlanCategory p$category, ElementDD p$parentElement)
        throws Exception
    {
        super(p$parentElement);
        category = p$category;
    }

    protected void m$construct()
        throws Exception
    {
        // If row 0 of inputstr holds fewer than eight entries, building the form throws
        // ArrayIndexOutOfBoundsException. The values go in the same index order in which the OK
        // button later reads them back as the unchanged state.
        h$setElements(
            new ElementDD[] {
            updste = new Group_updSteVlan(_thisElement, new ElmtConstrArg().label("updste"))
                 ._$acceptCArgs(category.owner.inputstr[0][0], category.owner.inputstr[0][1], category.owner.inputstr[0][2], category.owner.inputstr[0][3], category.owner.inputstr[0][4], category.owner.inputstr[0][5], category.owner.inputstr[0][6], category.owner.inputstr[0][7])

            }
        );

        h$setButtons(
            new ButtonDD[] {
            new UpdateSteVlanOkButton( this,_thisElement, new ElmtConstrArg().alias("OK")),
                cancel = new StdButtonDD(_thisElement, new ElmtConstrArg().label("cancel").alias("Cancel"), 7),
                print = new StdButtonDD(_thisElement, new ElmtConstrArg().label("print"), 6),
                help = new StdButtonDD(_thisElement, new ElmtConstrArg().label("help").alias("Help"), 8)
            }
        );
    }
}
