/*
 * Describes a service template that chains three service types, WLSM to MSFC and MSFC to VPN, and
 * supplies the template's image name, a new wizard and a help tag.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.services.templates;

import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.ServiceType;
import com.cisco.nm.dice.pkgs.c6kmgr.ui.services.templates.wizards.AbstractTopoWizard;
import com.cisco.nm.dice.pkgs.c6kmgr.ui.services.templates.wizards.WirelessVPN_Wizard;

public class Wireless_VPN implements TemplateIf {

    public String getImage() {
        return "wlsm_vpnsm.gif";
    }

    public ServicePair[] getServicePairs() {
        // The two pairs share MSFC, so MSFC is the link in the middle of the chain.
        ServicePair pair1 = new ServicePair(ServiceType.WLSM,
                                            ServiceType.MSFC);
        ServicePair pair2 = new ServicePair(
                                            ServiceType.MSFC, ServiceType.VPN);
        ServicePair [] _servicePairs = {
                                          pair1, pair2
                                          };
        return _servicePairs;
    }

    public ServiceType[] getServiceTypes() {
           // The array holds the same three types that appear in the pairs, with MSFC listed
           // first.
           ServiceType[] retVal = new ServiceType[3];
           retVal[0] = ServiceType.MSFC;
           retVal[1] = ServiceType.WLSM;
           retVal[2] = ServiceType.VPN;
           return retVal;
    }

    public AbstractTopoWizard getWizard()
    {
          // Each call returns a new wizard, so no wizard state is carried from one run to the
          // next.
          return new WirelessVPN_Wizard();
    }

	public String getHelpTag() {
		return "VPN_Firewall";
	}
}
