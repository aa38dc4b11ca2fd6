/*
 * Describes one table column or trap variable: its type, whether it can be read, and whether it
 * indexes its table. The values come either from constructor arguments or from a mibble symbol
 * through the helper classes. The symbol constructors hand the parent, or null, to BaseMibObject.
 */
package com.cisco.nm.pal.snmp.mib;

import com.cisco.nm.pal.snmp.PalSNMPTypeInfo;
import com.cisco.nm.pal.snmp.mibdata.MibObject;
import com.cisco.nm.pal.snmp.mibdata.MibTableColumn;

import net.percederberg.mibble.MibValueSymbol;

public class MibTableColumnMbl extends BaseMibObject implements MibTableColumn {
    private boolean isReadable;
    private boolean isIndex;
    private PalSNMPTypeInfo typeInfo = null;

    public MibTableColumnMbl(String mibName, String description, String name, String oid, MibObject parent, PalSNMPTypeInfo type, boolean readable, boolean index) {
        super(mibName, description, name, oid, parent, null);
        this.typeInfo = type;
        this.isReadable = readable;
        this.isIndex = index;
    }

    public MibTableColumnMbl(MibValueSymbol mvs, boolean index) {
        this(null, mvs, index);
    }

    public MibTableColumnMbl(MibObject parent, MibValueSymbol mvs, boolean index) {
        super(parent, mvs);
        this.typeInfo = MibbleTypeUtils.getType(mvs);
        this.isReadable = MibbleSymbolHelper.canRead(mvs);
        this.isIndex = index;
    }

    public boolean isIndex() {
        return isIndex;
    }

    public boolean canRead() {
        return isReadable;
    }

    public PalSNMPTypeInfo getTypeInfo() {
        return typeInfo;
    }

    /**
     * Needs typeInfo; the argument constructor stores whatever type is passed, including null.
     */
    public boolean isEnum() {
        return typeInfo.isEnum();
    }

}
