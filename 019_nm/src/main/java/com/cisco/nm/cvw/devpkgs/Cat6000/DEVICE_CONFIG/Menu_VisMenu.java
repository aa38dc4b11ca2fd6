/*
 * Builds a menu with a "By Services..." and a "By VLAN IDs..." entry that open Dialog_vlanSerDlg
 * and Dialog_vlanVisDlg for the device in the given context. The constructor looks up stored login
 * credentials for the device address and keeps one of two variants of each entry. With
 * credentials, the item opens its dialog directly. Without them, it goes through openMenu, which
 * reports a failure to open as a message box instead of throwing.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.MenuDD;
import com.cisco.nm.cvw.cddbase.dlg.MenuItemDD;
import com.cisco.nm.cvw.devapi.Device;
import com.cisco.nm.cvw.devapi.Prompt;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.credDataModel.LoginData;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.credDataModel.credInfo;
import com.cisco.nm.cvw.ucl.DeviceContext;

public class Menu_VisMenu extends MenuDD implements GeneratedIf
{
  private static final boolean isADP= false;
  public String ipaddress;
  public boolean isLoginData;
  public Menu_VisMenu(DeviceContext dc) throws Exception
  {
    super(dc);
    _descriptor= Descriptor._Object;
    // ipaddress must be set before checkLoginData runs, because that lookup reads it.
    ipaddress=dc().ipAddress();
    isLoginData=checkLoginData();
    // Each label is listed twice with opposite conditions on isLoginData, so exactly one of each
    // pair is non-null; with no credentials the array is null, item, null, item.
    h$setItems(new MenuItemDD[] {
      (!isLoginData)?null:new MenuItemDD(this,"", "By Services...") {
        protected void m$action() throws Exception {
          Device.openDialog(Dialog_vlanSerDlg.create(Menu_VisMenu.this.dc()),
              true);
        }
      }
      ,
      (isLoginData)?null:new MenuItemDD(this,"", "By Services...") {
        protected void m$action() throws Exception {
          openMenu(2);
        }
      }
      ,
      (!isLoginData)?null:new MenuItemDD(this,"", "By VLAN IDs...") {
        protected void m$action() throws Exception { 
          Device.openDialog(Dialog_vlanVisDlg.create(Menu_VisMenu.this.dc()),
              true);
        }
      }
      ,
      (isLoginData)?null:new MenuItemDD(this,"", "By VLAN IDs...") {
        protected void m$action() throws Exception { 
          openMenu(1);
        }
      }
    });
  }
  /**
   * Returns true when the credential record stored for ipaddress has at least one entry; a size of
   * zero means no login data.
   */
  boolean checkLoginData()
  {
    LoginData LD = new LoginData ();
    credInfo  login=LD.getLoginData (ipaddress);
    int size=login.getCredInfoSize ();
    if(size==0)	
      return false;
    else
      return true;
  }
  /**
   * Choice 1 opens Dialog_vlanVisDlg and choice 2 opens Dialog_vlanSerDlg, and any other value
   * does nothing; an exception from creating or opening the dialog is swallowed here and shown to
   * the user.
   */
  void openMenu( int choice )
  {
    try
    {
      switch( choice )
      {
        case 1:
          Device.openDialog(Dialog_vlanVisDlg.create(dc()),true);
          break;
        case 2:
          Device.openDialog(Dialog_vlanSerDlg.create(dc()),true);
          break;
      }
    }
    catch(Exception e)
    {
      Prompt.showMessageBox("CiscoView", "Login credentials required to launch this dialog, \n\nPlease Enter login credentials at Device -> Login Credentials\n",1);
    }
  }
}
