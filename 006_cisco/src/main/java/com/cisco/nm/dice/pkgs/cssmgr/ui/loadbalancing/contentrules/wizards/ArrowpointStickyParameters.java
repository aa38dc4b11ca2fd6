/*
 * Lays out a group labelled "Sticky Parameters" with two text fields, one for a sticky mask and
 * one for a no-cookie-found action.
 */
package com.cisco.nm.dice.pkgs.cssmgr.ui.loadbalancing.contentrules.wizards;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.contentrules.ContentRule;
import com.cisco.nm.dice.pkgs.cssmgr.ui.GBCHelper;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.StringFieldBD;
import com.cisco.nm.uid.dapi.UIDException;

/**
 * This dialog provides the sticky parameters configuration.
 */
class ArrowpointStickyParameters extends GroupBD {
    Device device;

    StringFieldBD stickyMask;
    StringFieldBD noCookieFoundAction;

    public ArrowpointStickyParameters(Device deviceInstance) {
        device = deviceInstance;
        construct();
    }

    /**
     * Initializes the different components of the group.
     */
    void construct() {
        setLabel("Sticky Parameters");
        // Both fields start with an empty string. They are added in order with GBCHelper
        // constraints that differ only in their second argument, 0 then 1.
        stickyMask = StringFieldBD.create("Sticky Mask", "");
        noCookieFoundAction = StringFieldBD.create("No Cookie Found Action", "");

        add(stickyMask, GBCHelper.getGBC(0, 0, 1.0, 0));
        add(noCookieFoundAction, GBCHelper.getGBC(0, 1, 1.0, 0));
    }

    public void updateContentRule(ContentRule rule) throws UIDException {
    }
}
