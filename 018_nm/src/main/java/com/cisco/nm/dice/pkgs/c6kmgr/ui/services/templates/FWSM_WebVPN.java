/*
 * Describes the FWSM-WebVPN topology template, which TemplateFactory creates by reflection through
 * the implicit public no-argument constructor. It reports an image file name and a help tag. It
 * also gives two ordered service pairs that form a chain, the three service types they use, and a
 * newly built wizard on each getWizard call.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.services.templates;

import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.ServiceType;
import com.cisco.nm.dice.pkgs.c6kmgr.ui.services.templates.wizards.AbstractTopoWizard;
import com.cisco.nm.dice.pkgs.c6kmgr.ui.services.templates.wizards.FWSM_WebVPN_Wizard;
import com.cisco.nm.util.Log;

public class FWSM_WebVPN implements TemplateIf {

    public String getImage() {
        return "FWSM_WebVPN.gif";
    }

    public ServicePair[] getServicePairs() {
        // The pairs chain MSFC to FWSM to WEBVPN, so FWSM is second in one pair and first in the
        // next. Each call builds new pair objects and a new array.
        ServicePair pair1 = new ServicePair(ServiceType.MSFC, ServiceType.FWSM);
        ServicePair pair2 = new ServicePair(ServiceType.FWSM, ServiceType.WEBVPN);
        ServicePair[] _servicePairs = {pair1, pair2};
        return _servicePairs;
    }

    public ServiceType[] getServiceTypes() {
        ServiceType[] retVal = {ServiceType.MSFC, ServiceType.FWSM, ServiceType.WEBVPN};
        return retVal;
    }

       public AbstractTopoWizard getWizard() {
                Log.println("Calling getWizard()...");
                   AbstractTopoWizard wiz = new FWSM_WebVPN_Wizard();
                   Log.println("In  FWSM_WebVPN.java, wiz = "+wiz);

        return new FWSM_WebVPN_Wizard();
    }

        public String getHelpTag(){
                return "Firewall_Inside";
        }

}
