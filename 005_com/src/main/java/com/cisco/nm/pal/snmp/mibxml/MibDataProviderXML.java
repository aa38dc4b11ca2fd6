/*
 * Answers MIB lookups from objects loaded by a MibParserXML and forwards a query to an optional
 * delegate provider when the parser finds nothing. Most lookups follow one pattern: resolve the
 * symbol by OID, by name or by either, delegate if nothing was found, and otherwise return it only
 * when it has the requested subtype. Enum mappings are cached per OID in a concurrent map, filled
 * lazily from MibVariableXML objects. A fixed marker string signals a missing mapping, which lets
 * getEnumString decide whether to ask the delegate. Loading is synchronized on the instance.
 */
package com.cisco.nm.pal.snmp.mibxml;

import com.cisco.nm.pal.snmp.mibdata.MibDataProvider;
import com.cisco.nm.pal.snmp.mibdata.MibDataProviderException;
import com.cisco.nm.pal.snmp.mibdata.MibInfo;
import com.cisco.nm.pal.snmp.mibdata.MibObject;
import com.cisco.nm.pal.snmp.mibdata.MibTable;
import com.cisco.nm.pal.snmp.mibdata.MibTableColumn;
import com.cisco.nm.pal.snmp.mibdata.MibTrap;
import com.cisco.nm.pal.snmp.mibdata.MibVariable;

import java.io.File;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.log4j.Logger;

public class MibDataProviderXML implements MibDataProvider {
    
    private String providerName;
    /**
     * Optional fallback provider; when it is null, local misses are answered with null or
     * "Unknown".
     */
    private MibDataProvider delegate;
    private MibParserXML xmlMibParser;
    
    public static final Logger logger = Logger.getLogger("XDE.snmp");
    /**
     * Returned bare when the parser does not know the OID, and with the requested index appended
     * when the OID is known but the index has no label.
     */
    public static final String ENUM_OUT_OF_RANGE = "NO SUCH ENUM: ";

    /**
     * Maps an object's OID to its index-to-label map; entries are added only for MibVariableXML
     * objects whose enum map is non-null.
     */
    private Map<String, Map<Integer, String>> enumCache;
    
    public MibDataProviderXML(String name) {
        this(name, null);
    }
    
    public MibDataProviderXML(String name, MibDataProvider delegateTo) {
        providerName = name;
        delegate = delegateTo;
        xmlMibParser = new MibParserXML();
        // Initial capacity 400, load factor 0.75 and concurrency level 2 are sizing hints for the
        // map.
        enumCache = new ConcurrentHashMap<String, Map<Integer, String>>(400, 0.75f, 2);
    }
    
    public String getProviderName() {
        return providerName;
    }
    
    @Override
    public void addMibPath(String path) {
        xmlMibParser.addMibLocation(new File(path));
    }

    @Override
    public String getEnumString(String oid, int enumIndex) {
        String toReturn = lookupEnumCache(oid, enumIndex);
        // Only the bare marker, meaning an unknown OID, sends the call to the delegate; a marker
        // with an index appended, such as "NO SUCH ENUM: 7", means the OID is known locally, and
        // it is returned as is.
        if (ENUM_OUT_OF_RANGE.equals(toReturn) && delegate != null) {
            toReturn = delegate.getEnumString(oid, enumIndex);
        }
        return toReturn;
    }
    
    @Override
    public Map<Integer, String> getEnumValues(String oidOrName) {
        String lookupKey = oidOrName;
        // The cache is keyed by OID, so a symbolic name misses this check and is resolved through
        // the parser; if that name's OID is already cached, the rewritten lookupKey returns the
        // cached map.
        if (!enumCache.containsKey(lookupKey)) {
            MibObject symbol = xmlMibParser.getObj(lookupKey);
            lookupKey = (symbol == null) ? oidOrName : symbol.getOID();
            
            if (symbol == null && delegate != null) {
                return delegate.getEnumValues(oidOrName);
            } else if (symbol != null && !enumCache.containsKey(lookupKey)){
                // Can return null when the symbol is not an enum-bearing MibVariableXML; nothing
                // is cached in that case, so later calls repeat the parser lookup.
                return populateEnumCache(symbol);
            }
        }
        // Reached with an unknown name and no delegate, this returns null.
        return enumCache.get(lookupKey);
    }
    
    @Override
    public String getFullSymbolFromOid(String oid) {
        StringBuffer toReturn = new StringBuffer();
        MibObject symbol = xmlMibParser.getObjFromOid(oid);
        if (symbol != null) {
            // The name is built by walking parent links to the root and prepending each name with
            // "::"; a column whose table is ifTable in IF-MIB gives IF-MIB::ifTable::ifIndex.
            toReturn.insert(0, symbol.getName());
            
            //Let's get the full hierarchical hand notation for a symbol
            symbol = symbol.getParent();
            while (symbol != null) {
                toReturn.insert(0, symbol.getName() + "::");
                symbol = symbol.getParent();
            }
        } else if (delegate != null){
            return delegate.getFullSymbolFromOid(oid);
        }
        // An OID the parser does not know, with no delegate, yields null.
        return (toReturn.length() > 0) ? toReturn.toString() : null;
    }

    @Override
    public MibInfo getMibInfo(String mibName) {
        // Null or empty names return null without asking the parser or the delegate.
        if (mibName == null || mibName.isEmpty()) {
            return null;
        }
        MibInfo mibInfo = xmlMibParser.getMibinfo(mibName);
        if (mibInfo == null && delegate != null) {
            mibInfo = delegate.getMibInfo(mibName);
        }
        return mibInfo;
    }

    @Override
    public String getMibName(String oidOrName) {
        MibObject symbol = xmlMibParser.getObj(oidOrName);
        if (symbol == null && delegate != null) {
            return delegate.getMibName(oidOrName);
        }
        return (symbol == null) ? "Unknown" : symbol.getMibName();
    }

    @Override
    public MibObject getMibObject(String oidOrName, boolean longestMatch) {
        // Resolves by OID or name through the parser; the boolean is passed only to the delegate.
        MibObject symbol = xmlMibParser.getObj(oidOrName);
        if (symbol == null && delegate != null) {
            return delegate.getMibObject(oidOrName, longestMatch);
        }
        return symbol;
    }
    
    @Override
    public MibObject getMibObject(String mibName, String name) {
        // Forwards with a depth of 0, so the result is the single object found by name or OID.
        return getMibObjectTree(mibName, name, 0);
    }   

    @Override
    public MibObject getMibObjectTree(String mibName, String oidOrName, int recursionDepth) {
        // The local lookup uses only oidOrName; mibName and recursionDepth reach only the
        // delegate.
        MibObject symbol = xmlMibParser.getObj(oidOrName);
        if (symbol == null && delegate != null) {
            return delegate.getMibObjectTree(mibName, oidOrName, recursionDepth);
        }
        return symbol;
    }

    @Override
    public String getMibOid(String oidOrName) {
        MibObject symbol = xmlMibParser.getObj(oidOrName);
        if (symbol == null && delegate != null) {
            return delegate.getMibOid(oidOrName);
        }
        if (symbol != null) {
            // There are two lookups: the symbol supplies its MIB name, then the MibInfo for that
            // MIB supplies the OID. If that MIB is not known as a MibInfo, the result is
            // "Unknown".
            symbol = xmlMibParser.getMibinfo(symbol.getMibName());
        }
        return (symbol == null) ?  "Unknown" : symbol.getOID();
    }

    @Override
    public MibVariable getMibScalarDetails(String oid) {
        // Found by OID only. Any MibVariable is returned, including a table column, not only
        // scalars.
        MibObject symbol = xmlMibParser.getObjFromOid(oid);
        // A local hit of another type returns null without trying the delegate; the other typed
        // lookups below behave the same way.
        if (symbol == null && delegate != null) {
            return delegate.getMibScalarDetails(oid);
        } else if (symbol instanceof MibVariable) {
            return (MibVariable) symbol;
        }
        return null;
    }
    
    @Override
    public MibVariable getMibScalarDetails(String mibName, String name) {
        // Looks up by name alone; mibName is used only when delegating.
        MibObject symbol = xmlMibParser.getObjFromName(name);
        if (symbol == null && delegate != null) {
            return delegate.getMibScalarDetails(mibName, name);
        } else if (symbol instanceof MibVariable) {
            return (MibVariable) symbol;
        }
        return null;
    }
    
    @Override
    public List<MibVariable> getMibScalars(String mibName) {
        // Goes through getMibInfo, so the null-or-empty check and the delegate fallback apply; an
        // unknown MIB gives null, not an empty list.
        MibInfo mib = getMibInfo(mibName);
        return (mib != null) ? mib.getScalars() : null;
    }

    @Override
    public MibTable getMibTable(String oid) {
        // Accepts either a table OID or a column OID.
        MibObject symbol = xmlMibParser.getObjFromOid(oid);
        if (symbol == null && delegate != null) {
            return delegate.getMibTable(oid);
        } else if (symbol instanceof MibTable) {
            return (MibTable)symbol;
        } else if (symbol instanceof MibTableColumn) {
            // A column's parent is its table
            return (MibTable) symbol.getParent();
        }
        
        return null;
    }
    
    
    /**
     * Finds a direct child of the MIB by name, or else the child
     * owning a sub-element (e.g. a table column) of that name.
     */
    private MibObject getMibObjectFromMib(String mibName, String name) {
        // All direct children are checked before any grandchild, so a direct child with the name
        // wins over a nested element of the same name. A name matching only a grandchild returns
        // the child that owns it.
        MibInfo mib = getMibInfo(mibName);
        if (mib != null) {
            for (MibObject mo : mib.getChildren()) {
                if (mo.getName().equals(name)) {
                    return mo;
                }
            }
            for (MibObject mo : mib.getChildren()) {
                for (MibObject moChild: mo.getChildren()) {
                    if (moChild.getName().equals(name)) {
                        return mo;
                    }
                }
            }
        }
        return null;
    }
    
    @Override
    public MibTable getMibTable(String mibName, String name) {
        MibObject toReturn = getMibObjectFromMib(mibName, name);
        // The delegate is tried only when the named MIB has no matching child or grandchild at
        // all.
        if (toReturn == null && delegate != null) {
            return delegate.getMibTable(mibName, name);
        }
        // Returns null if the matched child is a scalar or trap rather than a table.
        return (toReturn instanceof MibTable) ? (MibTable) toReturn : null;
    }

    @Override
    public List<MibTable> getMibTables(String mibName) {
        MibInfo mib = getMibInfo(mibName);
        return (mib != null) ? mib.getTables() : null;
    }

    @Override
    public MibTrap getMibTrapDetails(String oid) {
        MibObject symbol = xmlMibParser.getObjFromOid(oid);
        if (symbol == null && delegate != null) {
            return delegate.getMibTrapDetails(oid);
        } else if (symbol instanceof MibTrap) {
            return (MibTrap) symbol;
        }
        
        return null;
    }
    
    @Override
    public MibTrap getMibTrapDetails(String mibName, String name) {
        // mibName is not passed to the parser, so the name matches in whichever loaded MIB defines
        // it.
        MibObject toReturn = xmlMibParser.getObjFromName(name);
        if (toReturn == null && delegate != null) {
            return delegate.getMibTrapDetails(mibName, name);
        } else if (toReturn instanceof MibTrap) {
            return (MibTrap) toReturn;
        }
        
        return null;
    }

    @Override
    public List<MibTrap> getMibTraps(String mibName) {
        MibInfo mib = getMibInfo(mibName);
        return (mib != null) ? mib.getTraps() : null;
    }

    @Override
    public MibVariable getMibVariableDetails(String oid) {
        // Looks up by OID only; a known OID that is not a variable gives null without delegating.
        MibObject symbol = xmlMibParser.getObjFromOid(oid);
        if (symbol == null && delegate != null) {
            return delegate.getMibVariableDetails(oid);
        } else if (symbol instanceof MibVariable) {
            return (MibVariable) symbol;
        }
        
        return null;
    }
    
    @Override
    public MibVariable getMibVariableDetails(String mibName, String name) {
        MibObject symbol = xmlMibParser.getObjFromName(name);
        if (symbol == null && delegate != null) {
            return delegate.getMibVariableDetails(mibName, name);
        } else if (symbol instanceof MibVariable) {
            return (MibVariable) symbol;
        }
        
        return null;
    }

    @Override
    public String getOidFromSymbol(String symName) {
        // With a null MIB name, the delegate, if it is reached, also receives null for it.
        return getOidFromSymbol(null, symName);
    }
    
    @Override
    public String getOidFromSymbol(String mibName, String symName) {
        MibObject symbol = xmlMibParser.getObjFromName(symName);
        if (symbol == null && delegate != null) {
            return delegate.getOidFromSymbol(mibName, symName);
        }
        return (symbol != null) ? symbol.getOID() : null;
    }

    @Override
    public String getSymbolFromOid(String oid, boolean includeParents) {
        // includeParents reaches only the delegate; the local answer is the bare object name.
        MibObject symbol = xmlMibParser.getObjFromOid(oid);
        if (symbol == null && delegate != null) {
            return delegate.getSymbolFromOid(oid, includeParents);
        }
        return (symbol != null) ? symbol.getName() : null;
    }
    
    @Override
    public MibTableColumn getTableColumn(String oid) {
        // A known OID that is not a column returns null without consulting the delegate.
        MibObject symbol = xmlMibParser.getObjFromOid(oid);
        if (symbol == null && delegate != null) {
            return delegate.getTableColumn(oid);
        } else if (symbol instanceof MibTableColumn) {
            return (MibTableColumn) symbol;
        }
        
        return null;
    }

    @Override
    public MibTableColumn getTableColumn(String mibName, String name) {
        MibObject symbol = xmlMibParser.getObjFromName(name);
        if (symbol == null && delegate != null) {
            return delegate.getTableColumn(mibName, name);
        } else if (symbol instanceof MibTableColumn) {
            return (MibTableColumn) symbol;
        }
        
        return null;
    }

    @Override
    public synchronized boolean loadMib(String name) throws MibDataProviderException {
        // Loads are serialized on this provider instance; the result and any exception come
        // straight from the parser.
        return xmlMibParser.loadMib(name);
    }
    
    private String lookupEnumCache(String oid, int enumIndex) {
        // Only an OID key is tried here; unlike getEnumValues, a symbolic name is not resolved to
        // its OID first. After a map is cached, later calls for that OID skip the parser.
        if (!enumCache.containsKey(oid)) {
            MibObject symbol = xmlMibParser.getObjFromOid(oid);
            if (symbol != null) {
                populateEnumCache(symbol);
            } else {
                // Unknown OID: the bare marker lets the caller fall back to the delegate
                return ENUM_OUT_OF_RANGE;
            }
        }
        Map<Integer, String> enumValues = enumCache.get(oid);
        // enumValues is null when the object is not a MibVariableXML or has no enum map.
        String enumValue = (enumValues != null) ? enumValues.get(enumIndex) : null;
        
        if (enumValue == null) {
            logger.error("Enumeration for entity: " + oid + ", out of range, requested mapping: " + enumIndex);
            // For example, a cached map {1=up, 2=down} asked for index 3 logs an error and returns
            // "NO SUCH ENUM: 3".
            enumValue = ENUM_OUT_OF_RANGE + enumIndex;
        }
        return enumValue;
        
    }
    
    private Map<Integer, String> populateEnumCache(MibObject symbol) {
        Map<Integer, String> enumMap = null;
        
        if (symbol != null) {
            // Only MibVariableXML objects provide enum values here. The map is cached under the
            // object's own OID, which can differ from the key a caller used, such as a name.
            if (symbol instanceof MibVariableXML) {
                MibVariableXML mibVar = (MibVariableXML) symbol;
                enumMap = mibVar.getEnumValues();
                // This check matters because ConcurrentHashMap rejects null values.
                if (enumMap != null) {
                    enumCache.put(symbol.getOID(), enumMap);
                }
            }
        }
        return enumMap;
    }

}
