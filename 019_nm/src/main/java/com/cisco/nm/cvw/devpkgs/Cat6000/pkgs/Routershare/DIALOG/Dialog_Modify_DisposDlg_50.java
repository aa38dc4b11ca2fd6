/*
 * Builds a one-category "Modify Radius Attributes" dialog whose named group is built from an
 * injected severity and a parent dialog. The create methods construct the dialog and return what
 * Device.getEffDialogDD gives back. The constructor only stores the context, the severity and the
 * parent. m$construct then sets the descriptor, the title and the single category, and hands both
 * injected values on to the group.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddapi.Device;
import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.cvw.ucl.DeviceContext;

public class Dialog_Modify_DisposDlg_50 extends DialogDD implements GeneratedIf
{
    private static final boolean isADP = false;

    /**
     * doer for DialogDD Dialog_Modify_DisposDlg_50
     * @param dc deviceContext
     * @param severity severity
     * @return the effective dialog
     */
    public static DialogDD create(DeviceContext dc, int severity, DialogDD parentDlg) throws Exception {
        return (DialogDD) Device.getEffDialogDD(new Dialog_Modify_DisposDlg_50(dc, severity, parentDlg));
    }

    public static DialogDD create(int severity, DialogDD parentDlg) throws Exception {
        // Same as the three-argument create, but with a null DeviceContext.
        return (DialogDD) Device.getEffDialogDD(new Dialog_Modify_DisposDlg_50(null, severity, parentDlg));
    }

    /**
     * constructor for DialogDD Dialog_Modify_DisposDlg_50
     * @param dc deviceContext
     * @param severity
     */
    public Dialog_Modify_DisposDlg_50(DeviceContext dc, int severity, DialogDD parentDlg) throws Exception {
        super(dc);
        this.severity            = severity;
        // parentDlg is stored as given, with no null check, and is later passed on unchanged to
        // the group.
        this.parentDlg           = parentDlg;
    }

    /**
     * inline construction of DialogDD Dialog_Modify_DisposDlg_50
     * @return this
     */
    protected DialogDD m$construct() throws Exception {
        _descriptor = Descriptor._Object;
        _dialog = this;

        _title = dc().ipAddress() + ": Modify Radius Attributes";

        h$setCategories(new CategoryDD[] {
         // CATEGORY 1
            new CategoryDD( _dialog, "", "Modify Radius Attributes",""
             ) { protected void m$construct() throws Exception {
                // severity and parentDlg are read from the dialog's fields when this category is
                // constructed, and are passed in that order as the group's construction arguments.
                h$setNamedGroup(new Group_Modify_DispGrp_50(_thisElement,
                  new ElmtConstrArg())._$acceptCArgs(severity, parentDlg));
               }},
         });
        return this;
    }

    /** Injected severity */
    public int severity;

    /** Injected parentDlg */
    public DialogDD parentDlg;

}
