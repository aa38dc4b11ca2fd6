/*
 * Describes the Wireless-Firewall template, which TemplateFactory instantiates reflectively. It
 * gives an image file, a help tag, two ordered service pairs, the three service types they use and
 * a newly built wizard on every getWizard call.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.services.templates;

import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.ServiceType;
import com.cisco.nm.dice.pkgs.c6kmgr.ui.services.templates.wizards.AbstractTopoWizard;
import com.cisco.nm.dice.pkgs.c6kmgr.ui.services.templates.wizards.WirelessFWSM_Wizard;
import com.cisco.nm.util.Log;

public class Wireless_FWSM implements TemplateIf {

    public String getImage() {
        return "wlsm_fwsm.gif";
    }

    /**
     * The first pair joins WLSM to the MSFC. The second links the MSFC to the FWSM.
     */
    public ServicePair[] getServicePairs(){
        ServicePair pair1 = new ServicePair(ServiceType.WLSM, ServiceType.MSFC);
        ServicePair pair2 = new ServicePair(ServiceType.MSFC, ServiceType.FWSM);
        ServicePair[] _servicePairs = { pair1, pair2 };        
        return _servicePairs;
    }

    public ServiceType[] getServiceTypes() {
        // Lists MSFC first even though the pairs start from WLSM. The array is written out by
        // hand, not derived from getServicePairs.
        ServiceType[] retVal = { ServiceType.MSFC, ServiceType.WLSM, ServiceType.FWSM };
        return retVal;
    }

    public AbstractTopoWizard getWizard() {

	// Each call passes this message to Log before building a new wizard.
	Log.println("In Wireless_FWSM , calling getWizard");
        return new WirelessFWSM_Wizard();
    }

	public String getHelpTag(){
		return "VPN_Firewall";
	}
}
