/*
 * Builds an editable or read-only panel for a content rule's location cookie: a name, a value and
 * an expiration split into four numeric fields for days, hours, minutes and seconds. The
 * constructor fetches the device's owner-and-rules model and waits for it to be constructed before
 * building the fields. updateDetails copies a rule's advanced-balance cookie settings into the
 * fields, and updateContentRule writes the fields back. The readonly flag is fixed at construction
 * and marks every field read-only.
 */
package com.cisco.nm.dice.pkgs.cssmgr.ui.loadbalancing.contentrules;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.contentrules.AdvanceBalance;
import com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.contentrules.ContentRule;
import com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.contentrules.OwnerRulesController;
import com.cisco.nm.dice.pkgs.cssmgr.ui.GBCHelper;
import com.cisco.nm.uid.base.FieldOption;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.IntegerFieldBD;
import com.cisco.nm.uid.base.StringFieldBD;

 public class LocationCookieDetails extends GroupBD {
    Device device;
    StringFieldBD name;
    StringFieldBD value;
    StringFieldBD expiration;
    IntegerFieldBD date, hour, min, sec;
    /**
     * Fixed at construction; construct() reads it once per field, so changing it later has no
     * effect on fields already built.
     */
    boolean readonly;
    OwnerRulesController dm;

    public LocationCookieDetails(Device deviceInstance) {
        this(deviceInstance, false);
    }

    public LocationCookieDetails(Device deviceInstance, boolean readonly) {
        device = deviceInstance;
        this.readonly = readonly;
        dm = (OwnerRulesController) device.getModel(OwnerRulesController.class);
        try {
            // Any exception from the wait is discarded and construction goes on with the model as
            // it is.
            dm.waitForState(ModelState.CONSTRUCTED); // Make sure it.s constructed
        } catch (Exception e) {
        }

        construct();
    }

    void construct() {
        setLabel("Location Cookie");

        name = StringFieldBD.create("Name", "");
        // The width is given as the longest label text in the panel rather than as a number.
        name.setLabelWidth("Expiration (dd:hh:mm:ss):");
        if (readonly) {
            name._options.incl(FieldOption.READONLY);
        }
        value = StringFieldBD.create("Value", "");
        if (readonly) {
            value._options.incl(FieldOption.READONLY);
        }
        expiration = StringFieldBD.create("Expiration", "");
        if (readonly) {
            expiration._options.incl(FieldOption.READONLY);
        }
        date = new IntegerFieldBD();
        if (readonly) {
            date._options.incl(FieldOption.READONLY);
        }
        date.setWidth("XX");
        date.setAlias("Expiration");
        date.setUnits("dd:hh:mm:ss");
        // Each of the four expiration parts is limited to 0..99, so days can be at most 99.
        date._max = 99;
        date._min = 0;

        hour = new IntegerFieldBD();
        if (readonly) {
            hour._options.incl(FieldOption.READONLY);
        }
        hour.setAlias("");
        hour.setWidth("XX");
        hour._max = 99;
        hour._min = 0;

        min = new IntegerFieldBD();
        if (readonly) {
            min._options.incl(FieldOption.READONLY);
        }
        min.setAlias("");
        min.setWidth("XX");
        min._max = 99;
        min._min = 0;

        sec = new IntegerFieldBD();
        if (readonly) {
            sec._options.incl(FieldOption.READONLY);
        }
        sec.setAlias("");
        sec.setWidth("XX");
        sec._max = 99;
        sec._min = 0;

        GroupBD cookieExpGroup = new GroupBD();
        cookieExpGroup.add(date, GBCHelper.getGBC(0, 0, 0.0, 0.0));
        cookieExpGroup.add(hour, GBCHelper.getGBC(2, 0, 0.0, 0.0));
        cookieExpGroup.add(min, GBCHelper.getGBC(4, 0, 0.0, 0.0));
        // Seconds sit at grid column 8 with weight 1.0, so they take up any extra width. Days,
        // hours and minutes keep their natural size in columns 0, 2 and 4.
        cookieExpGroup.add(sec, GBCHelper.getGBC(8, 0, 1.0, 1.0));

        add(name, GBCHelper.getGBC(0, 0, 1.0, 0.0));
        add(value, GBCHelper.getGBC(2, 0, 1.0, 0.0));
        // The expiration row spans 8 grid columns under the name and value fields, which sit in
        // row 0.
        add(cookieExpGroup, GBCHelper.getGBC(0, 1, 1.0, 1.0).setGridwidth(8));
    }

    /* Updates the specified content rule with what the user entered */
    public void updateContentRule(ContentRule rule, boolean checkL5Rule) throws DiceException {
        // The cookie name and value are set first, then each expiration part. A DiceException from
        // any setter stops the rest, so a failure in setLCookie leaves the expiration unchanged.
        AdvanceBalance ab = rule.geAdvanceLoadBalance();
        ab.setLCookie(name.getVal(), value.getVal(), rule, checkL5Rule);
        ab.setLCExpNoOfDays(date.getVal());
        ab.setLCExpNoOfHours(hour.getVal());
        ab.setLCExpNoOfMins(min.getVal());
        ab.setLCExpNoOfSecs(sec.getVal());
    }

    public void updateContentRule(ContentRule  rule) throws DiceException {
        // Defaults checkL5Rule to true.
        updateContentRule(rule, true);
    }

    public void updateDetails(ContentRule rule) {
        // A null rule leaves every field as it was.
        if (rule == null) {
            return;
        }
        AdvanceBalance ab = rule.geAdvanceLoadBalance();
        name.setVal(ab.getLCookieName());
        value.setVal(ab.getLCookieValue());
        date.setVal(ab.getLCExpNoOfDays());
        hour.setVal(ab.getLCExpNoOfHours());
        min.setVal(ab.getLCExpNoOfMins());
        sec.setVal(ab.getLCExpNoOfSecs());
    }

    public void updateDetails(String ownerName, String ruleName) {
        // Looks up the rule by owner and rule name; if the lookup returns null, the fields are
        // left unchanged.
        updateDetails(dm.getContentRule(ownerName, ruleName));
    }
}
