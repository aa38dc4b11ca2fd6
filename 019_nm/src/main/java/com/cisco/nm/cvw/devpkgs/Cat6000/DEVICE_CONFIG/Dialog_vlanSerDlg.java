/*
 * Builds a progress dialog that first requires stored login credentials for the device.
 * m$construct reads the device's IP address and checks it through checkLoginData. Only after that
 * does it set the title and one category, whose named group is Group_vlanSerLaunch. When no
 * credentials are found, the exception from checkLoginData leaves m$construct before the title or
 * any category is set.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG;

import com.cisco.nm.cvw.cddapi.Device;
import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.devapi.DevApiException;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.credDataModel.LoginData;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.credDataModel.credInfo;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.dialog.Group_vlanSerLaunch;
import com.cisco.nm.cvw.ucl.DeviceContext;

public class Dialog_vlanSerDlg extends DialogDD implements GeneratedIf {

    private static final boolean isADP = false;

    public static DialogDD create(DeviceContext dc) throws Exception
    {
        return Device.getEffDialogDD(new Dialog_vlanSerDlg(dc));
    }

    public static DialogDD create() throws Exception
    {
        return Device.getEffDialogDD(new Dialog_vlanSerDlg(null));
    }

    public Dialog_vlanSerDlg(DeviceContext dc) throws Exception 
    {
        super(dc);
    }

    protected DialogDD m$construct() throws Exception {
        _descriptor = Descriptor._Object;
        _dialog = this;
        // This must run before checkLoginData, which reads this field as its lookup key.
        ipaddress = dc().ipAddress();
        isLoginData = checkLoginData();
        _title = "CiscoView Progress...";

        h$setCategories (new CategoryDD[] { 
            !isLoginData ? null : 
                new CategoryDD(_dialog, "", ": Progress...", "H") {
                    protected void m$construct() throws Exception {
                        // The launch group receives the dialog itself as its creation argument.
                        h$setNamedGroup(new Group_vlanSerLaunch(_thisElement,new ElmtConstrArg())._$acceptCArgs(_dialog));
                    }
                },
                });
                return this;
            }

            // Fails when no login credentials are stored for the device.
            boolean checkLoginData() throws Exception {
                // Asks a new LoginData for the credentials stored under ipaddress and counts them.
                // A count of zero throws DevApiException; any other count returns true, so the
                // method never returns false.
                LoginData LD = new LoginData();
                credInfo login = LD.getLoginData(ipaddress);
                int size = login.getCredInfoSize();
                if(size==0)  
                    throw new DevApiException("Login Credentials Required");
                return true;
            }


            /**
             * Holds the result of checkLoginData and picks whether the progress category is placed
             * in the array.
             */
            public boolean isLoginData;
            /**
             * Filled from the device context at the start of m$construct and used as the key for
             * the credential lookup.
             */
            public String ipaddress;

        }
