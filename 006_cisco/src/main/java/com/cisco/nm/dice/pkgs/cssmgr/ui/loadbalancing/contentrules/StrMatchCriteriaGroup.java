/*
 * Editable form group for a content rule's string-match criteria, read from and written to the
 * StringMatchCriteria held by the rule's AdvanceBalance. Nine fields sit in a two-column grid.
 * Defaults are start position 1, end position 100, process and skip lengths 0, match specific, and
 * operation match_service_cookie. Match and operation fields hold description enums that are
 * converted to and from the model enums by looking up their labels.
 */
package com.cisco.nm.dice.pkgs.cssmgr.ui.loadbalancing.contentrules;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.contentrules.BooleanStatusField;
import com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.contentrules.ContentRule;
import com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.contentrules.StringMatchCondition;
import com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.contentrules.StringMatchConditionDescr;
import com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.contentrules.StringMatchConditionDescrField;
import com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.contentrules.StringMatchCriteria;
import com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.contentrules.StringMatchOperation;
import com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.contentrules.StringMatchOperationDescr;
import com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.contentrules.StringMatchOperationDescrField;
import com.cisco.nm.dice.pkgs.cssmgr.ui.GBCHelper;
import com.cisco.nm.uid.base.FieldOption;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.IntegerFieldBD;
import com.cisco.nm.uid.base.StringFieldBD;
import com.cisco.nm.uid.dapi.UIDException;

public class StrMatchCriteriaGroup extends GroupBD {
    Device device;
    IntegerFieldBD strStartPos;
    IntegerFieldBD strEndPos;
    StringFieldBD strEOSChar;
    StringFieldBD strPrefix;
    IntegerFieldBD strProcessLen;
    IntegerFieldBD strSkipLen;
    StringMatchConditionDescrField strMatch;
    StringMatchOperationDescrField strOperation;
    BooleanStatusField asciiConversion;


    public StrMatchCriteriaGroup(Device deviceInstance) {
	device = deviceInstance;
	construct();
    }

    /**
     * construct sets the defaults that a new rule starts with, before any updateDetails call
     * replaces them.
     */
    void construct() {
	setLabel("String Match Criteria");

	strStartPos = IntegerFieldBD.create("String Start Position", 1);
	strEndPos = IntegerFieldBD.create("String End Position", 100);

	strEOSChar = StringFieldBD.create("String EOS Char", "");
	strPrefix = StringFieldBD.create("String Prefix", "");

	strProcessLen = IntegerFieldBD.create("String Process Length", 0);
	strSkipLen = IntegerFieldBD.create("String Skip Length", 0);

	strMatch = new StringMatchConditionDescrField();
	strMatch.setAlias("String Match");
	strMatch._options.incl(FieldOption.UNEDITABLE);
	// The match and operation combos are uneditable and start at fixed values, so they always hold
	// an enum with a label to look up.
	strMatch.setVal(StringMatchConditionDescr.specific);


	strOperation = new StringMatchOperationDescrField();
	strOperation.setAlias("String Operation");
	strOperation._options.incl(FieldOption.UNEDITABLE);
	strOperation.setVal(StringMatchOperationDescr.match_service_cookie);

	asciiConversion = new BooleanStatusField();
	asciiConversion.setAlias("Ascii Conversion");

	// Fields are placed in columns 0 and 2 on rows 0 to 3. The operation field alone takes row 4,
	// with vertical weight 1.0 so it takes the extra height.
	add(strStartPos,
	    GBCHelper.getGBC(0, 0, 1.0, 0.0));

	add(strEndPos,
	    GBCHelper.getGBC(2, 0, 1.0, 0.0));

	add(strEOSChar,
	    GBCHelper.getGBC(0, 1, 1.0, 0.0));

	add(strPrefix,
	    GBCHelper.getGBC(2, 1, 1.0, 0.0));

	add(strProcessLen,
	    GBCHelper.getGBC(0, 2, 1.0, 0.0));

	add(strSkipLen,
	    GBCHelper.getGBC(2, 2, 1.0, 0.0));

	add(strMatch,
	    GBCHelper.getGBC(0, 3, 1.0, 0.0));

	add(asciiConversion,
	    GBCHelper.getGBC(2, 3, 1.0, 0.0));

	add(strOperation,
	    GBCHelper.getGBC(0, 4, 1.0, 1.0));

    }


    /**
     * Start and end are written together through setStringRange, not one at a time. A
     * DiceException from any setter is rethrown as a UIDException, and setters already called stay
     * applied.
     */
    public void updateContentRule(ContentRule rule) throws UIDException {
	StringMatchCriteria smc = rule.geAdvanceLoadBalance().getStrMatchCriteria();

	try {
	    smc.setStringRange(strStartPos.getVal(), strEndPos.getVal());
	    smc.setEosChar(strEOSChar.getVal());
	    smc.setStringPrefix(strPrefix.getVal());
	    smc.setProcessLength(strProcessLen.getVal());
	    smc.setSkipLength(strSkipLen.getVal());
	    // The conversion works only because the description enum and the model enum share labels:
	    // for example, the default match_service_cookie entry is mapped by passing its label to
	    // StringMatchOperation.lookupEnum.
	    smc.setStringOperation(StringMatchOperation.lookupEnum(strOperation.getVal().getLabel()));
	    smc.setStringMatchCondition(StringMatchCondition.lookupEnum(strMatch.getVal().getLabel()));
	    smc.setStringAsciiConvStatus(asciiConversion.getVal());
	} catch(DiceException e) {
	    throw new UIDException("Content Rule Wizard Error", e);
	}

    }

    /**
     * The reverse of updateContentRule: the model enums are turned back into description enums
     * through the same label lookup.
     */
    public void updateDetails(ContentRule rule) {
	StringMatchCriteria smc = rule.geAdvanceLoadBalance().getStrMatchCriteria();

	strStartPos.setVal(smc.getstringRangeStart());
	strEndPos.setVal(smc.getstringRangeEnd());
	strEOSChar.setVal(smc.getStringEOSChar());
	strPrefix.setVal(smc.getStringMatchPrefix());
	strProcessLen.setVal(smc.getStringProcessLen());
	strSkipLen.setVal(smc.getstringSkipLen());

	strOperation.setVal(StringMatchOperationDescr.lookupEnum(smc.getStringOperation().getLabel()));
	strMatch.setVal(StringMatchConditionDescr.lookupEnum(smc.getStringMatch().getLabel()));
	asciiConversion.setVal(smc.getStringAsciiConvStatus());

    }


}
