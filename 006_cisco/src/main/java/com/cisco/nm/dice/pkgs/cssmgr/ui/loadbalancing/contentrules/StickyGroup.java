/*
 * Sub-panel for one sticky method, combining sticky parameter fields, string-match criteria and
 * location-cookie details. updateDetails fills all three parts from a content rule, and
 * updateContentRule writes them back in the same order: parameters, match criteria, then location
 * cookie. Only a DiceException from the location-cookie part is wrapped as a UIDException under
 * StickyEditGroup's title.
 */
package com.cisco.nm.dice.pkgs.cssmgr.ui.loadbalancing.contentrules;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.contentrules.ContentRule;
import com.cisco.nm.dice.pkgs.cssmgr.ui.GBCHelper;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.dapi.UIDException;

public class StickyGroup extends GroupBD{

    Device device;

    StickyParametersGroup   stickyParamGroup;
    StrMatchCriteriaGroup   matchCriteriaGroup;
    LocationCookieDetails   locCookieGroup;

    public StickyGroup( Device deviceInstance){
	    device = deviceInstance;
	    construct();
    }

    /**
     * Parameters sit on row 0 and take all extra height; the match criteria sit below and stretch
     * only horizontally.
     */
    void construct(){
    	GroupBD mainGroup       = new GroupBD();
		stickyParamGroup		= new StickyParametersGroup(device);
		matchCriteriaGroup		= new StrMatchCriteriaGroup(device);
		locCookieGroup			= new LocationCookieDetails(device);

		mainGroup.add(stickyParamGroup  	, GBCHelper.getGBC(0,  0, 1.0, 1.0,FillType.BOTH));
		mainGroup.add(matchCriteriaGroup	, GBCHelper.getGBC(0,  1, 1.0, 0.0, FillType.HORIZONTAL));

		add(mainGroup, GBCHelper.getGBC(0,  0, 1.0, 1.0, FillType.BOTH).setInsets(5, 5,0,5));

    }

    /**
     * If an earlier part throws, the later parts are not written, so the rule can be left partly
     * updated.
     */
    public void updateContentRule(ContentRule rule) throws UIDException
    {
	    stickyParamGroup.updateContentRule(rule);
	    matchCriteriaGroup.updateContentRule(rule);

	    try
	    {
		    locCookieGroup.updateContentRule(rule);
	    }
	    catch(DiceException de)
	    {	throw new UIDException(StickyEditGroup.CONTENT_RULE_EDIT, de);	}
    }

    public void updateDetails(ContentRule rule)
    {
	    stickyParamGroup.updateDetails(rule);
	    matchCriteriaGroup.updateDetails(rule);
	    locCookieGroup.updateDetails(rule);
    }
}
