/*
 * Shows a content rule's location cookie as three read-only text fields: name, value and
 * expiration. It is the display-only counterpart of the editable cookie panel. Expiration appears
 * here as the single string from getLCExpirationTime, not as separate day, hour, minute and second
 * fields. The owner-and-rules model is fetched and awaited in the constructor so that
 * updateDetails(owner, rule) can look rules up.
 */
package com.cisco.nm.dice.pkgs.cssmgr.ui.loadbalancing.contentrules;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.contentrules.AdvanceBalance;
import com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.contentrules.ContentRule;
import com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.contentrules.OwnerRulesController;
import com.cisco.nm.dice.pkgs.cssmgr.ui.GBCHelper;
import com.cisco.nm.uid.base.FieldOption;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.StringFieldBD;

class LocationCookieRODetails extends GroupBD {
    Device device;
    StringFieldBD name;
    StringFieldBD value;
    StringFieldBD expiration;
    OwnerRulesController dm;

    public LocationCookieRODetails(Device deviceInstance) {
        device = deviceInstance;
        dm = (OwnerRulesController) device.getModel(OwnerRulesController.class);
        try {
            // Exceptions from the wait are swallowed, so the panel is built even if the model
            // never reports being constructed.
            dm.waitForState(ModelState.CONSTRUCTED); // Make sure it.s constructed
        } catch (Exception e) {
        }

        construct();
    }

    void construct() {
        setLabel("Location Cookie");

        name = StringFieldBD.create("Name", "");
        name.setLabelWidth("Expiration (dd:hh:mm:ss):");
        name._options.incl(FieldOption.READONLY);
        value = StringFieldBD.create("Value", "");
        value._options.incl(FieldOption.READONLY);
        expiration = StringFieldBD.create("Expiration", "");
        expiration._options.incl(FieldOption.READONLY);

        add(name, GBCHelper.getGBC(0, 0, 1.0, 0.0));
        add(value, GBCHelper.getGBC(2, 0, 1.0, 0.0));
        // Expiration takes row 1 with full weight, below name and value in row 0.
        add(expiration, GBCHelper.getGBC(0, 1, 1.0, 1.0));
    }

    public void updateDetails(ContentRule rule) {
        // Null means no rule was found, and the displayed values stay as they were.
        if (rule == null) {
            return;
        }
        AdvanceBalance ab = rule.geAdvanceLoadBalance();
        name.setVal(ab.getLCookieName());
        value.setVal(ab.getLCookieValue());
        expiration.setVal(ab.getLCExpirationTime());
    }

    public void updateDetails(String ownerName, String ruleName) {
        updateDetails(dm.getContentRule(ownerName, ruleName));
    }
}
