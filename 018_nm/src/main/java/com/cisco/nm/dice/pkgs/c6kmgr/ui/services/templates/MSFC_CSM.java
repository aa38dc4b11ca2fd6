/*
 * Describes the MSFC-CSM template that TemplateFactory creates reflectively. It gives an image
 * file, a help tag, a single service pair, the two types in it and a new wizard on every call.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.services.templates;

import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.ServiceType;
import com.cisco.nm.dice.pkgs.c6kmgr.ui.services.templates.wizards.AbstractTopoWizard;
import com.cisco.nm.dice.pkgs.c6kmgr.ui.services.templates.wizards.MSFC_CSM_Wizard;

public class MSFC_CSM implements TemplateIf {

    public String getImage() {
        return "msfc_csm.gif";
    }

    public ServicePair[] getServicePairs() {
        // The only pair links MSFC first to CSM second; this template has no FWSM.
        ServicePair pair1 = new ServicePair(ServiceType.MSFC, ServiceType.CSM);
        ServicePair[] _servicePairs = { pair1 };
        return _servicePairs;
    }

    public ServiceType[] getServiceTypes() {
        ServiceType[] retVal = { ServiceType.MSFC, ServiceType.CSM };
        return retVal;
    }
    
    public AbstractTopoWizard getWizard() {
        return new MSFC_CSM_Wizard();
    }

	public String getHelpTag(){
		return "MSFC_CSM";
	}
}
