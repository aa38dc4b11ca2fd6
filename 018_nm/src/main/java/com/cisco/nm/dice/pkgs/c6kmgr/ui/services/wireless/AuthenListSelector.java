/*
 * Horizontal group that holds an uneditable selector field for one authentication list name, plus
 * a "..." menu button with three actions: pick an existing list, create one, or clear the field.
 * Each action and setAuthenListName update both the field and authListName, and callers read
 * authListName. The AAA model comes from the WLSM blade passed in.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.services.wireless;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.C6KWLSM;
import com.cisco.nm.dice.pkgs.features.aaa.dm.AAAModel;
import com.cisco.nm.dice.pkgs.features.aaa.ui.AuthenGrpDlg;
import com.cisco.nm.uid.base.ActionMenuItemBD;
import com.cisco.nm.uid.base.FieldOption;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.MenuBD;
import com.cisco.nm.uid.base.MenuButtonBD;
import com.cisco.nm.uid.base.Orientation;
import com.cisco.nm.uid.base.SelectorFieldBD;

public class AuthenListSelector extends GroupBD
{
     public SelectorFieldBD        _authenList;
     AAAModel _model;
     Device _device;
     String _label;
     /**
      * Stays null until setAuthenListName or a menu action sets it.
      */
     public String authListName;

     public AuthenListSelector(Device device, C6KWLSM model, String label) {
          _device = device;
          _model = model.getAAAModel();
          _label = label;
          constructUI();
     }

     public void setAuthenListName(String name){
        authListName = name;
        _authenList.setVal(name);
     }

     public void constructUI() {
          _layoutMode = Orientation.HORIZONTAL;
          _authenList = new SelectorFieldBD();
          _authenList._menuBtn = constructMenuButton();
          // The field cannot be typed into, so the menu actions are the only way to change it.
          _authenList._options.incl(FieldOption.UNEDITABLE);
          _authenList.setLabelWidth("Infrastructure Authentication Listxxx");
          _authenList.setAlias(_label);
          _authenList.setWidth("xAuthentication-Listx");
          add(_authenList);
     }

     MenuButtonBD constructMenuButton() {

          ActionMenuItemBD[] buttonMenu;
          buttonMenu = new ActionMenuItemBD[3];

          // Opens the list picker. Action 0 is taken as OK. An empty pick leaves the current name
          // unchanged.
          buttonMenu[0] = new ActionMenuItemBD() {
               public void m$action() {
                    AuthenListSelectDlg dlg = new AuthenListSelectDlg(_device , _model, _label);
                    dlg.open();
                    if(dlg.getAction() == 0 ) {
                         if(!(dlg.value.equals(""))){
                              _authenList.setVal(dlg.value);
                              authListName = dlg.value;
                         }
                    }
               }
          };

          // Opens the list creation dialog and, on action 0, takes the name of the list it
          // returns.
          buttonMenu[1] = new ActionMenuItemBD() {
               public void m$action() {
                    AuthenGrpDlg dlg = new AuthenGrpDlg(null, _model.getAuthenListCollection(), _device);
                    dlg.open();
                    if(dlg.getAction() == 0 ) {
                         _authenList.setVal(dlg.getAuthenList().getName());
                         authListName = dlg.getAuthenList().getName();
                    }
               }
          };

          // Clearing sets both the field and authListName to "", not null.
          buttonMenu[2] = new ActionMenuItemBD() {
               public void m$action() {
                    _authenList.setVal("");
                    authListName = "";
               }
          };

          // Menu labels follow the array order of the actions above.
          buttonMenu[0]._alias = "Select Authentication List...";
          buttonMenu[1]._alias = "Create Authentication List...";
          buttonMenu[2]._alias = "Clear...";
          MenuBD selMenu = new MenuBD();
          selMenu._items = buttonMenu;

          MenuButtonBD mbd = new MenuButtonBD();
          mbd.setLabel("...");
          mbd._menu = selMenu;
          return mbd;
     }


}
