/*
 * Menu action that switches the user's current context to the chosen menu item and then redraws
 * the frame.
 */
package com.cisco.nm.dice.pkgs.itascamgr;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.pkgs.itascamgr.dm.system.SystemModel;
import com.cisco.nm.uid.base.Action;
import com.cisco.nm.uid.base.FrameBD;
import com.cisco.nm.uid.base.MenuBD;
import com.cisco.nm.uid.base.MenuItemBD;

public class ContextAction implements Action {

    Device _device;

    MenuBD _menu = null;

    FrameBD _frame = null;

    FrameCreator _frameCreator;

    public ContextAction(Device device, MenuBD menu, FrameBD frame, FrameCreator engine) {
        _device = device;
        _menu = menu;
        _frame = frame;
        _frameCreator = engine;
    }

    /**
     * With no item selected, nothing changes; otherwise the item's alias is stored in the
     * SystemModel user account before refreshEngine is called, so the refresh runs after the
     * context has changed.
     */
    public void doAction() throws Exception {
        MenuItemBD selMenu = _menu.getCurrentItem();
        if (selMenu == null) {
            return;
        }

        SystemModel sm = (SystemModel) _device.lookupModel(SystemModel.class);
        sm.getUserAccount()._currentContext = selMenu._alias;
        _frameCreator.refreshEngine(_frame);
    }
}
