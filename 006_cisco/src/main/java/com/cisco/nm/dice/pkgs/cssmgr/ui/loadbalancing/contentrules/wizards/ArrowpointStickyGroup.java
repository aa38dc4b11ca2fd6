/*
 * Wraps the cookie details panel in a filled inner group with 5-pixel insets and forwards content
 * rule updates to it, turning its DiceException into a UIDException.
 */
package com.cisco.nm.dice.pkgs.cssmgr.ui.loadbalancing.contentrules.wizards;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.contentrules.ContentRule;
import com.cisco.nm.dice.pkgs.cssmgr.ui.GBCHelper;
import com.cisco.nm.dice.pkgs.cssmgr.ui.loadbalancing.contentrules.ArrowpointCookieDetails;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.dapi.UIDException;

/**
 * This dialog provides the cookie sticky configuration.
 */
class ArrowpointStickyGroup extends GroupBD {
    Device device;

    ArrowpointCookieDetails arptCookieGroup;

    public ArrowpointStickyGroup(Device deviceInstance) {
        // The device must be stored before construct() runs, because the cookie details group is
        // created from it.
        device = deviceInstance;
        construct();
    }

    /**
     * Initializes the different components of the group.
     */
    void construct() {
        arptCookieGroup = new ArrowpointCookieDetails(device);

        GroupBD mainGroup = new GroupBD();
        mainGroup.add(arptCookieGroup, GBCHelper.getGBC(0, 1, 1.0, 1.0, FillType.BOTH));

        add(mainGroup, GBCHelper.getGBC(0, 0, 1.0, 1.0, FillType.BOTH).setInsets(5, 5, 5, 5));
    }

    public void updateContentRule(ContentRule rule) throws UIDException {
        try {
            arptCookieGroup.updateContentRule(rule);
        } catch (DiceException e) {
            // The original DiceException is kept as the cause under a fixed message.
            throw new UIDException("Content Rule Wizard Error", e);
        }
    }
}
