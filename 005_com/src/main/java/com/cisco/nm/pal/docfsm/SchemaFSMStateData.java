/*
 * Per-state data for schema-derived automata, holding a Xerces XSObject and an optional parent
 * link so that data objects can form a chain ending at one whose parent is null.
 */
package com.cisco.nm.pal.docfsm;

import javax.xml.validation.Schema;

import org.apache.xerces.xs.XSObject;

public class SchemaFSMStateData {

    private XSObject xsObject;
    /**
     * Stays null until setParentState is called.
     */
    private SchemaFSMStateData parentState = null;

    public XSObject getXsObject() {
        return xsObject;
    }

    public SchemaFSMStateData(XSObject xsObject) {
        this.xsObject = xsObject;
    }

    public SchemaFSMStateData(Schema schema) {
    }

    public SchemaFSMStateData getParentState() {
        return parentState;
    }

    public void setParentState(SchemaFSMStateData parentState) {
        this.parentState = parentState;
    }

    @Override
    public String toString() {
        return "";
    }
}
