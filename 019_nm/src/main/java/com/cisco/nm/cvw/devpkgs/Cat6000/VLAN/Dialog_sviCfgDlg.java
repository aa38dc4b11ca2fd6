/*
 * Builds a progress dialog that starts Group_sviCfgLaunch for one slot, but only when stored login
 * credentials exist for the device's IP address. m$construct records the address, calls
 * checkLoginData, then adds one category whose named group receives the slot number and this
 * dialog.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.VLAN;

import com.cisco.nm.cvw.cddapi.Device;
import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.devapi.DevApiException;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.credDataModel.LoginData;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.credDataModel.credInfo;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.dialog.Group_sviCfgLaunch;
import com.cisco.nm.cvw.ucl.DeviceContext;

public class Dialog_sviCfgDlg extends DialogDD implements GeneratedIf
{
    public static DialogDD create(DeviceContext dc, String p$slotno) throws Exception
    {
        return Device.getEffDialogDD(new Dialog_sviCfgDlg(dc, p$slotno));
    }

    public static DialogDD create(String p$slotno) throws Exception
    {
        return Device.getEffDialogDD(new Dialog_sviCfgDlg(null, p$slotno));
    }

    public Dialog_sviCfgDlg(DeviceContext dc, String p$slotno)
        throws Exception
    {
        super(dc);
        slotno = p$slotno;
    }

    protected DialogDD m$construct() throws Exception
    {
        _descriptor = Descriptor._Object;
        _dialog = this;
	// Must be set before checkLoginData, which looks up credentials by this field.
	ipaddress = dc().ipAddress() ;
	isLoginData = checkLoginData() ;
        _title = "CiscoView Progress...";
        h$setCategories(
        new CategoryDD[] { !isLoginData ? null :
                 new CategoryDD(_dialog, "", ": Progress...", "") {
                protected void m$construct() throws Exception
                {
                    // The slot number and this dialog reach the launch group through
                    // _$acceptCArgs.
                    h$setNamedGroup(
		      new Group_sviCfgLaunch(_thisElement, new ElmtConstrArg())._$acceptCArgs(slotno, _dialog)
		    );
                }

            } 

        });
        return this;
    }


    /**
     * Looks up the credential list for ipaddress; if it is empty, a DevApiException stops the
     * dialog's construction, otherwise it returns true.
     */
    boolean checkLoginData() throws Exception
    {

	LoginData LD = new LoginData() ;
        credInfo login = LD.getLoginData(ipaddress) ;
        int size = login.getCredInfoSize() ;
        if ( size == 0 ) {
            throw new DevApiException("Login Credentials Required");
	} 

	return true;
        
    }

    private static final boolean isADP = false;

    /**
     * Slot number from the factory, handed to the launch group.
     */
    public String slotno;
    public String ipaddress;
    public boolean isLoginData ;

}
