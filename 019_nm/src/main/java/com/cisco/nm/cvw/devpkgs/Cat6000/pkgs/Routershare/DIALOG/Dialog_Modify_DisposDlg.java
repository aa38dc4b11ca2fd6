/*
 * Builds a one-category "Modify" dialog for a device, whose only content is a named group built
 * from the injected severity. The static create methods construct the dialog, pass it to
 * Device.getEffDialogDD and return that result. The constructor only stores the device context and
 * severity. m$construct later fills in the descriptor, the title and the category.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddapi.Device;
import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.cvw.ucl.DeviceContext;

public class Dialog_Modify_DisposDlg extends DialogDD implements GeneratedIf
{
    private static final boolean isADP = false;

    /**
     * doer for DialogDD Dialog_Modify_DisposDlg
     * @param dc deviceContext
     * @param severity severity
     * @return the effective dialog
     */
    public static DialogDD create(DeviceContext dc, int severity) throws Exception {
        return (DialogDD) Device.getEffDialogDD(new Dialog_Modify_DisposDlg(dc, severity));
    }

    public static DialogDD create(int severity) throws Exception {
        // Same as the two-argument create, except that the dialog is built with a null
        // DeviceContext.
        return (DialogDD) Device.getEffDialogDD(new Dialog_Modify_DisposDlg(null, severity));
    }

    /**
     * constructor for DialogDD Dialog_Modify_DisposDlg
     * @param dc deviceContext
     * @param severity
     */
    public Dialog_Modify_DisposDlg(DeviceContext dc, int severity) throws Exception {
        super(dc);
        this.severity            = severity;
    }

    /**
     * inline construction of DialogDD Dialog_Modify_DisposDlg
     * @return this
     */
    protected DialogDD m$construct() throws Exception {
        _descriptor = Descriptor._Object;
        _dialog = this;

        // The title is the device's address followed by ": Modify  ", which ends in two trailing
        // spaces.
        _title = dc().ipAddress() + ": Modify  ";

        h$setCategories(new CategoryDD[] {
         // CATEGORY 1
            new CategoryDD( _dialog, "", "Modify",""
             ) { protected void m$construct() throws Exception {
                // severity is read from the enclosing dialog's field when this category is
                // constructed, so the group receives whatever the field holds at that moment.
                h$setNamedGroup(new Group_Modify_DispGrp(_thisElement,
                  new ElmtConstrArg())._$acceptCArgs(severity));
               }},
         });
        return this;
    }
    
    /** Injected severity */
    public int severity;
    
}
