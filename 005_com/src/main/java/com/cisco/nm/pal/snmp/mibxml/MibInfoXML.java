/*
 * Represents one loaded MIB as the root of a tree holding its scalars, tables and traps. The
 * constructor stamps the MIB name onto every contained object and sets parent links: scalars,
 * tables and traps point to the MIB, columns to their table, and varbinds to their trap. The child
 * list is rebuilt on each call in the order scalars, tables, traps.
 */
package com.cisco.nm.pal.snmp.mibxml;

import com.cisco.nm.pal.snmp.mibdata.MibInfo;
import com.cisco.nm.pal.snmp.mibdata.MibObject;
import com.cisco.nm.pal.snmp.mibdata.MibTable;
import com.cisco.nm.pal.snmp.mibdata.MibTableColumn;
import com.cisco.nm.pal.snmp.mibdata.MibTrap;
import com.cisco.nm.pal.snmp.mibdata.MibVariable;

import java.util.ArrayList;
import java.util.List;

public class MibInfoXML extends BaseMibObjectXML implements MibInfo {

    /**
     * Stored as passed, so the getters return the caller's own lists.
     */
    List<MibVariable> scalars;
    List<MibTable> tables;
    List<MibTrap> traps;

    public MibInfoXML(String name, String oid, String description, List<MibVariable> scalars, List<MibTable> tables, List<MibTrap> traps) {
        super(name, oid, description);
        this.scalars = scalars;
        this.tables = tables;
        this.traps = traps;
        
        setMibName(name);
        // All three lists must be non-null and every element must be a BaseMibObjectXML, or the
        // loops and casts throw. If the same object appears in more than one place, such as a
        // scalar reused as a varbind, the parent assigned last, here the trap, is the one kept.
        for (MibVariable mv : scalars) {
            ((BaseMibObjectXML) mv).setMibName(name);
            ((BaseMibObjectXML) mv).setParent(this);
        }
        for (MibTable mt : tables) {
            ((BaseMibObjectXML) mt).setMibName(name);
            ((BaseMibObjectXML) mt).setParent(this);
            for (MibTableColumn mtc : mt.getColumns()) {
                ((BaseMibObjectXML) mtc).setMibName(name);
                ((BaseMibObjectXML) mtc).setParent(mt);
            }
        }
        for (MibTrap mt : traps) {
            ((BaseMibObjectXML) mt).setMibName(name);
            ((BaseMibObjectXML) mt).setParent(this);
            for (MibVariable mv : mt.getVarbinds()) {
                ((BaseMibObjectXML) mv).setMibName(name);
                ((BaseMibObjectXML) mv).setParent(mt);
            }
        }
    }
    
    @Override
    public List<? extends MibObject> getChildren() {
        // A new, exactly sized list is built on every call; changing it does not touch the stored
        // lists.
        List<MibObject> allChildren = new ArrayList<MibObject>(scalars.size() + tables.size() + traps.size());
        allChildren.addAll(scalars);
        allChildren.addAll(tables);
        allChildren.addAll(traps);
        return allChildren;
    }

    @Override
    public List<MibVariable> getScalars() {
        return scalars;
    }

    @Override
    public List<MibTable> getTables() {
        return tables;
    }

    @Override
    public List<MibTrap> getTraps() {
        return traps;
    }

}
