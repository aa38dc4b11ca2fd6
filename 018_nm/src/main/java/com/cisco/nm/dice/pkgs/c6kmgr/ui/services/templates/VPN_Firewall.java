/*
 * Describes the VPN-Firewall template that TemplateFactory creates reflectively. It gives an image
 * file, a help tag, two ordered service pairs, the three types they use and a new wizard on each
 * call.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.services.templates;

import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.ServiceType;
import com.cisco.nm.dice.pkgs.c6kmgr.ui.services.templates.wizards.AbstractTopoWizard;
import com.cisco.nm.dice.pkgs.c6kmgr.ui.services.templates.wizards.VPNFirewall_Wizard;

public class VPN_Firewall implements TemplateIf {

    public String getImage() {
        return "vpn_firewall.gif";
    }

    public ServicePair[] getServicePairs() {
        // The pairs chain VPN to MSFC to FWSM. They are identical to VPNOutside's, so only the
        // image, wizard and help tag tell these templates apart.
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
        return new VPNFirewall_Wizard();
    }

	public String getHelpTag(){
		return "VPN_Firewall";
	}
}
