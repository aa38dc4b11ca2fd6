package com.cisco.nm.dice.pkgs.c6kmgr.ui.services.templates.wizards;

import java.util.Vector;

/**
 * Class used to capture summary information at each Page. 
 * This information will be used by the base wizard to display information at the end.
 */
public class PageSummary {

    /**
     * Null until setPortSummary is called.
     */
    String _portSummary;
    Vector _moduleSummary = new Vector();

    public void addModuleSummary(ModuleSummary summary) {
        _moduleSummary.addElement(summary);
    }

    public String getPortSummary() {
        return _portSummary;
    }

    public void setPortSummary(String portSummary) {
        _portSummary = portSummary;
    }

    /**
     * Returns a new array in the order the summaries were added.
     */
    public ModuleSummary[] getModuleSummary() {
        ModuleSummary[] summary = new ModuleSummary[_moduleSummary.size()];
        _moduleSummary.copyInto(summary);
        return summary;
    }
}
