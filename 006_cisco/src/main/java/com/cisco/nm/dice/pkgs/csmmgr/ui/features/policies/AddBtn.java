package com.cisco.nm.dice.pkgs.csmmgr.ui.features.policies;

import com.cisco.nm.dice.Device;
import com.cisco.nm.uid.base.MenuButtonBD;

/** The add button of a policy's maps, sticky groups or client groups ("map", "sticky", "client"). */
class AddBtn extends MenuButtonBD {
    Device _device;
    String _type;

    AddBtn(Device device, String type) {
        _device = device;
        _type = type;
        setLabel("Add...");
    }
}
