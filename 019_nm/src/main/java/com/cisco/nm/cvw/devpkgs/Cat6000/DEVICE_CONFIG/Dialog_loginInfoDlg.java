/*
 * Defines the dialog for entering login credentials. The create methods build it, with or without
 * a device context, and pass it through Device.getEffDialogDD. m$construct gives it a title and a
 * single category whose only content is the named group Group_loginInfoGrp.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG;

import com.cisco.nm.cvw.cddapi.Device;
import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.cvw.ucl.DeviceContext;

public class Dialog_loginInfoDlg extends DialogDD implements GeneratedIf {

    private static final boolean isADP = false;

    public static DialogDD create(DeviceContext dc) throws Exception
    {
        return Device.getEffDialogDD(new Dialog_loginInfoDlg(dc));
    }

    public static DialogDD create() throws Exception
    {
        return Device.getEffDialogDD(new Dialog_loginInfoDlg(null));
    }

    public Dialog_loginInfoDlg(DeviceContext dc) throws Exception 
    {
        super(dc);
    }

    protected DialogDD m$construct() throws Exception {
        _descriptor = Descriptor._Object;
        _dialog = this;
        _title = "Login Credentials";

        h$setCategories (new CategoryDD[] { 
            new CategoryDD(_dialog, "", ": Login Credentials", "cvcat:cat6kios_login_credentials") {
                protected void m$construct() throws Exception {
                    // The group is built with an empty constructor argument and no creation
                    // arguments, then installed as this category's named group.
                    h$setNamedGroup(new Group_loginInfoGrp(_thisElement,new ElmtConstrArg())._$acceptCArgs());
                }
            }
        });
        return this;
    }
    
}
