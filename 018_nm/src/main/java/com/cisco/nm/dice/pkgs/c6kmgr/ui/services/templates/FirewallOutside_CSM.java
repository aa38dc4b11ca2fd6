/*
 * Describes the Firewall-Outside-and-CSM template that TemplateFactory creates reflectively. It
 * gives an image file, a help tag, two service pairs sharing FWSM, the three types involved and a
 * new wizard per call.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.services.templates;

import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.ServiceType;
import com.cisco.nm.dice.pkgs.c6kmgr.ui.services.templates.wizards.AbstractTopoWizard;
import com.cisco.nm.dice.pkgs.c6kmgr.ui.services.templates.wizards.FirewallOutside_CSM_Wizard;

public class FirewallOutside_CSM implements TemplateIf {

    public String getImage() {
        return "firewall_outside_csm.gif";
    }

    public ServicePair[] getServicePairs() {
        // Both pairs start from FWSM, unlike the MSFC-to-FWSM-to-CSM chain of FirewallInside_CSM.
        // getServiceTypes lists MSFC first, so its order does not follow the pairs.
        ServicePair pair1 = new ServicePair(ServiceType.FWSM, ServiceType.MSFC);
        ServicePair pair2 = new ServicePair(ServiceType.FWSM, ServiceType.CSM);
        ServicePair[] _servicePairs = { pair1, pair2 };
        return _servicePairs;
    }

    public ServiceType[] getServiceTypes() {
        ServiceType[] retVal = { ServiceType.MSFC, ServiceType.FWSM, ServiceType.CSM };
        return retVal;
    }
    
    public AbstractTopoWizard getWizard() {
        return new FirewallOutside_CSM_Wizard();
    }

	public String getHelpTag(){
		return "Firewall_Outside_CSM";
	}
}
