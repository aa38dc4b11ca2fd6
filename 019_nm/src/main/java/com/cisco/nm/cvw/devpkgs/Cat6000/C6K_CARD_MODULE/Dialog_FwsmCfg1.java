/*
 * Builds a one-category progress dialog for a slot, but only after confirming that login
 * credentials exist for the device's IP address. m$construct reads the address from the device
 * context and calls checkLoginData, then installs a category holding a Group_FwsmCfgLaunch1 built
 * from the slot and this dialog. Because checkLoginData either returns true or throws,
 * construction stops with an exception whenever no credentials are stored.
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
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.dialog.Group_FwsmCfgLaunch1;
import com.cisco.nm.cvw.ucl.DeviceContext;

public class Dialog_FwsmCfg1 extends DialogDD implements GeneratedIf {
 
   private static final boolean isADP = false;
   
   public String slotno;
   public String ipaddress;
   public boolean isLoginData ;
   
   public static DialogDD create(DeviceContext dc, String slotNo) throws Exception {
      return Device.getEffDialogDD(new Dialog_FwsmCfg1(dc, slotNo));
   }
   
   public static DialogDD create(String slotNo) throws Exception {
      return Device.getEffDialogDD(new Dialog_FwsmCfg1(null, slotNo));
   }
 
   public Dialog_FwsmCfg1(DeviceContext dc, String p$slotno) throws Exception {
      super(dc);
      slotno = p$slotno;
   }
 
   protected DialogDD m$construct()
   throws Exception {
      _descriptor = Descriptor._Object;
      _dialog = this;
      // Must be set before checkLoginData, which looks credentials up by this address.
      ipaddress = dc().ipAddress();
      isLoginData = checkLoginData();
      _title = "CiscoView Progress...";
     
      // isLoginData is always true at this point, so the array holds one category rather than
      // null.
      h$setCategories(new CategoryDD[]{
            !isLoginData ? null :
            new CategoryDD(_dialog, "", ": Progress...", "") {
               protected void m$construct() throws Exception{
                  h$setNamedGroup(new Group_FwsmCfgLaunch1(_thisElement, new ElmtConstrArg())
                   ._$acceptCArgs(slotno, _dialog));
                  
                 }
             
             }
      });
      return this;
   }
 
   boolean checkLoginData() throws Exception{
      
      LoginData LD= new LoginData();
      credInfo login=LD.getLoginData(ipaddress);
      int size=login.getCredInfoSize();
      // A count of zero throws a DevApiException, which propagates out of m$construct before any
      // category is set.
      if (size == 0)
         throw new DevApiException("Login Credentials Required");
         
      return true;
      
   }
   
}
