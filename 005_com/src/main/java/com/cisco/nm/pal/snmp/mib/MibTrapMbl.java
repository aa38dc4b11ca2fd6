/*
 * Represents an SNMP notification and the variables it carries, built either from given values or
 * from a mibble symbol. When the symbol's type is a notification type, each object identifier in
 * its object list becomes a MibTableColumnMbl with no parent. Such a column is flagged as an index
 * when it is a table column whose name appears among its table's index columns.
 */
package com.cisco.nm.pal.snmp.mib;

import com.cisco.nm.pal.snmp.mibdata.MibObject;
import com.cisco.nm.pal.snmp.mibdata.MibTrap;
import com.cisco.nm.pal.snmp.mibdata.MibVariable;

import java.util.ArrayList;
import java.util.List;

import net.percederberg.mibble.MibValueSymbol;
import net.percederberg.mibble.snmp.SnmpNotificationType;
import net.percederberg.mibble.value.ObjectIdentifierValue;

public class MibTrapMbl extends BaseMibObject implements MibTrap {
    List<MibVariable> varbinds;

    public MibTrapMbl(String asOid, String symbolicName, String description,
            String mibName, MibObject parent, List<MibVariable> varBinds) {
        super(mibName, description, symbolicName, asOid, parent, null);
        this.varbinds = varBinds;
    }

    public MibTrapMbl(MibValueSymbol mvs) {
        this(null, mvs);
    }

    public MibTrapMbl(MibObject parent, MibValueSymbol mvs) {
        super(parent, mvs);
        // Starts empty, so a symbol of another type gives a trap with no varbinds rather than
        // null.
        this.varbinds = new ArrayList<MibVariable>(5);
        if (mvs.getType() instanceof SnmpNotificationType) {
            SnmpNotificationType curTrap = (SnmpNotificationType) mvs
                    .getType();
            for (Object varbind : curTrap.getObjects()) {
                // Entries that are not object identifier values are skipped.
                if (varbind instanceof ObjectIdentifierValue) {
                    if (logger.isDebugEnabled()) {
                        logger.debug("Found varbind: , for trap: "
                                + mvs.getName() + " in MIB: "
                                + mvs.getMib().getName());
                    }
                    MibValueSymbol varBindSymb = ((ObjectIdentifierValue) varbind)
                            .getSymbol();
                    boolean isIndex = false;
                    if (varBindSymb.isTableColumn()) {
                        List<String> indexes = MibbleSymbolHelper
                                .getIndexColumns(varBindSymb, true);
                        // Compares by symbol name only.
                        isIndex = indexes.contains(varBindSymb.getName());
                    }
                    // The column is built with a null parent, not this trap.
                    varbinds.add(new MibTableColumnMbl(
                            null,
                            ((ObjectIdentifierValue) varbind).getSymbol(),
                            isIndex));
                }
            }
        }
    }

    public List<MibVariable> getVarbinds() {
        return varbinds;
    }

    public List<? extends MibObject> getChildren() {
        return varbinds;
    }
}
