/*
 * Stand-in for the MIB parser library (Mibble), which no registry serves: the members that the
 * SNMP MIB data provider calls, on the MIB parser jsmiparser, which does the parsing. See
 * MibLoader and README.md, "Stand-ins".
 */
package net.percederberg.mibble;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.jsmiparser.smi.SmiMib;
import org.jsmiparser.smi.SmiModule;
import org.jsmiparser.smi.SmiOidNode;
import org.jsmiparser.smi.SmiOidValue;
import org.jsmiparser.smi.SmiSymbol;
import org.jsmiparser.smi.SmiType;

/** A loaded MIB module. */
public class Mib
{
    final SmiMib smi;
    final SmiModule module;

    Mib(SmiMib smi, SmiModule module)
    {
        this.smi = smi;
        this.module = module;
    }

    public String getName()
    {
        return module.getId();
    }

    /** The module's value with the shortest OID (its MODULE-IDENTITY, in SMIv2); null if it has none. */
    public MibValueSymbol getRootSymbol()
    {
        SmiOidValue root = null;
        for (SmiOidValue value : module.getOidValues())
            if (value.getNode() != null && (root == null || value.getOid().length < root.getOid().length))
                root = value;
        return root == null ? null : new MibValueSymbol(this, root);
    }

    public MibSymbol getSymbol(String name)
    {
        return wrap(module.findSymbol(name));
    }

    /** The value of this module whose OID is the longest prefix of the given OID, or null. */
    public MibValueSymbol getSymbolByOid(String oid)
    {
        SmiOidNode node = smi.getRootNode();
        SmiOidValue found = null;
        for (String part : oid.startsWith(".") ? oid.substring(1).split("\\.") : oid.split("\\.")) {
            try {
                node = node.findChild(Integer.parseInt(part));
            } catch (NumberFormatException e) {
                return null;
            }
            if (node == null)
                break;
            for (SmiOidValue value : node.getValues())
                if (value.getModule() == module)
                    found = value;
        }
        return found == null ? null : new MibValueSymbol(this, found);
    }

    public Collection<MibSymbol> getAllSymbols()
    {
        List<MibSymbol> all = new ArrayList<MibSymbol>();
        for (SmiSymbol symbol : module.getSymbols()) {
            MibSymbol wrapped = wrap(symbol);
            if (wrapped != null)
                all.add(wrapped);
        }
        return all;
    }

    /** The Mib of a module parsed with this one. */
    Mib mibOf(SmiModule other)
    {
        return other == module ? this : new Mib(smi, other);
    }

    private MibSymbol wrap(SmiSymbol symbol)
    {
        if (symbol instanceof SmiOidValue && ((SmiOidValue) symbol).getNode() != null)
            return new MibValueSymbol(this, (SmiOidValue) symbol);
        if (symbol instanceof SmiType)
            return new MibTypeSymbol(this, symbol.getId());
        return null;
    }

    public String toString()
    {
        return getName();
    }
}
