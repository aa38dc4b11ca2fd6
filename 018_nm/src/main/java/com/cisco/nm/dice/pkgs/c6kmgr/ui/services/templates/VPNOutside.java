/*
 * Describes the VPN-Outside template that TemplateFactory instantiates reflectively. It gives an
 * image file, a help tag, two ordered service pairs, the three types they use and a new wizard per
 * call.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.services.templates;

import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.ServiceType;
import com.cisco.nm.dice.pkgs.c6kmgr.ui.services.templates.wizards.AbstractTopoWizard;
import com.cisco.nm.dice.pkgs.c6kmgr.ui.services.templates.wizards.VPNOutside_Wizard;

public class VPNOutside implements TemplateIf {

    public String getImage() {
        return "vpn_outside.gif";  
    }

    public ServicePair[] getServicePairs() {
        // The pairs run VPN to MSFC to FWSM, while getServiceTypes lists VPN last. Pairs and types
        // match VPN_Firewall exactly.
        ServicePair pair1 = new ServicePair(ServiceType.VPN, ServiceType.MSFC);
        ServicePair pair2 = new ServicePair(ServiceType.MSFC, ServiceType.FWSM);
        ServicePair[] _servicePairs = { pair1, pair2 };
        return _servicePairs;
    }

    public ServiceType[] getServiceTypes() {
        ServiceType[] retVal= { ServiceType.MSFC, ServiceType.FWSM, ServiceType.VPN };
        return retVal;
    }
    
    public AbstractTopoWizard getWizard() {
        return new VPNOutside_Wizard();
    }

	public String getHelpTag(){
		return "VPN_Outside";
	}
}
