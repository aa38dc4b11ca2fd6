/*
 * A table column built on MibVariableXML that adds only a flag for whether the column is part of
 * the table index. The shorter constructors pass null for parent, children and MIB name. When the
 * column is listed by a table given to MibInfoXML, that constructor sets its parent to the table
 * and stamps the MIB name.
 */
package com.cisco.nm.pal.snmp.mibxml;

import com.cisco.nm.pal.snmp.PalSNMPTypeInfo;
import com.cisco.nm.pal.snmp.mibdata.MibObject;
import com.cisco.nm.pal.snmp.mibdata.MibTableColumn;

import java.util.List;

public class MibTableColumnXML extends MibVariableXML implements MibTableColumn {

    private boolean isIndex;

    public MibTableColumnXML(String name, String oid, String description, PalSNMPTypeInfo typeInfo, boolean canRead, boolean index) {
        this(name, oid, description, null, null, null, typeInfo, canRead, index);
    }

    public MibTableColumnXML(String name, String oid, String description, MibObject parent, PalSNMPTypeInfo typeInfo,
            boolean canRead, boolean index) {
        this(name, oid, description, parent, null, null, typeInfo, canRead, index);
    }

    public MibTableColumnXML(String name, String oid, String description, MibObject parent, List<MibObject> childObjs,
            PalSNMPTypeInfo typeInfo, boolean canRead, boolean index) {
        this(name, oid, description, parent, childObjs, null, typeInfo, canRead, index);
    }

    public MibTableColumnXML(String name, String oid, String description, MibObject parent, List<MibObject> childObjs,
            String mib, PalSNMPTypeInfo typeInfo, boolean canRead, boolean index) {
        // Every other argument goes to MibVariableXML unchanged; only the index flag is kept here.
        super(name, oid, description, parent, childObjs, mib, typeInfo, canRead);
        isIndex = index;
    }

    @Override
    public boolean isIndex() {
        return isIndex;
    }

}
