/*
 * Mutable holder for location and session values: the current element and its qualifier, rmo, host
 * and cps nodes, container, cps, vss, and lists of modes and privileges. Every field starts null
 * and is set through its own setter. Getters return the stored references as they are, lists
 * included. toString prints the values on labeled lines.
 */
package com.cisco.nm.dcm.cs.framework.util.model;

import java.util.List;

public class Context {

    public static final String _id = "$Header$";

    protected String current = null;
    protected String qualifier = null;
    protected String rmo = null;
    protected String hostNode = null;
    protected String cpsNode = null;
    protected String container = null;
    protected String cps = null;
    protected String vss = null;
    protected List modes = null;
    protected List privileges = null;

    public String getCurrent() {
        return current;
    }

    public void setCurrent(String newCurrent) {
        current = newCurrent;
    }

    public String getQualifier() {
        return qualifier;
    }

    public void setQualifier(String newQualifier) {
        qualifier = newQualifier;
    }

    public String getRmo() {
        return rmo;
    }

    public void setRmo(String newRmo) {
        rmo = newRmo;
    }

    public String getHostNode() {
        return hostNode;
    }

    public void setHostNode(String newNode) {
        hostNode = newNode;
    }

    public String getCpsNode() {
        return cpsNode;
    }

    public void setCpsNode(String newNode) {
        cpsNode = newNode;
    }

    /**
     * Ignores cpsNode and returns "/" in every case.
     */
    public String getCpsNodePath() {
        return "/";
    }

    public String getContainer() {
        return container;
    }

    public void setContainer(String newContainer) {
        container = newContainer;
    }

    public String getCps() {
        return cps;
    }

    public void setCps(String newCps) {
        cps = newCps;
    }

    public String getVss() {
        return vss;
    }

    public void setVss(String newVss) {
        vss = newVss;
    }

    public List getModes() {
        return modes;
    }

    public void setModes(List newModes) {
        modes = newModes;
    }

    public List getPrivileges() {
        return privileges;
    }

    public void setPrivileges(List newPrivileges) {
        privileges = newPrivileges;
    }

    @Override
    public String toString() {
        // Null string fields print as "null", because StringBuffer.append writes null that way.
        // For example, with only current set to "a", the output starts "Current: a, null". The
        // Modes and Security privileges lines are added only when their lists are non-null.
        StringBuffer theString = new StringBuffer("Current: ");
        theString.append(getCurrent()).append(", ").append(qualifier).append("\nRMO: ").append(rmo).append("\nHost: ")
                .append(hostNode).append("\nContainer: ").append(getContainer()).append("\nCPS: ").append(cpsNode)
                .append(", ").append(getCps()).append("\nVSS: ").append(getVss());
        if (modes != null) {
            theString.append("\nModes: ").append(modes);
        }
        if (privileges != null) {
            theString.append("\nSecurity privileges: ").append(privileges);
        }
        return theString.toString();
    }

}
