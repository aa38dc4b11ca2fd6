/*
 * Defines a progress dialog that starts a launch group for one slot, built only once stored login
 * credentials exist for the device's IP address. m$construct takes the IP address from the device
 * context and calls checkLoginData. It then sets a single category holding Group_steCfgLaunch,
 * which receives the slot string and this dialog.
 */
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
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.dialog.Group_steCfgLaunch;
import com.cisco.nm.cvw.ucl.DeviceContext;

public class Dialog_steCfgDlg extends DialogDD implements GeneratedIf
{
  private static final boolean isADP = false;

  /**
   * Create this DialogDD for the given device context.
   * @exception Exception unspecified error.
   */
  public static DialogDD create(DeviceContext dc, String p$slotno) throws Exception
  {
    // The caller gets whatever Device.getEffDialogDD returns for the new instance.
    return Device.getEffDialogDD(new Dialog_steCfgDlg(dc, p$slotno));
  }

  /**
   * Create this DialogDD without a device context.
   */
  public static DialogDD create(String p$slotno) throws Exception
  {
    // Passes a null device context to the constructor.
    return Device.getEffDialogDD(new Dialog_steCfgDlg(null, p$slotno));
  }

  /**
   * Creates the DialogDD object.
   * @see #create
   */
  public Dialog_steCfgDlg(DeviceContext dc, String p$slotno) throws Exception
  {
    // Only the slot string is stored here.
    super(dc);
    slotno = p$slotno;
  }

  /**
   * The constructor for <i>steCfgDlg</i>
   */
  protected DialogDD m$construct() throws Exception
  {
    _descriptor = Descriptor._Object;
    _dialog = this;

    // Must run before checkLoginData, which looks up the credentials by this address.
    ipaddress = dc().ipAddress();
    // checkLoginData throws DevApiException when no credentials are stored, which ends
    // construction here. Otherwise it returns true and the category below is created.
    isLoginData = checkLoginData();

    // Variables and order from title.
    _title = "CiscoView Progress...";

    // implicit categories
    h$setCategories(
      new CategoryDD[] {
        !isLoginData ? null : new CategoryDD(_dialog, "",
                                ": Progress...",  "") {
          protected void m$construct() throws Exception
          {
            // The launch group gets the slot string unchanged plus this dialog as its owner.
            h$setNamedGroup(
              new Group_steCfgLaunch(_thisElement, new ElmtConstrArg())
                ._$acceptCArgs(slotno, _dialog));
          }
        }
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
    // A credential count of zero for the address aborts with the message shown to the caller.
    if(size==0){
    throw new DevApiException("Login Credentials Required");
    }
    return true;
  }
}
