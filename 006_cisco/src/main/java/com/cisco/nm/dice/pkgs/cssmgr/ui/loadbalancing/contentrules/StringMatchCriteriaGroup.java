/*
 * Read-only display of the string-match criteria of a content rule that is found by owner name and
 * rule name. The rule comes from the device's OwnerRulesController, which the constructor fetches
 * and then waits on until it reaches the CONSTRUCTED state. All nine values are shown as text in
 * read-only fields, inside an inner group set with insets 5, 5, 0, 0. Numbers become text by
 * appending an empty string, and enums are shown by their descriptions.
 */
package com.cisco.nm.dice.pkgs.cssmgr.ui.loadbalancing.contentrules;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.contentrules.ContentRule;
import com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.contentrules.OwnerRulesController;
import com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.contentrules.StringMatchCriteria;
import com.cisco.nm.dice.pkgs.cssmgr.ui.GBCHelper;
import com.cisco.nm.dice.pkgs.cssmgr.ui.Util;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.StringFieldBD;

class StringMatchCriteriaGroup extends GroupBD {
    Device device;
    StringFieldBD strStartPos;
    StringFieldBD strEndPos;
    StringFieldBD strEOSChar;
    StringFieldBD strPrefix;
    StringFieldBD strProcessLen;
    StringFieldBD strSkipLen;
    StringFieldBD strMatch;
    StringFieldBD strOperation;
    StringFieldBD asciiConversion;

    /**
     * Set only in the constructor; updateDetails uses it to look up rules.
     */
    OwnerRulesController dm;

    public StringMatchCriteriaGroup(Device deviceInstance) {
        device = deviceInstance;
        construct();

        // The model is fetched after construct, so the fields already exist even while the wait
        // below is running.
        dm = (OwnerRulesController)device
              .getModel( OwnerRulesController.class );

        try{
            // Any exception thrown while waiting is discarded, so the constructor returns even if
            // the model never reached CONSTRUCTED.
            dm.waitForState( ModelState.CONSTRUCTED );
        }catch( Exception ex ){}
    }

    void construct() {
        setLabel("String Match Criteria");

        strStartPos = Util.createROStringField("String Start Position");
        strEndPos = Util.createROStringField("String End Position");

        strEOSChar = Util.createROStringField("String EOS Char");
        strPrefix = Util.createROStringField("String Prefix");

        strProcessLen = Util.createROStringField("String Process Length");
        strSkipLen = Util.createROStringField("String Skip Length");

        strMatch = Util.createROStringField("String Match");
        strOperation = Util.createROStringField("String Operation");

        asciiConversion = Util.createROStringField("Ascii Conversion");
        GroupBD mainGroup = new GroupBD();

        mainGroup.add(strStartPos,
            GBCHelper.getGBC(0, 0, 1.0, 0.0));

        mainGroup.add(strEndPos,
            GBCHelper.getGBC(2, 0, 1.0, 0.0));

        mainGroup.add(strEOSChar,
            GBCHelper.getGBC(0, 1, 1.0, 0.0));

        mainGroup.add(strPrefix,
            GBCHelper.getGBC(2, 1, 1.0, 0.0));

        mainGroup.add(strProcessLen,
            GBCHelper.getGBC(0, 2, 1.0, 0.0));

        mainGroup.add(strSkipLen,
            GBCHelper.getGBC(2, 2, 1.0, 0.0));

        mainGroup.add(strMatch,
            GBCHelper.getGBC(0, 3, 1.0, 0.0));

        mainGroup.add(asciiConversion,
            GBCHelper.getGBC(2, 3, 1.0, 0.0));

        mainGroup.add(strOperation,
            GBCHelper.getGBC(0, 4, 1.0, 1.0));

        // The fields sit in an inner group so that one set of insets and a fill on both axes apply
        // to all of them together.
        add(mainGroup, GBCHelper.getGBC(0, 0, 1.0, 1.0, FillType.BOTH)
            .setInsets(5, 5, 0, 0));
    }

    // Clears all displayed values.
    private void updateDetails() {
        strStartPos.setVal("");
        strEndPos.setVal("");

        strEOSChar.setVal("");
        strPrefix.setVal("");

        strProcessLen.setVal("");
        strSkipLen.setVal("");

        strMatch.setVal("");
        strOperation.setVal("");

        asciiConversion.setVal("");
    }

    /**
     * The rule is looked up fresh on each call, so the display shows the model as it is at that
     * moment. For example, a range start of 1 is shown as "1" because appending "" converts the
     * int to text.
     */
    public void updateDetails(String ownerName, String ruleName) {
        ContentRule rule = dm.getContentRule(ownerName, ruleName);

        StringMatchCriteria strMatchCriteria = rule.geAdvanceLoadBalance().getStrMatchCriteria();
        strStartPos.setVal(strMatchCriteria.getstringRangeStart() + "");
        strEndPos.setVal(strMatchCriteria.getstringRangeEnd() + "");

        strEOSChar.setVal(strMatchCriteria.getStringEOSChar());
        strPrefix.setVal(strMatchCriteria.getStringMatchPrefix());

        strProcessLen.setVal(strMatchCriteria.getStringProcessLen() + "");
        strSkipLen.setVal(strMatchCriteria.getstringSkipLen() + "");

        // Match, operation and ASCII conversion status show their description text, not their
        // internal labels.
        strMatch.setVal(strMatchCriteria.getStringMatch().getDescr());
        strOperation.setVal(strMatchCriteria.getStringOperation().getDescr());

        asciiConversion.setVal(strMatchCriteria.getStringAsciiConvStatus().getDescr());
    }
}
