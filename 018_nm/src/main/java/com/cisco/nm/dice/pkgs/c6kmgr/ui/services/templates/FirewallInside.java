/*
 * Describes the single-pair Firewall-Inside template that TemplateFactory instantiates
 * reflectively. It gives an image file, a help tag, one service pair and the two types that pair
 * uses, and returns a new wizard on each call.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.services.templates;

import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.ServiceType;
import com.cisco.nm.dice.pkgs.c6kmgr.ui.services.templates.wizards.AbstractTopoWizard;
import com.cisco.nm.dice.pkgs.c6kmgr.ui.services.templates.wizards.FirewallInside_Wizard;

public class FirewallInside implements TemplateIf {

    public String getImage() {
        return  "firewall_inside.gif";
    }

    public ServicePair[] getServicePairs() {
        // MSFC is the first service and FWSM the second; FirewallOutside stores the same two types
        // in the opposite order.
        ServicePair pair1 = new ServicePair(ServiceType.MSFC, ServiceType.FWSM);
        ServicePair[] _servicePairs = { pair1 };
        return _servicePairs;
    }

    public ServiceType[] getServiceTypes() {
        ServiceType[] retVal = { ServiceType.MSFC, ServiceType.FWSM };
        return retVal;
    }
    
    public AbstractTopoWizard getWizard() {
        return new FirewallInside_Wizard();
    }

	public String getHelpTag(){
		return "Firewall_Inside";
	}
}
