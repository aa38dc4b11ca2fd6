/*
 * Describes the single-pair Firewall-Outside template that TemplateFactory instantiates
 * reflectively. It gives an image file, a help tag, one service pair, the two types in it and a
 * new wizard per call.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.services.templates;

import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.ServiceType;
import com.cisco.nm.dice.pkgs.c6kmgr.ui.services.templates.wizards.AbstractTopoWizard;
import com.cisco.nm.dice.pkgs.c6kmgr.ui.services.templates.wizards.FirewallOutside_Wizard;

public class FirewallOutside implements TemplateIf {

    public String getImage() {
        return "firewall_outside.gif";
    }
    
    public String getHelpTag(){
            return "Firewall_Outside";
    }

    public ServicePair[] getServicePairs() {
        // FWSM comes first here, the reverse of FirewallInside; getServiceTypes keeps the same
        // FWSM-then-MSFC order.
        ServicePair pair1 = new ServicePair(ServiceType.FWSM, ServiceType.MSFC);
        ServicePair[] _servicePairs = { pair1 };
        return _servicePairs;
    }

    public ServiceType[] getServiceTypes() {
        ServiceType[] retVal = { ServiceType.FWSM, ServiceType.MSFC };
        return retVal;
    }
    
    public AbstractTopoWizard getWizard() {
        return new FirewallOutside_Wizard();
    }
}
