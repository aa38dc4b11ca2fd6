/*
 * Describes the Firewall-Inside-and-CSM template that TemplateFactory creates reflectively. It
 * gives an image file, its own help tag, two ordered service pairs, the three types they cover and
 * a new wizard per call.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.services.templates;

import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.ServiceType;
import com.cisco.nm.dice.pkgs.c6kmgr.ui.services.templates.wizards.AbstractTopoWizard;
import com.cisco.nm.dice.pkgs.c6kmgr.ui.services.templates.wizards.FirewallInside_CSM_Wizard;

public class FirewallInside_CSM implements TemplateIf {

    public String getImage() {
        return  "firewall_inside_csm.gif";
    }

    public ServicePair[] getServicePairs() {
        // Forms the chain MSFC to FWSM to CSM, with FWSM second in the first pair and first in the
        // next. The types array lists each of the three once.
        ServicePair pair1 = new ServicePair(ServiceType.MSFC, ServiceType.FWSM);
        ServicePair pair2 = new ServicePair(ServiceType.FWSM, ServiceType.CSM);
        ServicePair[] _servicePairs = { pair1, pair2 };
        return _servicePairs;
    }
    
    public ServiceType[] getServiceTypes() {
        ServiceType[] retVal = { ServiceType.MSFC, ServiceType.FWSM, ServiceType.CSM };
        return retVal;
    }

    public AbstractTopoWizard getWizard() {
        return new FirewallInside_CSM_Wizard();
    }

	public String getHelpTag(){
		return "Firewall_Inside_CSM";
	}
}
