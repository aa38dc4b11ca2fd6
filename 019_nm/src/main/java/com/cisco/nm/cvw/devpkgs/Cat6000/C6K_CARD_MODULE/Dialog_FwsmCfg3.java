/*
 * Builds a progress dialog for the module in the slot passed to the constructor, and only after
 * checking that login credentials are stored for the device's IP address. The static creators pass
 * each new instance through Device.getEffDialogDD. The framework then calls m$construct, which
 * reads the address, runs checkLoginData, sets the title and installs one Dialog_FwsmCfg3Progress
 * category that reads slotno back from this dialog.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE;

import com.cisco.nm.cvw.cddapi.Device;
import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.devapi.DevApiException;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.credDataModel.LoginData;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.credDataModel.credInfo;
import com.cisco.nm.cvw.ucl.DeviceContext;

public class Dialog_FwsmCfg3
    extends DialogDD
    implements GeneratedIf
{

// constants -----------------------------------------------------------------
  private static final boolean isADP           = false;

// runtime-attribute values --------------------------------------------------
  public              String                   slotno;

  public              String                   ipaddress;
  public              boolean                  isLoginData;

// static creators -----------------------------------------------------------
  public static DialogDD create(DeviceContext dc,String p1) throws Exception {
    // Returns whatever dialog Device.getEffDialogDD yields for the new instance, which need not be
    // the instance itself.
    return Device.getEffDialogDD(new Dialog_FwsmCfg3(dc,p1));
    }
  public static DialogDD create(String p1) throws Exception {
    return Device.getEffDialogDD(new Dialog_FwsmCfg3(null,p1));
    }

// constructor ---------------------------------------------------------------
  public Dialog_FwsmCfg3(DeviceContext dc, String p1) throws Exception {
    super(dc);
    slotno = p1;
    }

// super overrides -----------------------------------------------------------
  protected DialogDD m$construct() throws Exception {
    _descriptor = Descriptor._Object;
    _dialog     = this;

    // Must come before checkLoginData, which looks credentials up by this field rather than by a
    // parameter.
    ipaddress = dc().ipAddress();
    // An exception thrown here leaves m$construct at once, so the title and categories below are
    // never set.
    isLoginData = checkLoginData();
    
    _title      = "CiscoView Progress...";
    h$setCategories(new CategoryDD[] {
      ((!isLoginData) ? null
                      : new Dialog_FwsmCfg3Progress(this,_dialog,"",": Progress...","")),
      });

    return this;
    }
	// throws when no login credentials are stored for the device
	boolean checkLoginData() throws Exception {
	    LoginData LD = new LoginData();
	    credInfo login = LD.getLoginData(ipaddress);
	    int size = login.getCredInfoSize();
	    // A count of 0 means nothing is stored for the address and the dialog fails to build; a
	    // count of 2 falls through and returns true.
	    if (size == 0) {
	      throw new DevApiException("Login Credentials Required");
	    }
	    return true;
	  }
    }
