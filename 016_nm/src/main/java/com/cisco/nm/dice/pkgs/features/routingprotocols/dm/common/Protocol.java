/*
 * Models one route source by its ProtocolType and writes that type's label into CLI command
 * values. The OSPF and ISIS getters here return fixed defaults (false, 0, an empty string,
 * ISISLevel.dummy), and the setters ignore their arguments.
 */
package com.cisco.nm.dice.pkgs.features.routingprotocols.dm.common;

import java.io.Serializable;

public class Protocol implements Serializable {
    ProtocolType _type;

    /** Creates a new instance of Protocol */
    public Protocol(ProtocolType type) {
        _type = type;
    }

    public Protocol cloneModel() {
        try {
            // Copies the whole object graph; on any failure it prints the stack trace and returns
            // null, so callers must check for null.
            return (Protocol) com.cisco.nm.util.Cloner.deepClone(this);
        } catch(Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    /**
     * Overloads rather than overrides Object.equals, so hash-based collections still use identity.
     * Two protocols match when their types have the same numeric value, and a null argument throws
     * NullPointerException.
     */
    public boolean equals(Protocol protocol) {
        if(_type.getValue() == protocol.getType().getValue())
            return true;
        else
            return false;
    }

    /**
     * The parsed command values are not read; only the type is kept.
     */
    public Protocol(ProtocolType type, com.cisco.nm.xms.cliparser.CmdValues cmd) {
        this(type);
    }

    public ProtocolType getType() {return _type;}

    public int getASNumber() {return 0;}

    public void setOSPFE1Set(boolean bool) {}
    public void setOSPFE2Set(boolean bool) {}
    public void setOSPFInternalSet(boolean bool) {}
    public void setISISLevelType(ISISLevel level) {}

    public boolean isOSPFRouteSet(MatchRoute matchRoute) {return false;}
    public void setOSPFRoute(MatchRoute matchRoute, boolean bool) {}

    public boolean isOSPFE1Set() {return false;}
    public boolean isOSPFE2Set() {return false;}
    public boolean isOSPFInternalSet() {return false;}
    public ISISLevel getISISLevelType() {return ISISLevel.dummy;}
    public String getOSPFRouteTypes() {return "";}

    public String getSrcID() {return "";}
    
    public void generateNewCmd(com.cisco.nm.xms.cliparser.CmdValues cmd) {
        // The key is "protocol" and the value is the type label, e.g. "ospf".
        cmd.addValue("protocol", _type.getLabel());
    }

    public void generateModifyCmd(com.cisco.nm.xms.cliparser.CmdValues cmd) {
        generateNewCmd(cmd);
    }

    public void generateModifyCmd(com.cisco.nm.xms.cliparser.ConfigValues cmd, Protocol _backup) {}

    public void generateDeleteCmd(com.cisco.nm.xms.cliparser.CmdValues cmd) {
        cmd.addValue("protocol", _type.getLabel());
    }

    public boolean isModified(Protocol backup) {return false;}
                   
    public String toString() {
        StringBuffer buf = new StringBuffer();
        // Shows the description, e.g. "Type:\tOSPF" for ospf.
        buf.append("Type:\t" + _type.getDescr());
        return buf.toString();
    }
}
