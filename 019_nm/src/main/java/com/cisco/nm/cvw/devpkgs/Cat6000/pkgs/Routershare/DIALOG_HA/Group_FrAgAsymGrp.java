/*
 * Builds a named dialog group made of one labelled table with three property columns and a row of
 * buttons. The constructor sets the descriptor and label. m$construct(), run by _$acceptCArgs(),
 * creates the table, which it keeps in faCOATable, and then the buttons. Six buttons are standard
 * buttons given a label, display alias and integer code. MO has its own action, which reads the
 * selected row of faCOATable from the current dialog and opens a further dialog for that row.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG_HA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ButtonDD;
import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.cddbase.dlg.PropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.StdButtonDD;
import com.cisco.nm.cvw.cddbase.dlg.TableDD;
import com.cisco.nm.cvw.devapi.Device;
import com.cisco.nm.cvw.devapi.DialogIf;
import com.cisco.nm.cvw.devapi.Prompt;
import com.cisco.nm.cvw.devapi.TableIf;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;

public class Group_FrAgAsymGrp extends GroupDD implements GeneratedIf {
    private static final boolean isADP = false;
    public ButtonDD OK;
    public ButtonDD APPLY;
    public ButtonDD MO;
    public ButtonDD REF;
    public ButtonDD CANCEL;
    public ButtonDD PRINT;
    public ButtonDD HEL;
    public Property_faSupportedCOAProp faSupportedCOAProp;
    public Property_cmiFaCoaInterfaceOnlyProp cmiFaCoaInterfaceOnlyProp;
    public Property_cmiFaCoaTransmitOnlyProp cmiFaCoaTransmitOnlyProp;
    public TableDD faCOATable;

    /**
     * Constructs the group with a null ElmtConstrArg and registers it only after m$construct() has
     * built its table and buttons.
     */
    public static void create(CategoryDD c) throws Exception {
        c.h$setNamedGroup(new Group_FrAgAsymGrp(c, null)._$acceptCArgs());
    }

    public Group_FrAgAsymGrp(ElementDD parent, ElmtConstrArg elmtConstrArg) {
        super(parent, elmtConstrArg);
        _descriptor = Descriptor._Object;
        _label = "FrAgAsymGrp";
    }

    /**
     * Runs m$construct() and returns this; faCOATable and the button fields stay null until it has
     * run.
     */
    public Group_FrAgAsymGrp _$acceptCArgs() throws Exception {
        m$construct();
        return this;
    }

    protected void m$construct() throws Exception {
        h$setElements(new ElementDD[]{
            faCOATable = new TableDD(_thisElement, new ElmtConstrArg().label("faCOATable")) {
                protected void m$init() throws Exception {
                    _descriptor = Descriptor._Object;
                }
            }.h$set(new PropertyDD[]{
                faSupportedCOAProp = new Property_faSupportedCOAProp(_thisElement, new ElmtConstrArg().label("faSupportedCOAProp"))._$acceptCArgs(),
                cmiFaCoaInterfaceOnlyProp = new Property_cmiFaCoaInterfaceOnlyProp(_thisElement, new ElmtConstrArg().label("cmiFaCoaInterfaceOnlyProp"))._$acceptCArgs(),
                cmiFaCoaTransmitOnlyProp = new Property_cmiFaCoaTransmitOnlyProp(_thisElement, new ElmtConstrArg().label("cmiFaCoaTransmitOnlyProp"))._$acceptCArgs()
            })
        });
        // Buttons are built after the table, so faCOATable is already assigned when MO's anonymous
        // class is created.
        h$setButtons(new ButtonDD[]{
            OK = new StdButtonDD(_thisElement, new ElmtConstrArg().label("OK").alias("OK"), 1),
            APPLY = new StdButtonDD(_thisElement, new ElmtConstrArg().label("APPLY").alias("Apply"), 2),
            MO = new ButtonDD(_thisElement, new ElmtConstrArg().label("MO").alias("Monitor...")) {
                // Runs when MO is pressed. It reads the selection from the dialog currently
                // returned by Device.getDialog().
                protected void m$action() throws Exception {
                    DialogIf dlg = Device.getDialog();
                    TableIf tbl = dlg.getTable(faCOATable);
                    // A null result means no row is selected, and that case leads to the message
                    // box instead of a new dialog.
                    Object val[] = tbl.getSelectedRowValue();
                    if (val != null) {
                        // Takes the first column of the selected row as the index. The cast
                        // requires that column's value to be a String, otherwise a
                        // ClassCastException is thrown.
                        String index = (String) val[0];
                        // Passes dc() and the row index to Dialog_FAAsyMon.create and opens the
                        // result, with false as the second argument to openDialog.
                        Device.openDialog(Dialog_FAAsyMon.create(dc(), index), false);
                    } else {
                        // Shown when nothing is selected; no dialog is opened in this case.
                        Prompt.showMessageBox("CiscoView", "Please select a row", 0);
                    }
                }
            },
            REF = new StdButtonDD(_thisElement, new ElmtConstrArg().label("REF").alias("Refresh"), 3),
            CANCEL = new StdButtonDD(_thisElement, new ElmtConstrArg().label("CANCEL").alias("Cancel"), 7),
            PRINT = new StdButtonDD(_thisElement, new ElmtConstrArg().label("PRINT").alias("Print"), 6),
            HEL = new StdButtonDD(_thisElement, new ElmtConstrArg().label("HEL").alias("Help"), 8)
        });
    }
};
