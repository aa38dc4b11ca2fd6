/*
 * Holds the message for a simple update configuration dialog and builds its frame: a fixed title
 * and one category. That category's group shows the message as a label, with an OK button that
 * closes the current dialog. Both factory methods pass a new instance to Device.getEffDialogDD.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.dialog;

import com.cisco.nm.cvw.cddapi.Device;
import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.Descriptor;
import com.cisco.nm.cvw.ucl.DeviceContext;

public class Dialog_Update_Err_Message_Dlg extends DialogDD implements GeneratedIf
{
    /**
     * indicates whether the class has been used in an ADP package
     */
    private static final boolean isADP = false;

    /**
     * Device instance arguments (supplied by factory)
     * ----------------------
     */
    public String messageStr;

    protected DialogDD m$construct() throws Exception
    {
        // _dialog is set before the category is created because the category constructor receives
        // it.
        _descriptor = Descriptor._Object;
        _dialog = this;

        // set title
        _title = "Update Configuration Information Box";

        // set category
        h$setCategories(new CategoryDD[]{
                new Dialog_Update_Err_Message_Dlg$1(this, _dialog, "", "Update Configuration", "")
        });

        return this;
    }

    public Dialog_Update_Err_Message_Dlg(DeviceContext dc, String messageStr) throws Exception
    {
        super(dc);
        this.messageStr = messageStr;
    }

    public static DialogDD create(DeviceContext dc, String messageStr) throws Exception
    {
        // Callers get whatever Device.getEffDialogDD returns for the new instance.
        return Device.getEffDialogDD(new Dialog_Update_Err_Message_Dlg(dc, messageStr));
    }

    public static DialogDD create(String messageStr) throws Exception
    {
        // Sets the device context to null.
        return Device.getEffDialogDD(new Dialog_Update_Err_Message_Dlg(null, messageStr));
    }

}
