/*
 * Variant of the MSFC–firewall page with its own help tag and a shorter load that skips the
 * description, the ICMP section and the debug logging; validation, commit and summaries all come
 * from the parent.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.services.templates.wizards;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.SecurityLevel;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.ServiceType;
import com.cisco.nm.dice.pkgs.c6kmgr.ui.services.topo.FwIfPanel;
import com.cisco.nm.dice.pkgs.c6kmgr.ui.services.topo.MSFCConfigPanel;
import com.cisco.nm.dice.pkgs.c6kmgr.ui.services.topo.ModuleConfigPanel;

public class MSFC_Firewall_InsidePage extends MSFC_FirewallPage {

    public MSFC_Firewall_InsidePage(String title, ServiceType dependentSvctype1, ServiceType dependentSvctype2, Device dev) {
        super(title, dependentSvctype1, dependentSvctype2, dev);
        setHelpTag("Wizard_MSFC_Firewall");
    }

    public void load() {
        // Same order as the parent: panels first, then gateway visibility, then the UI, then the
        // minimum security level and the cached panel pair.
        constructModulePanels();
        enableGateWayOnFirewall();
        constructUI();

        // Set the minimum security level on all firewall interface panels.
        ModuleConfigPanel[] firewallPanels = _panels2;
        FwIfPanel fwPanel = null;
        SecurityLevel secLevel = new SecurityLevel();
        for (int count = 0; count < firewallPanels.length; ++count) {
            if (firewallPanels[count] instanceof FwIfPanel) {
                fwPanel = (FwIfPanel) firewallPanels[count];
                fwPanel.setSecLevel(secLevel.getMin(), true);
            }
        }

        _msfcPanel = (MSFCConfigPanel) _selPanel1;
        _fwPanel = (FwIfPanel) _selPanel2;
        _fwPanel._contextSelectableFlag = true;
        _fwPanel.setSecurityLabelForOutside();
    }
}
