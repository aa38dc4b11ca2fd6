package com.cisco.nm.dcm.cs.ems.erl.dictionary;

/**
 * maintain snmp specific info
 * 
 * 
 * 
 */
public class SnmpEventRule extends EventRule {
    /**
     * -1 means no source index has been set.
     */
    int sourceindex = -1; // index of field in trap with source IP address

    String subsourceid; // index of field in trap with subsource id

    public String toString() {
        // Appends the trap fields to the base description, e.g. "..., sourceindex=-1,
        // subsourceid=null" for a fresh rule.
        return (super.toString() + ", sourceindex=" + sourceindex +
        				", subsourceid=" + subsourceid);
    }

    /**
     * @return Returns the sourceindex.
     */
    public int getSourceindex() {
        return sourceindex;
    }

    /**
     * @param sourceindex The sourceindex to set.
     */
    public void setSourceindex(int sourceindex) {
        this.sourceindex = sourceindex;
    }

    public String getSubsourceid() {
        return subsourceid;
    }

    public void setSubsourceid(String subsourceid) {
        this.subsourceid = subsourceid;
    }

}
