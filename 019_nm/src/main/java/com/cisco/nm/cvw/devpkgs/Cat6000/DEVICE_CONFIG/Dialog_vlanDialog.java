/*
 * Defines a VLAN statistics dialog. The create methods build it, with or without a device context,
 * and return what Device.getEffDialogDD yields. m$construct sets the title and a single category,
 * vlanDlg, whose content is the named group Group_vlanDlgGrp.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG;

import com.cisco.nm.cvw.cddapi.Device;
import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.cvw.ucl.DeviceContext;

public class Dialog_vlanDialog extends DialogDD implements GeneratedIf {

    private static final boolean isADP = false;

    public static DialogDD create(DeviceContext dc) throws Exception
    {
        return Device.getEffDialogDD(new Dialog_vlanDialog(dc));
    }

    public static DialogDD create() throws Exception
    {
        return Device.getEffDialogDD(new Dialog_vlanDialog(null));
    }

    public Dialog_vlanDialog(DeviceContext dc) throws Exception 
    {
        super(dc);
    }

    protected DialogDD m$construct() throws Exception {
        _descriptor = Descriptor._Object;
        _dialog = this;
        _title = " VLAN Statistics";

        h$setCategories (new CategoryDD[] { 
            
            vlanDlg = new CategoryDD(_dialog, "vlanDlg", "VLAN Statistics", "") {
                protected void m$construct() throws Exception {
                    h$setNamedGroup(new Group_vlanDlgGrp(_thisElement,new ElmtConstrArg())._$acceptCArgs());
                }
            },
        });
        return this;
    }
    
    /**
     * Stays null until m$construct assigns it.
     */
    public CategoryDD vlanDlg;

}
