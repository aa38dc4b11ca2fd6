/*
 * Builds the row creation dialog that the Configuration group's create button opens. It has a
 * single category with empty strings, whose named group is Group_trapGrp. The static create
 * methods build an instance with or without a device context. They hand back whatever
 * Device.getEffDialogDD returns for that instance, so callers get that result rather than the raw
 * object.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.Traps;

import com.cisco.nm.cvw.cddapi.Device;
import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.cvw.ucl.DeviceContext;

public class Dialog_CreateDlg extends DialogDD implements GeneratedIf
{
    private static final boolean isADP = false;

    public static DialogDD create (DeviceContext dc) throws Exception 
    {
       return Device.getEffDialogDD(new Dialog_CreateDlg(dc));
    }
    
    /**
     * Variant with no device context: the dialog is built with a null dc.
     */
    public static DialogDD create () throws Exception 
    {
       return Device.getEffDialogDD(new Dialog_CreateDlg(null)); 
    }
    
    
    public Dialog_CreateDlg(DeviceContext dc) throws Exception
    {
        super(dc);
    }

    /**
     * Sets title, descriptor and the one category, then returns this so the caller can chain on
     * the built dialog.
     */
    protected DialogDD m$construct() throws Exception
    {
        _descriptor = Descriptor._Object;
        _dialog = this;
        _title = "Row Creation";
        h$setCategories(new CategoryDD[]
        {
            new CategoryDD(_dialog, "", "", "")
            {
                protected void m$construct() throws Exception
                {
                    h$setNamedGroup(new Group_trapGrp(_thisElement, new ElmtConstrArg())._$acceptCArgs());
                }
            }
        });
        return this;
    }

}
