/*
 * A read-only text field whose value names a loopback interface and can only be set through its
 * "..." menu. The value comes either from picking an existing loopback in SelectDlg or from
 * creating one with LoopbackCreateDlg. The create dialog is kept so commit can add the new
 * interface to a model later; choosing an existing interface drops it, so commit then does
 * nothing.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.interfaces;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.InterfaceModel;
import com.cisco.nm.uid.base.ActionMenuItemBD;
import com.cisco.nm.uid.base.FieldOption;
import com.cisco.nm.uid.base.MenuBD;
import com.cisco.nm.uid.base.MenuButtonBD;
import com.cisco.nm.uid.base.SelectorFieldBD;

public class LoopbackSelector extends SelectorFieldBD {
    
    private InterfaceModel _im;
    private Device _device;
    boolean _commitNow;
    private LoopbackCreateDlg _createDlg;
    

    public LoopbackSelector(Device device, boolean commitNow) {
        _device = device;
        _commitNow = commitNow;
        // Looks up the model and waits for the CONSTRUCTED state before the UI is built; any
        // exception is swallowed, which can leave _im null.
        try {
            _im = (InterfaceModel) _device.lookupModel(InterfaceModel.class);
            _im.waitForState(ModelState.CONSTRUCTED);
        } catch (Exception ex) {
        }
        constructUI();
    }

    public LoopbackSelector(Device device, InterfaceModel im, boolean commitNow) {
        _commitNow = commitNow;
        _device = device;
        _im = im;
        constructUI();
    }

    public void constructUI() {
        _menuBtn = constructMenuButton();
        // Uneditable so the value comes only from the menu actions.
        _options.incl(FieldOption.UNEDITABLE);
        setAlias("Loopback Interface");
        setVal("");
    }

    MenuButtonBD constructMenuButton() {
        ActionMenuItemBD[] buttonMenu = new ActionMenuItemBD[2];
        buttonMenu[0] = new ActionMenuItemBD() {
            public void m$action() {
                SelectDlg selDlg = new SelectDlg(_device,_im);
                selDlg.open();
                // Action 0 with a non-empty value is taken as a choice; clearing _createDlg means
                // an interface created earlier is no longer committed by this field.
                if (selDlg.getAction() == 0 &&
                    !selDlg.value.equals("")) {
                    setVal(selDlg.value);
                    _createDlg = null;
                }
            }
        };
        buttonMenu[1] = new ActionMenuItemBD() {
            public void m$action() {
                _createDlg = new LoopbackCreateDlg(_device,_im,_commitNow);
                _createDlg.open();
                int action = _createDlg.getAction();
                
                // On action 0 the field shows the created interface's name, e.g. "Loopback5".
                if (action == 0) {
                    setVal(_createDlg._loopback._name);
                }
            }
        };

        buttonMenu[0]._alias = " Select Loopback Interface...";
        buttonMenu[1]._alias = " Create Loopback Interface...";

        MenuBD selMenu = new MenuBD();
        selMenu._items = buttonMenu;

        MenuButtonBD mbd = new MenuButtonBD();
        mbd.setLabel("...");
        mbd._menu = selMenu;

        return mbd;
    }

    public void commit(){
        if (_createDlg != null) {
            _createDlg.commit();
        }
    }

    /**
     * Delegates to the dialog's commit(InterfaceModel), which runs its save path again against
     * commitInIm.
     */
    public void commit(InterfaceModel commitInIm) throws Exception{
        if (_createDlg != null) {
            _createDlg.commit(commitInIm);
        }
    }
    
    public void setValue(String value){
        setVal(value);
    }
    
}
