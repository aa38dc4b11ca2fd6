/*
 * Builds the dialog's content: one table with two property columns, both bound to the dialog's
 * IfIndex, and five buttons. The table and the OK button get this group so they can reach the
 * property fields and, through category, the dialog's IfIndex. The public fields have no
 * initializers, so they stay null until m$construct runs.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG_SRP;

import com.cisco.nm.cvw.cddbase.dlg.ButtonDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.cddbase.dlg.PropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.StdButtonDD;
import com.cisco.nm.cvw.cddbase.dlg.TableDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY_SRP.Property_srpHostIntInterfaceSideprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY_SRP.Property_srpHostIntNumberprop;

    class Dialog_srpHiLyrIntStatDlg$2 extends GroupDD {
        public ButtonDD OK;
        public ButtonDD cancel;
        public ButtonDD refresh;
        public ButtonDD print;
        public ButtonDD help;
        public Property_srpHostIntInterfaceSideprop srpHostIntInterfaceSideprop;
        public Property_srpHostIntNumberprop srpHostIntNumberprop;
        public TableDD srpHiLyrIntTbl;

    protected void m$construct() throws Exception
    {
        // Each element is assigned to its public field inside the array initializer, so it is held
        // both in the array and in the field. The table filter reads the property values through
        // these fields, and the OK action finds the table through srpHiLyrIntTbl.
        h$setElements(new ElementDD[] {
            srpHiLyrIntTbl = new Dialog_srpHiLyrIntStatDlg$3(this, _thisElement, new ElmtConstrArg().label("srpHiLyrIntTbl"))
            .h$set(new PropertyDD[] {
                srpHostIntInterfaceSideprop = new Property_srpHostIntInterfaceSideprop(_thisElement, new ElmtConstrArg().label("srpHostIntInterfaceSideprop"))._$acceptCArgs(category.dialog.IfIndex),
                srpHostIntNumberprop = new Property_srpHostIntNumberprop(_thisElement, new ElmtConstrArg().label("srpHostIntNumberprop"))._$acceptCArgs(category.dialog.IfIndex)
            })
        });
        // Only OK has custom behaviour. The other four are StdButtonDD instances that differ only
        // by label, alias and integer argument.
        h$setButtons(new ButtonDD[] {
                OK = new Dialog_srpHiLyrIntStatDlg$4(this, _thisElement, new ElmtConstrArg().label("OK").alias("Statistics")),
                cancel = new StdButtonDD(_thisElement, new ElmtConstrArg().label("cancel").alias("Cancel"), 7),
                refresh = new StdButtonDD(_thisElement, new ElmtConstrArg().label("refresh").alias("Refresh"), 3),
                print = new StdButtonDD(_thisElement, new ElmtConstrArg().label("print").alias("Print"), 6),
                help = new StdButtonDD(_thisElement, new ElmtConstrArg().label("help").alias("Help"), 8)
            }
        );
    }

    /**
     * Set in the constructor and used in m$construct to reach the owning dialog's IfIndex.
     */
    final Dialog_srpHiLyrIntStatDlg$1 category;
    Dialog_srpHiLyrIntStatDlg$2(Dialog_srpHiLyrIntStatDlg$1 owner, ElementDD parent) throws Exception
    {
        super(parent);
        category = owner;
    }
}
