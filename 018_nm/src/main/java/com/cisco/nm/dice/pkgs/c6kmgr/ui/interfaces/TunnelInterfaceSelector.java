/*
 * Builds a horizontal group holding one uneditable "Tunnel ID" selector field whose "..." menu
 * button offers two actions: pick an existing tunnel from a list dialog, or create one with a
 * smaller dialog. The constructor looks up the device's InterfaceModel and waits for it to reach
 * CONSTRUCTED before building the UI; any exception there is only logged, and the UI is built
 * anyway. Each action that closes with action code 0 writes the tunnel name into the field and
 * then notifies the listener, if one is set.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.interfaces;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.InterfaceModel;
import com.cisco.nm.uid.base.ActionMenuItemBD;
import com.cisco.nm.uid.base.FieldOption;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.MenuBD;
import com.cisco.nm.uid.base.MenuButtonBD;
import com.cisco.nm.uid.base.Orientation;
import com.cisco.nm.uid.base.SelectorFieldBD;
import com.cisco.nm.util.Log;

public class TunnelInterfaceSelector extends GroupBD {

  public SelectorFieldBD _interface;
  InterfaceModel _im;
  public TunnelSelListener _listener;

  public TunnelInterfaceSelector(Device device) {
    try {
      // The model class is resolved by name on first use and cached in the static field, so later
      // selectors skip the lookup.
      _im = (InterfaceModel)
        device.lookupModel
        (interfaceModelClass == null
         ? (interfaceModelClass = loadClass("com.cisco.nm.dice.pkgs.features.interfaces.dm.InterfaceModel")) : interfaceModelClass);

      _im.waitForState(ModelState.CONSTRUCTED);
    } catch (Exception ex) {
      Log.printStackTrace(ex);
    }

    constructUI();
  }

  /**
   * Shared by all instances; stays null until the first constructor call fills it.
   */
  static Class interfaceModelClass;

  public void constructUI() {
    _layoutMode = Orientation.HORIZONTAL;

    _interface = new SelectorFieldBD();
    _interface._menuBtn = constructMenuButton();
    _interface._options.incl(FieldOption.UNEDITABLE);
    _interface.setAlias("Tunnel ID");

    add(_interface);
  }

  MenuButtonBD constructMenuButton() {
    ActionMenuItemBD[] buttonMenu = new ActionMenuItemBD[2];

    buttonMenu[0] = new ActionMenuItemBD() {
        public void m$action() {
          TunnelSelectDlg dlg = new TunnelSelectDlg(_im);
          dlg.open();
          // The dialog's value starts as "", so OK pressed without selecting a row changes nothing
          // and fires no event.
          if( dlg.getAction() == 0 && !dlg._value.equals("") ) {
            _interface.setVal(dlg._value);
            if (_listener != null) 
              _listener.tunnelSelected(dlg._value);
          }
        }
      };
    buttonMenu[0]._alias = " Select Tunnel Interface...";

    buttonMenu[1] = new ActionMenuItemBD() {
        public void m$action() {
          MiniTunnelCreateDlg dlg = new MiniTunnelCreateDlg(_im);
          dlg.open();
          if( dlg.getAction() == 0 ) {
            // The name is the "Tunnel" prefix plus the entered number, e.g. 5 gives "Tunnel5"; the
            // listener receives the same string.
            _interface.setVal("Tunnel" + dlg._tunnelNum);
if (_listener != null) {
                String name = "Tunnel" + dlg._tunnelNum;
                _listener.tunnelSelected( name ); 
            }

          }
        }
      };
    buttonMenu[1]._alias = " Create Tunnel Interface...";

    MenuBD selMenu = new MenuBD();
    selMenu._items = buttonMenu;

    MenuButtonBD mbd = new MenuButtonBD();
    mbd.setLabel("...");
    mbd._menu = selMenu;

    return mbd;
  };

    // Resolves a class by name; a missing class surfaces as NoClassDefFoundError
	private static Class loadClass( String className ) {
		try 
        {
            return Class.forName(className);
        } 
        catch (ClassNotFoundException cnfe) 
        {
            // The cast is needed because initCause returns Throwable; the original
            // ClassNotFoundException is kept as the cause.
            throw (NoClassDefFoundError)
            new NoClassDefFoundError().initCause(cnfe);
        }
	}

}
