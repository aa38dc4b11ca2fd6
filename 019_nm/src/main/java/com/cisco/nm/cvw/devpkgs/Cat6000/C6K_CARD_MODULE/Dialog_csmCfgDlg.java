package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE;

import com.cisco.nm.cvw.cddapi.Device;
import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.devapi.DevApiException;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.credDataModel.LoginData;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.credDataModel.credInfo;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.dialog.Group_csmCfgLaunch;
import com.cisco.nm.cvw.ucl.DeviceContext;

/**
 * Progress dialog that starts the CSM configuration launch for a slot, once login credentials for
 * the device are known.
 */
public class Dialog_csmCfgDlg extends DialogDD implements GeneratedIf
{
  private static final boolean isADP = false;


  /**
   * Create this DialogDD for the given device context.
   * @exception Exception unspecified error.
   */
  public static DialogDD create(DeviceContext dc, String p$slotno)
    throws Exception
  {
    return Device.getEffDialogDD(new Dialog_csmCfgDlg(dc, p$slotno));
  }

  /**
   * Create this DialogDD without a device context.
   */
  public static DialogDD create(String p$slotno) throws Exception
  {
    return Device.getEffDialogDD(new Dialog_csmCfgDlg(null, p$slotno));
  }

  /**
   * Creates the DialogDD object.
   * @see #create
   */
  public Dialog_csmCfgDlg(DeviceContext dc, String p$slotno)
    throws Exception
  {
    super(dc);
    slotno = p$slotno;
  }

  /**
   * Builds the progress dialog that launches the CSM configuration
   * for the slot, once login credentials for the device are known.
   */
  protected DialogDD m$construct()  throws Exception
  {
    _descriptor = Descriptor._Object;
    _dialog = this;

    // The IP address must be read before checkLoginData, which looks up credentials by it.
    ipaddress = dc().ipAddress();
    // checkLoginData either returns true or throws, so isLoginData is never false here and the
    // null-category branch below is never taken; a device without credentials stops the build with
    // the exception.
    isLoginData = checkLoginData();
    _title = "CiscoView Progress...";
    h$setCategories(
      new CategoryDD[] {
        !isLoginData ? null :(new CategoryDD(_dialog, "",
                                 ": Progress...","") {
          protected void m$construct() throws Exception {
            h$setNamedGroup(
               new Group_csmCfgLaunch(_thisElement, new ElmtConstrArg())
               ._$acceptCArgs(slotno, _dialog));
          }
        })
    });
    return this;
  }

  public String slotno;
  public String ipaddress;
  public boolean isLoginData;

  // Fails when no login credentials are stored for the device.
  boolean checkLoginData() throws Exception
  {
  	LoginData LD = new LoginData();
  	credInfo login = LD.getLoginData(ipaddress);
    int size = login.getCredInfoSize();
    if(size==0){
        throw new DevApiException("Login Credentials Required");
    }
  	return true;
  }

}
