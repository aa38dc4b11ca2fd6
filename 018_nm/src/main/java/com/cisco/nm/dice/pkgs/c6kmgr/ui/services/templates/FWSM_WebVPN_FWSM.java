/*
 * Describes the FWSM-WebVPN-FWSM template, which TemplateFactory instantiates reflectively. It
 * supplies an image file, a help tag, three ordered service pairs over three service types, and a
 * new wizard for each getWizard call.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.services.templates;

import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.ServiceType;
import com.cisco.nm.dice.pkgs.c6kmgr.ui.services.templates.wizards.AbstractTopoWizard;
import com.cisco.nm.dice.pkgs.c6kmgr.ui.services.templates.wizards.FWSM_WebVPN_FWSM_Wizard;

public class FWSM_WebVPN_FWSM implements TemplateIf {

    public String getImage() {
        return "FWSM_WebVPN_FWSM.gif";
    }

    public ServicePair[] getServicePairs() {
        ServicePair pair1 = new ServicePair(ServiceType.MSFC, ServiceType.FWSM);
        ServicePair pair2 = new ServicePair(ServiceType.FWSM, ServiceType.WEBVPN);
        // FWSM and WEBVPN are paired in both directions, so pair2 and pair3 hold the same two
        // types with first and second swapped. getServiceTypes still lists each type once.
        ServicePair pair3 = new ServicePair(ServiceType.WEBVPN, ServiceType.FWSM);
        ServicePair[] _servicePairs = { pair1, pair2, pair3 };
        return _servicePairs;
    }

    public ServiceType[] getServiceTypes() {
        ServiceType[] retVal = { ServiceType.MSFC, ServiceType.FWSM, ServiceType.WEBVPN };
        return retVal;
    }
    
    public AbstractTopoWizard getWizard() {
        return new FWSM_WebVPN_FWSM_Wizard();
    }

	public String getHelpTag(){
		return "Firewall_Inside";
	}

}
